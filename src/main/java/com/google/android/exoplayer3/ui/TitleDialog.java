/*
 * A Runnable that refreshes a PlayerControlView when it runs: kind 0 calls updateAll, and every
 * other kind calls updateState.
 */
package com.google.android.exoplayer3.ui;

public final class TitleDialog implements Runnable {
  public final int kind;
  public final PlayerControlView target;

  public TitleDialog(PlayerControlView target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    PlayerControlView target = this.target;
    switch (kind) {
      case 0:
        target.updateAll();
        break;
      default:
        target.updateState();
    }
  }
}
