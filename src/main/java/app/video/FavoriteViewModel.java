package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.i_mrp9z_2;

import app.callback3.RequestViewModel;

public class FavoriteViewModel extends RequestViewModel {

    /**
     * Filled by VodCallback with the VodList's list, or null on a failure or null response.
     */
    public final i_mrp9z_2 favoriteResult = new i_mrp9z_2();





    // -------------------------------------------------------------------------
    public FavoriteViewModel(@NonNull Application application) {
        super(application);
    }
}
