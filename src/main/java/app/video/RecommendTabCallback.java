package app.video;

import app.callback3.ValueCallback;

/**
 * Hands the recommend tab's AppConfig (or null) to recommendResult; CategoryFragment reads its list.
 */
public final class RecommendTabCallback implements ValueCallback {
    public final RecommendTabViewModel viewModel;

    public RecommendTabCallback(RecommendTabViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onValue(Object info) {
        viewModel.recommendResult.setValue(info);
    }
}
