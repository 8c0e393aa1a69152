/*
 * Publishes a list request's outcome to a ClassifyViewModel's liveData in the same way as
 * ChannelListCallback: it posts a non-empty Abc list, and posts null for a null reply, a null or
 * empty list, or an error.
 */
package app.video;

import androidx.lifecycle.MutableLiveData;

import app.callback3.ErrorCallback;
import app.callback3.ValueCallback;
import z.ju.ma.model.Abc;

public final class RecommendListCallback2 implements ValueCallback, ErrorCallback
{
	public final ClassifyViewModel viewModel;

	public RecommendListCallback2(ClassifyViewModel classifyViewModel) {
		viewModel = classifyViewModel;
	}

	/**
	 * setValue is LiveData's main-thread setter, so both callbacks must be delivered on the main
	 * thread.
	 */
	@Override
	public void onError(int code, Exception e) {
		viewModel.liveData.setValue(null);
		e.printStackTrace();
	}

	@Override
	public void onValue(Object data) {
		Abc videoListResponse = (Abc) data;
		MutableLiveData liveData = viewModel.liveData;
		if (videoListResponse == null || videoListResponse.list == null || videoListResponse.list.isEmpty()) {
			liveData.setValue(null);
		} else {
			liveData.setValue(videoListResponse.list);
		}
	}
}
