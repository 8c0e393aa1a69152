/*
 * Delivers the rank-tab response to RankTabViewModel.rankResult. onValue posts the AppConfig's
 * list, or null for a null response, and onError posts null and prints the stack trace.
 */
package app.video;

import androidx.lifecycle.MutableLiveData;

import z.ju.ma.model.AppConfig;

import app.callback3.ErrorCallback;
import app.callback3.ValueCallback;

public final class RankCallback implements ValueCallback, ErrorCallback {
    public final RankTabViewModel viewModel;




    public RankCallback(RankTabViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onValue(Object info) {
        AppConfig rankTab = (AppConfig) info;
        MutableLiveData target = viewModel.rankResult;

        // A null body yields the same null in rankResult that an error produces, so observers
        // cannot tell the two apart.
        if (rankTab == null) {
            target.setValue(null);
            return;
        }

        target.setValue(rankTab.list);
    }


    @Override
    public void onError(int code, Exception e) {
        viewModel.rankResult.setValue(null);
        e.printStackTrace();
    }
}
