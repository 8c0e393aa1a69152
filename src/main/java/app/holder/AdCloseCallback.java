package app.holder;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A callback that takes one of several roles by kind. Kind 29: the homes' Play in-app update
 * check failed (no Play Store, no network); the home stays as it is.
 */
public final class AdCloseCallback implements OnFailureListener {
    public final Object target;
    public final int kind;

    public AdCloseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        e.printStackTrace();
    }
}
