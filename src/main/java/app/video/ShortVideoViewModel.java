/*
 * A ViewModel with no fields or methods of its own; all of its behaviour comes from
 * RequestViewModel.
 */
package app.video;

import android.app.Application;

import androidx.annotation.NonNull;

import app.callback3.RequestViewModel;

public class ShortVideoViewModel extends RequestViewModel {
    public ShortVideoViewModel(@NonNull Application application) {
        super(application);
    }

}
