package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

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
    public final MutableLiveData videoResult = new MutableLiveData();
    public final MutableLiveData shortResult = new MutableLiveData();

    public VideoListViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData();
    }
}
