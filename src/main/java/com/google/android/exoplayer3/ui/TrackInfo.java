/*
 * Immutable description of one track: its renderer, group and track indices, its display label,
 * and whether it is selected.
 */
package com.google.android.exoplayer3.ui;

public final class TrackInfo {

  public final int rendererIndex;
  public final int groupIndex;
  public final int trackIndex;
  public final String label;
  public final boolean selected;

  /**
   * trackIndex comes last in the parameter list, after label and selected, so callers must not
   * follow the field order.
   */
  public TrackInfo(int rendererIndex, int groupIndex, String label, boolean selected,
      int trackIndex) {

    this.rendererIndex = rendererIndex;
    this.groupIndex = groupIndex;
    this.trackIndex = trackIndex;
    this.label = label;
    this.selected = selected;
  }
}
