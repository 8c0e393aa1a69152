package app.work;

import kotlin.coroutines.Continuation;

/**
 * The suspending step that WorkInnerContinuation re-enters: observe(value, continuation), as a
 * compiled suspend function takes it. Only what WorkInnerContinuation calls.
 */
public interface WorkMonitor {
  Object observe(Object value, Continuation continuation);
}
