/*
 * Permission interceptor that answers true to every check, whatever URL, permissions or action are
 * passed.
 */
package app.webview;

import com.just.agentweb.PermissionInterceptor;

public final class AllowAllPermissionInterceptor implements PermissionInterceptor {
  @Override
  public final boolean intercept(String url, String[] permissions, String action) {
    return true;
  }
}
