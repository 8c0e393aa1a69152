package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import app.bridge.EventSender;
import app.callback3.RequestState;
import app.callback3.RequestViewModel;
import app.callback3.TaggedDelegate;
import app.constants.StringConstants;
import app.action.PermissionCallback2;
import app.net.AppHelper;
import z.ju.ma.model.AppConfig;

/**
 * Loads the recommend tab as AppConfig; success goes to RecommendTabCallback, failure to
 * PermissionCallback2 with this model.
 */
public class RecommendTabViewModel extends RequestViewModel {

    public final MutableLiveData recommendResult = new MutableLiveData();





    // -------------------------------------------------------------------------
    public RecommendTabViewModel(@NonNull Application application) {
        super(application);
    }


    // -------------------------------------------------------------------------
    public final void loadRecommendTab() {
        boolean shortVideo = AppHelper.isShortPackage();
        // Short package builds use /short/recommend/tab, all others /video/recommend/tab.
        String path = shortVideo ? "/short/recommend/tab" : "/video/recommend/tab";

        TaggedDelegate.getInstance();
        EventSender sender = TaggedDelegate.newTagged(0);

        HashMap headers = AppHelper.getNetworkInfo();
        // sender.state must be a RequestState or the cast throws; all fields have to be set before
        // send().
        RequestState state = (RequestState) sender.state;
        state.headers = headers;
        state.url = StringConstants.defaultString;
        state.text = path;
        sender.toClassObserver(AppConfig.class, new RecommendTabCallback(this));
        state.errorCallback = new PermissionCallback2(this, 4);
        sender.send();
    }
}
