package app.work;

import app.coroutines.SuspendContinuation;
import app.coroutines.impl.BaseContinuation;

public final class WorkContinuation extends BaseContinuation {
  public int lock;
  public Object result;

  public WorkContinuation(SuspendContinuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets only the sign bit of lock, then resumes awaitWork with this continuation and null
    // arguments.
    this.lock |= Integer.MIN_VALUE;
    return WorkRunner.awaitWork(null, null, this);
  }
}
