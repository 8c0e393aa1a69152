package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.callback3.RequestViewModel;

public class ClassifyViewModel extends RequestViewModel {

    /**
     * No method in this class writes classifyResult.
     */
    public final MutableLiveData classifyResult = new MutableLiveData();





    // -------------------------------------------------------------------------
    public ClassifyViewModel(@NonNull Application application) {
        super(application);
    }
}
