package com.google.android.exoplayer3.ui;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.annotation.Nullable;

/**
 * Caption style: text colors, window color, edge type, edge color and typeface.
 */
public final class AppInstance {

  /**
   * The default caption style.
   *
   * <p>This style is:
   *
   * <ul>
   *   <li>White foreground.
   *   <li>Black background.
   *   <li>Transparent window color.
   *   <li>Edge type 0.
   *   <li>White edge color.
   *   <li>No typeface.
   * </ul>
   */
  public static final AppInstance DEFAULT =
      new AppInstance(
          Color.WHITE,
          Color.BLACK,
          /* windowColor= */ Color.TRANSPARENT,
          /* edgeType= */ 0,
          /* edgeColor= */ Color.WHITE,
          /* typeface= */ null);

  /** The foreground color for text. */
  public final int foregroundColor;

  /** The background color for text. */
  public final int backgroundColor;

  /** The edge type. */
  public final int edgeType;

  /** The edge color. */
  public final int edgeColor;

  /** The window color. */
  public final int windowColor;

  /** The typeface to use, or {@code null} if the default should be used. */
  @Nullable public final Typeface typeface;

  /**
   * Creates a new instance.
   *
   * @param foregroundColor #see {@link #foregroundColor}.
   * @param backgroundColor #see {@link #backgroundColor}.
   * @param windowColor #see {@link #windowColor}.
   * @param edgeType #see {@link #edgeType}.
   * @param edgeColor #see {@link #edgeColor}.
   * @param typeface #see {@link #typeface}.
   */
  public AppInstance(
          int foregroundColor,
          int backgroundColor,
          int windowColor,
          int edgeType,
          int edgeColor,
          Typeface typeface) {
    // Colors are packed ARGB ints like the Color constants, and no argument is checked.
    // windowColor comes third in the constructor, before edgeType, which differs from the field
    // declaration order, so positional calls must follow the constructor.
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    this.windowColor = windowColor;
    this.edgeType = edgeType;
    this.edgeColor = edgeColor;
    // A null typeface is stored as is.
    this.typeface = typeface;
  }

}
