/*
 * Two-argument suspend lambda bound to a TaskRecord. invoke builds a fresh instance through create
 * and runs its body with UnitValue. The body first passes the incoming result to
 * CacheUtils.throwIfFailure. It then reads WorkRunner.logTag, fetches the WorkLogger instance and
 * calls Objects.toString on the target, before completing with UnitValue.
 */
package app.work;

import app.coroutines.SuspendContinuation;
import app.coroutines.impl.BaseSuspendLambda;
import app.functions.BinaryFunction;
import app.holder.TaskRecord;
import app.lang.UnitValue;
import app.runtime.WorkLogger;
import app.scope.TaskScope;

import java.util.Objects;

import app.util4.CacheUtils;

public final class WorkSuspendLambda extends BaseSuspendLambda implements BinaryFunction {
  public final TaskRecord target;

  public WorkSuspendLambda(TaskRecord record, SuspendContinuation completion) {
    // Arity 2 matches the two parameters BinaryFunction's invoke receives.
    super(2, completion);
    this.target = record;
  }

  @Override
  public final SuspendContinuation create(Object obj, SuspendContinuation completion) {
    // The scope argument is not kept; only the bound record carries over to the new instance.
    return new WorkSuspendLambda(this.target, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Each call runs on a new instance, so repeated invocations share no continuation state.
    return ((WorkSuspendLambda) create((TaskScope) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CacheUtils.throwIfFailure(obj);
    int tag = WorkRunner.logTag;
    WorkLogger logger = WorkLogger.getInstance();
    Objects.toString(this.target);
    logger.getClass();
    return UnitValue.INSTANCE;
  }
}
