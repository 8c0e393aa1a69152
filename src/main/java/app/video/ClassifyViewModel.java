package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.callback3.RequestViewModel;

public class ClassifyViewModel extends RequestViewModel {

    /**
     * Filled by RecommendListCallback2 with the list, or null on a failure or an empty result.
     */
    public final MutableLiveData liveData = new MutableLiveData();





    // -------------------------------------------------------------------------
    public ClassifyViewModel(@NonNull Application application) {
        super(application);
    }
}
