/*
 * A ViewModel with no fields or methods of its own; all of its behaviour comes from
 * RequestViewModel.
 */
package app.video;

import android.app.Application;

import androidx.annotation.NonNull;

import app.callback3.RequestViewModel;

public class HistoryViewModel extends RequestViewModel {
    public HistoryViewModel(@NonNull Application application) {
        super(application);
    }
}
