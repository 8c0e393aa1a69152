package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.bridge.EventSender;
import app.callback3.RequestState;
import app.callback3.RequestViewModel;
import app.callback3.TaggedDelegate;
import app.constants.StringConstants;
import app.mapper.ResponseMapper;
import app.net.AppHelper;

import java.util.HashMap;

import z.ju.ma.model.EpgItem;

/**
 * Holds hotSearchResult, which RatingBinder fills with an EpgItem.
 */
public class HotSearchViewModel extends RequestViewModel {

    public final MutableLiveData hotSearchResult = new MutableLiveData();





    // -------------------------------------------------------------------------
    public HotSearchViewModel(@NonNull Application application) {
        super(application);
    }


    // -------------------------------------------------------------------------
    public final void loadHotSearch() {
        boolean shortVideo = AppHelper.isShortPackage();
        // Short package builds use the /short endpoint, all others /video.
        String path = shortVideo ? "/short/hotsearch" : "/video/hotsearch";

        // Called for its effect only; the returned value is discarded before newTagged.
        TaggedDelegate.getInstance();
        EventSender sender = TaggedDelegate.newTagged(0);

        HashMap headers = AppHelper.getNetworkInfo();
        // sender.state must be a RequestState or the cast throws; every field below has to be set
        // before send().
        RequestState state = (RequestState) sender.state;
        state.headers = headers;
        state.url = StringConstants.defaultString;
        state.text = path;
        // The response is parsed as an EpgItem and handed to RatingBinder, which posts it to
        // hotSearchResult.
        sender.toClassObserver(EpgItem.class, new RatingBinder(this));
        state.errorCallback = new ResponseMapper(27);
        sender.send();
    }
}
