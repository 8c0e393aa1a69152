/*
 * Holds detailResult, which RecommendListCallback sets to a flattened recommendation list, or to
 * null when the response is missing or empty, or when the request fails.
 */
package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.callback3.RequestViewModel;

public class DetailViewModel extends RequestViewModel {
    /** Заполняется в {@link RecommendListCallback}. */
    public final MutableLiveData detailResult = new MutableLiveData();






    // -------------------------------------------------------------------------
    public DetailViewModel(@NonNull Application application) {
        super(application);
    }
}
