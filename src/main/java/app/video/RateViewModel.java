/*
 * Submits a short-video rating. submitRating forms a /short/rate path carrying the id and score,
 * attaches the shared network headers, and sends the request with CacheFactory(22) as the success
 * callback and ResponseMapper(21) for errors. rateResult is declared here and is written by
 * RateCallback.
 */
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
import elevation.shape.CacheFactory;

import z.ju.ma.model.VideoInfo2;

public class RateViewModel extends RequestViewModel {

    public final MutableLiveData rateResult = new MutableLiveData();





    // -------------------------------------------------------------------------
    public RateViewModel(@NonNull Application application) {
        super(application);
    }


    // -------------------------------------------------------------------------
    public final void submitRating(String id, String score) {
        VideoInfo2 rateBean = new VideoInfo2();
        rateBean.nativeItemType = 1;

        // The literal pieces and both arguments are passed in query order, the id first and then
        // the score.
        String path = com.ironsource.i_rmz9p_2.i_rzpm9("/short/rate?id=", id, "&score=", score);

        TaggedDelegate.getInstance();
        EventSender sender = TaggedDelegate.newTagged(0);

        String baseUrl = StringConstants.defaultString;
        // sender.state must be a RequestState or the cast throws; url, path and headers all go
        // onto it before send().
        RequestState state = (RequestState) sender.state;
        state.url = baseUrl;
        state.text = path;
        state.headers = AppHelper.getNetworkInfo();
        // Unlike the list loaders, no toClassObserver call is made; both callbacks go straight onto state
        // before send().
        state.textCallback = new CacheFactory(22);
        state.errorCallback = new ResponseMapper(21);
        sender.send();
    }
}
