package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.i_mrp9z_2;

import app.callback3.RequestViewModel;

/**
 * ViewModel.
 * <p>
 * - {@linkplain #videoResult} список из ответа {@code Abc}.
 * - {@linkplain #shortResult} список из ответа {@code HotSearchData}.
 */
public class VideoListViewModel extends RequestViewModel {

    /**
     * Both are filled by ListLoadCallback, which picks between them by its kind.
     */
    public final i_mrp9z_2 videoResult = new i_mrp9z_2();
    public final i_mrp9z_2 shortResult = new i_mrp9z_2();

    public VideoListViewModel(@NonNull Application application) {
        super(application);
        new i_mrp9z_2();
    }
}
