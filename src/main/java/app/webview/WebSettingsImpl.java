/*
 * Settings class whose bindAgentWebSupport hook does nothing, leaving the AbsAgentWebSettings
 * defaults unchanged.
 */
package app.webview;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;

public final class WebSettingsImpl extends AbsAgentWebSettings {
  @Override
  public final void bindAgentWebSupport(AgentWeb agentWeb) {
  }
}
