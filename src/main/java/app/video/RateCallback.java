/*
 * Routes a rating response into RateViewModel.rateResult. onValue posts the VideoInfo2 object
 * itself rather than a list inside it, and a null response posts null. onError posts null after
 * printing the stack trace.
 */
package app.video;

import androidx.lifecycle.MutableLiveData;

import app.callback3.ErrorCallback;
import app.callback3.ValueCallback;
import z.ju.ma.model.VideoInfo2;

public final class RateCallback implements ValueCallback, ErrorCallback {
    public final RateViewModel viewModel;




    public RateCallback(RateViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onValue(Object info) {
        VideoInfo2 rateBean = (VideoInfo2) info;
        MutableLiveData target = viewModel.rateResult;

        if (rateBean == null) {
            target.setValue(null);
            return;
        }

        target.setValue(rateBean);
    }


    @Override
    public void onError(int code, Exception e) {
        viewModel.rateResult.setValue(null);
        e.printStackTrace();
    }
}
