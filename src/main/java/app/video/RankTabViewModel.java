/*
 * Loads the rank tab from the fixed path /video/rank/tab for both packages, with the shared
 * network headers. The reply is parsed as AppConfig and handed to one RankCallback, while a second
 * RankCallback on the same model handles errors. Either way, rankResult ends up holding the tab
 * list or null.
 */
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
import app.net.AppHelper;
import z.ju.ma.model.AppConfig;

public class RankTabViewModel extends RequestViewModel {

    public final MutableLiveData rankResult = new MutableLiveData();





    // -------------------------------------------------------------------------
    public RankTabViewModel(@NonNull Application application) {
        super(application);
    }


    // -------------------------------------------------------------------------
    public final void loadRankTab() {
        TaggedDelegate.getInstance();
        EventSender sender = TaggedDelegate.newTagged(0);

        HashMap headers = AppHelper.getNetworkInfo();
        // sender.state must be a RequestState or the cast throws; every field here has to be set
        // before send().
        RequestState state = (RequestState) sender.state;
        state.headers = headers;
        state.url = StringConstants.defaultString;
        state.text = "/video/rank/tab";
        // toClassObserver ties AppConfig parsing to the success callback; the error callback is a
        // separate instance but writes to the same rankResult.
        sender.toClassObserver(AppConfig.class, new RankCallback(this));
        state.errorCallback = new RankCallback(this);
        sender.send();
    }
}
