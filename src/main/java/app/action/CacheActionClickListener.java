/*
 * Handles clicks on EnvSwitchActivity, with the action fixed by the index passed to the
 * constructor. Index 0 builds a request to a delCache path through a tagged EventSender, fills its
 * RequestState and sends it. Every other index opens SwipeListActivity.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import app.bridge.EventSender;
import app.callback3.TaggedDelegate;
import app.callback3.RequestState;
import app.constants.StringConstants;
import app.m3u8.DownloadManager;
import app.mapper.ResponseMapper;
import app.net.AppHelper;
import app.ui.activity.EnvSwitchActivity;
import app.ui.activity.SwipeListActivity;
import app.useragent.UserAgentHolder;

/**
 * @description EnvSwitchActivity onClick 事件处理
 */
public final class CacheActionClickListener implements View.OnClickListener {

    public final int actionIndex;
    public final EnvSwitchActivity context;

    public CacheActionClickListener(EnvSwitchActivity context, int actionIndex) {
        this.actionIndex = actionIndex;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // actionIndex never changes after construction, so each listener instance always takes the
        // same branch; only 0 is special, and any other value, including negatives, opens the list
        // screen.
        switch (actionIndex) {
            case 0:
                //清除缓存
                String path = AppHelper.isShortPackage() ? "/short/delCache" : "/video/delCache";
                HashMap params = new HashMap<>();
                params.put("token", UserAgentHolder.token);
                TaggedDelegate.getInstance();
                EventSender sender = TaggedDelegate.newTagged(1);
                HashMap headers = AppHelper.getNetworkInfo();
                // The request is described entirely through sender.state, so every field below is
                // assigned before send() runs.
                RequestState state = sender.state;
                state.headers = headers;
                // The base url comes from StringConstants.defaultString while the chosen path
                // travels in text, with the token map as attributes.
                state.url = StringConstants.defaultString;
                state.text = path;
                state.attributes = params;
                // DownloadManager 21 receives the result and ResponseMapper 13 a failure.
                state.textCallback = new DownloadManager(21);
                state.errorCallback = new ResponseMapper(13);
                sender.send();
                break;
            default:
                // This local Context shadows the field of the same name and is the activity the
                // Intent starts from.
                Context context = this.context;
                Intent intent = new Intent(context, SwipeListActivity.class);
                context.startActivity(intent);
                break;
        }
    }
}
