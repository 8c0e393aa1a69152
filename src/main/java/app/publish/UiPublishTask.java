package app.publish;

import java.util.HashMap;

import app.action.HeaderBuilder;
import app.holder.MultiHolder;
import listener.TaskListener;

/**
 * Run on the background executor when the short-drama player starts an m3u8 url through the local
 * proxy: the player's cache controller (the shared HeaderBuilder's MultiHolder kind 27) takes the
 * url as its key, so CallbackTask kind 0 finds the callback registered under it and kind 1 clears
 * it.
 */
public final class UiPublishTask implements Runnable {
    public final HeaderBuilder builder;
    public final String url;
    public final String title;
    public final HashMap headers;

    public UiPublishTask(HeaderBuilder builder, String url, String title, HashMap headers) {
        this.builder = builder;
        this.url = url;
        this.title = title;
        this.headers = headers;
    }

    @Override
    public void run() {
        MultiHolder holder = (MultiHolder) builder.data;
        holder.primary = url;
        if (holder.secondary == null) {
            holder.secondary = new TaskListener();
        }
    }
}
