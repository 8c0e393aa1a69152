/*
 * Click listener bound to a single button of the certificate-error dialog. A buttonIndex of 0
 * tells the SslErrorHandler to proceed, and any other value cancels. Both branches act only while
 * the host activity exists and is not finishing, and they dismiss the dialog afterwards.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import androidx.fragment.app.Fragment;

public final class SslProceedListener implements DialogInterface.OnClickListener {
  public final BaseWebFragment host;
  public final SslErrorHandler handler;
  /**
   * 0 selects proceed; every other value takes the cancel branch.
   */
  public final int buttonIndex;

  public SslProceedListener(BaseWebFragment host, SslErrorHandler handler, int buttonIndex) {
    this.buttonIndex = buttonIndex;
    this.host = host;
    this.handler = handler;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (this.buttonIndex) {
      case 0: {
        // "continue": accept the certificate for this request
        Fragment fragment = this.host;
        // If the activity is gone or finishing, neither proceed nor dismiss is called.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
          SslErrorHandler sslErrorHandler = this.handler;
          if (sslErrorHandler != null) {
            sslErrorHandler.proceed();
          }
          if (dialogInterface != null) {
            dialogInterface.dismiss();
          }
        }
        return;
      }
      default: {
        // "cancel": reject the certificate
        Fragment fragment = this.host;
        // Same activity guard as the continue branch, so cancel and dismiss are also skipped when
        // the activity is finishing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
          SslErrorHandler sslErrorHandler = this.handler;
          if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
          }
          if (dialogInterface != null) {
            dialogInterface.dismiss();
          }
        }
        return;
      }
    }
  }
}
