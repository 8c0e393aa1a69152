/*
 * Builds and sends detail and rating requests for a video id. Each method picks a /video or /short
 * path based on AppHelper.isShortPackage. It then fills the RequestState of a fresh tagged call
 * with the default base string, the path text and the network headers, attaches callbacks and
 * sends the call. Only loadDetail's replies, parsed as Sk, reach liveData.
 */
package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ironsource.i_rmz9p_2;

import elevation.shape.CacheFactory;
import app.mapper.ResponseMapper;
import app.net.AppHelper;
import app.bridge.EventSender;
import app.callback3.RequestState;
import app.callback3.RequestViewModel;
import app.callback3.TaggedDelegate;
import app.constants.StringConstants;
import z.ju.ma.model.Sk;

public class VideoDetailViewModel extends RequestViewModel
{
	public final MutableLiveData liveData;

	public VideoDetailViewModel(@NonNull Application application) {
		super(application);
		liveData = new MutableLiveData();
	}

	public final void loadDetail(String vodId) {
		new Sk().nativeItemType = 1;
		// The /video url is built first and is replaced whole by the /short one when
		// AppHelper.isShortPackage returns true.
		String url = i_rmz9p_2.i_rzmp9("/video/detail?id=", vodId);
		if (AppHelper.isShortPackage()) {
			url = i_rmz9p_2.i_rzmp9("/short/detail?id=", vodId);
		}
		EventSender call = TaggedDelegate.getInstance().newTagged(0);
		RequestState request = call.state;
		request.url = StringConstants.defaultString;
		request.text = url;
		request.headers = AppHelper.getNetworkInfo();
		// Two separate VideoDetailCallback instances handle success, with replies parsed as Sk,
		// and errors; both write to this same liveData.
		call.toClassObserver(Sk.class, new VideoDetailCallback(this));
		request.errorCallback = new VideoDetailCallback(this);
		call.send();
	}

	/**
	 * Sends rating as the score for id. The reply goes to CacheFactory and ResponseMapper, never
	 * to liveData, so observers see no change.
	 */
	public final void rateItem(String id, String rating) {
		new Sk().nativeItemType = 1;
		String url = i_rmz9p_2.i_rzpm9("/video/rate?id=", id, "&score=", rating);
		if (AppHelper.isShortPackage()) {
			url = i_rmz9p_2.i_rzpm9("/short/rate?id=", id, "&score=", rating);
		}
		EventSender call = TaggedDelegate.getInstance().newTagged(0);
		RequestState request = call.state;
		request.url = StringConstants.defaultString;
		request.text = url;
		request.headers = AppHelper.getNetworkInfo();
		request.textCallback = new CacheFactory(22);
		request.errorCallback = new ResponseMapper(18);
		call.send();
	}
}
