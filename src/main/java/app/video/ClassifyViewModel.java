package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.i_mrp9z_2;

import app.callback3.RequestViewModel;

public class ClassifyViewModel extends RequestViewModel {

    /**
     * No method in this class writes classifyResult.
     */
    public final i_mrp9z_2 classifyResult = new i_mrp9z_2();





    // -------------------------------------------------------------------------
    public ClassifyViewModel(@NonNull Application application) {
        super(application);
    }
}
