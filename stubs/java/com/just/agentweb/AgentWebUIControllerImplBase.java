// Stand-in for AgentWeb's AgentWebUIControllerImplBase (com.just.agentweb, the AgentWeb library, not
// served by the Maven registry). The stand-in leaves page dialogs to the WebView itself, so the app's
// subclass only gets passed to the builder.
package com.just.agentweb;

public class AgentWebUIControllerImplBase {
}
