package app.dispatch;

import app.callback3.ErrorCallback;
import app.video.RecommendTabViewModel;

/**
 * An error callback whose index picks the view model it reports to. Index 4: the recommend tab
 * request of RecommendTabViewModel, whose recommendResult gets null.
 */
public final class IndexedCallback implements ErrorCallback {
    public final Object target;
    public final int index;

    public IndexedCallback(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onError(int code, Exception e) {
        switch (index) {
            case 4:
                ((RecommendTabViewModel) target).recommendResult.setValue(null);
                e.printStackTrace();
                break;
        }
    }
}
