package androidx.appcompat.app;

import android.view.View;

import app.ui.activity.OfflineTaskActivity;

/**
 * The app's merged code in AppCompat's package: a click listener whose kind picks what it does
 * with target. Kind 8 is OfflineTaskActivity's title, which closes the screen like its back button.
 */
public final class i_rmz9p_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public i_rmz9p_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8:
                ((OfflineTaskActivity) target).finish();
                break;
            default:
                break;
        }
    }
}
