/*
 * Uses AgentWeb's default UI controller behaviour unchanged, because it overrides nothing.
 */
package app.webview;

import com.just.agentweb.AgentWebUIControllerImplBase;

public final class AgentWebUiController extends AgentWebUIControllerImplBase {
}
