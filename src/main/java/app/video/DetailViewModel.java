package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.i_mrp9z_2;

import app.callback3.RequestViewModel;

/**
 * Holds one result; null there means the load failed or came back empty.
 */
public class DetailViewModel extends RequestViewModel {
    /** Заполняется в {@link RecommendListCallback}. */
    public final i_mrp9z_2 detailResult = new i_mrp9z_2();






    // -------------------------------------------------------------------------
    public DetailViewModel(@NonNull Application application) {
        super(application);
    }
}
