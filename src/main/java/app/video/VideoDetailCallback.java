/*
 * Posts a loaded Sk video detail to a VideoDetailViewModel's liveData, or posts null when the
 * reply is null or the request fails, printing the error's stack trace.
 */
package app.video;

import androidx.lifecycle.MutableLiveData;

import app.callback3.ErrorCallback;
import app.callback3.ValueCallback;
import z.ju.ma.model.Sk;

public final class VideoDetailCallback implements ValueCallback, ErrorCallback
{
	public final VideoDetailViewModel viewModel;

	public VideoDetailCallback(VideoDetailViewModel videoDetailViewModel) {
		viewModel = videoDetailViewModel;
	}

	@Override
	public void onError(int code, Exception e) {
		viewModel.liveData.setValue(null);
		e.printStackTrace();
	}

	@Override
	public void onValue(Object value) {
		Sk videoInfo = (Sk) value;
		MutableLiveData liveData = viewModel.liveData;
		if (videoInfo == null) {
			liveData.setValue(null);
		} else {
			liveData.setValue(videoInfo);
		}
	}
}
