package app.bridge;

import android.app.Activity;

import app.action.LogAppendRunnable;
import app.net.AppHelper;
import bridge.MessageListener;

/**
 * The video detail screen's log sink: value is the screen (VideoDetailActivity). Log lines and
 * messages are handed to the screen on its UI thread as LogAppendRunnable modes 0 and 1, in debug
 * builds only, as TaggedDelegate does for the short drama screen.
 */
public final class HostCallback implements MessageListener {
    public final int kind;
    public final Object value;

    public HostCallback(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void postLog(String s) {
        if (!AppHelper.isDebugBuild()) {
            return;
        }
        ((Activity) value).runOnUiThread(new LogAppendRunnable(this, s, 0));
    }

    @Override
    public void postMessage(String s) {
        if (!AppHelper.isDebugBuild()) {
            return;
        }
        ((Activity) value).runOnUiThread(new LogAppendRunnable(this, s, 1));
    }
}
