/*
 * Continuation that, on resume, stores the result in holder and sets lock's sign bit. It then
 * calls observe on the same WorkMonitor again, with null and itself.
 */
package app.work;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkInnerContinuation extends ContinuationImpl {
  public final WorkMonitor dialog;
  public Object holder;
  public int lock;

  public WorkInnerContinuation(WorkMonitor dialog, Continuation completion) {
    super(completion);
    this.dialog = dialog;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.holder = obj;
    this.lock |= Integer.MIN_VALUE;
    return this.dialog.observe(null, this);
  }
}
