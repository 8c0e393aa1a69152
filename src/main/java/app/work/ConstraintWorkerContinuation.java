/*
 * Continuation that, on resume, stores the result in outer and sets lock's sign bit. It then
 * re-enters ConstraintTrackingWorker.i_rmpz9 with the worker and itself. The delegate and
 * taskWorker fields are never assigned in this class.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.coroutines.impl.BaseContinuation;
import app.runtime.WorkDelegate;

public final class ConstraintWorkerContinuation extends BaseContinuation {
  public Object outer;
  public WorkDelegate delegate;
  public ConstraintTrackingWorker taskWorker;
  public final ConstraintTrackingWorker worker;
  public int lock;

  public ConstraintWorkerContinuation(ConstraintTrackingWorker worker, BaseContinuation completion) {
    super(completion);
    this.worker = worker;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.outer = obj;
    this.lock |= Integer.MIN_VALUE;
    return ConstraintTrackingWorker.i_rmpz9(this.worker, this);
  }
}
