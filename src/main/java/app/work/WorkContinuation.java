package app.work;

import androidx.work.impl.WorkerWrapperKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkContinuation extends ContinuationImpl {
  public int lock;
  public Object result;

  public WorkContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets only the sign bit of lock, then resumes awaitWithin with this continuation and null
    // arguments.
    this.lock |= Integer.MIN_VALUE;
    return WorkerWrapperKt.awaitWithin(null, null, this);
  }
}
