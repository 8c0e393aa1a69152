package app.video;

import androidx.lifecycle.i_mrp9z_2;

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
        i_mrp9z_2 target = viewModel.rankResult;

        // A null response and any error leave null in rankResult; otherwise only rankTab.list is
        // passed on.
        if (rankTab == null) {
            target.i_rzmp9(null);
            return;
        }

        target.i_rzmp9(rankTab.list);
    }


    @Override
    public void onError(int code, Exception e) {
        viewModel.rankResult.i_rzmp9(null);
        e.printStackTrace();
    }
}
