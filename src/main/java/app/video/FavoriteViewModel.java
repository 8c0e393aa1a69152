/*
 * Holds favoriteResult, which VodCallback sets to the response's list, or to null when the
 * response is null or the request fails.
 */
package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.callback3.RequestViewModel;

public class FavoriteViewModel extends RequestViewModel {

    public final MutableLiveData favoriteResult = new MutableLiveData();





    // -------------------------------------------------------------------------
    public FavoriteViewModel(@NonNull Application application) {
        super(application);
    }
}
