/*
 * Feeds FavoriteViewModel.favoriteResult. onValue posts the VodList's list, or null for a null
 * response, and onError posts null and prints the stack trace, so observers see null both for a
 * missing body and for a failure.
 */
package app.video;

import androidx.lifecycle.MutableLiveData;

import app.callback3.ErrorCallback;
import app.callback3.ValueCallback;
import z.ju.ma.model.VodList;

public final class VodCallback implements ValueCallback, ErrorCallback {
    public final FavoriteViewModel viewModel;




    public VodCallback(FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onValue(Object info) {
        VodList vod = (VodList) info;
        MutableLiveData target = viewModel.favoriteResult;

        if (vod == null) {
            target.setValue(null);
            return;
        }

        target.setValue(vod.list);
    }


    @Override
    public void onError(int code, Exception e) {
        viewModel.favoriteResult.setValue(null);
        e.printStackTrace();
    }
}
