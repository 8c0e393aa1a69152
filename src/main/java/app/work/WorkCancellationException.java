/*
 * CancellationException carrying an int stop reason; the constructor sets no message.
 */
package app.work;

import java.util.concurrent.CancellationException;

public final class WorkCancellationException extends CancellationException {
  public final int stopReason;

  public WorkCancellationException(int i) {
    this.stopReason = i;
  }
}
