package app.task;

import app.filter.SearchWebFragment;

/**
 * Hands the reply of a request the page asked for (text, Base64) to the page's requestCallback
 * under its action key. type 6 is the web page; it is the only one used.
 */
public final class UiPublishTask implements Runnable {
    public final Object target;
    public final String text;
    public final String key;
    public final int type;

    public UiPublishTask(Object target, String text, String key, int type) {
        this.target = target;
        this.text = text;
        this.key = key;
        this.type = type;
    }

    @Override
    public final void run() {
        SearchWebFragment fragment = (SearchWebFragment) this.target;
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.webView == null) {
            return;
        }
        fragment.loadUrl2("javascript:requestCallback('" + this.text + "','" + this.key + "')");
    }
}
