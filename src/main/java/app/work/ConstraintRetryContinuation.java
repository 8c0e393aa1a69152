/*
 * Continuation that, on resume, stores the result and sets lock's sign bit. It then re-enters
 * ConstraintTrackingWorker.i_rmz9p with null arguments and itself, and the set bit marks a
 * resumption rather than a first call.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.coroutines.impl.BaseContinuation;

public final class ConstraintRetryContinuation extends BaseContinuation {
  public int lock;
  public final ConstraintTrackingWorker outer;
  public Object result;

  public ConstraintRetryContinuation(ConstraintTrackingWorker worker, BaseContinuation completion) {
    super(completion);
    this.outer = worker;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.lock |= Integer.MIN_VALUE;
    return ConstraintTrackingWorker.i_rmz9p(this.outer, null, null, null, this);
  }
}
