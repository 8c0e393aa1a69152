/*
 * Turns a throwable into a string through StackTraceRenderer, which is handed a cause-tracking
 * node and the renderer's static style fields. The class itself fixes the renderer's indent style
 * once, when it loads.
 */
package app.errors;

import app.format.IndentStyle;
import app.trace.StackTraceRenderer;
import app.trace.ThrowableNode;

import java.util.Collections;
import java.util.IdentityHashMap;

public abstract class ErrorFormatter {

  public static final int NONE = 0;

  static {
    // This assigns a static field of StackTraceRenderer, so it affects every render after this
    // class is initialised, not only calls made through here.
    StackTraceRenderer.indentStyle = new IndentStyle(4);
  }

  /**
   * The four style arguments are read from StackTraceRenderer at call time, so changes made to
   * them elsewhere change this output.
   */
  public static String formatStackTrace(Throwable e) {
    // identity-based set so each throwable in the cause chain is rendered only once
    return StackTraceRenderer.render(
        new ThrowableNode(
            e, Collections.newSetFromMap(new IdentityHashMap<>())),
        "",
        false,
        false,
        StackTraceRenderer.causeStyle,
        StackTraceRenderer.suppressedStyle,
        StackTraceRenderer.frameStyle,
        StackTraceRenderer.separatorStyle);
  }
}
