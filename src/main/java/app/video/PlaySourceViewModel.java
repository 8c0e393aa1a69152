/*
 * Requests the play source for the current package. The path depends on whether the app is the
 * short-video package, and the sync flag travels as a "cache" attribute beside the shared network
 * headers. PlaySourceCallback, given this model, takes a successful reply, and ResponseMapper(8)
 * takes errors.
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
import app.mapper.ResponseMapper;
import app.net.AppHelper;

public class PlaySourceViewModel extends RequestViewModel {

    public final MutableLiveData playSourceResult = new MutableLiveData();





    // -------------------------------------------------------------------------
    public PlaySourceViewModel(@NonNull Application application) {
        super(application);
    }


    // -------------------------------------------------------------------------
    public final void loadPlaySource(boolean sync) {
        boolean shortVideo = AppHelper.isShortPackage();
        String path = shortVideo ? "/short/playsource" : "/video/playsource";

        HashMap<String, String> attributes = new HashMap<>();
        // String.valueOf turns the flag into "true" or "false", so loadPlaySource(true) sends
        // cache=true.
        attributes.put("cache", String.valueOf(sync));

        TaggedDelegate.getInstance();
        EventSender sender = TaggedDelegate.newTagged(0);

        HashMap headers = AppHelper.getNetworkInfo();
        // sender.state must be a RequestState or the cast throws; headers, url, path and
        // attributes all go onto that one state object before send().
        RequestState state = (RequestState) sender.state;
        state.headers = headers;
        state.url = StringConstants.defaultString;
        state.text = path;
        state.attributes = attributes;
        // No toClassObserver here; PlaySourceCallback is set as the plain success callback, and this must
        // happen before send().
        state.textCallback = new PlaySourceCallback(this);
        state.errorCallback = new ResponseMapper(8);
        sender.send();
    }
}
