package holder;

import com.lanlato.update.model.UpdateModel;

import app.ui.activity.UpdateCheckActivity;
import callback.UpdateListener;

/**
 * A callback that takes one of several roles by kind. Kind 25: the short home's update check with
 * the stored update info; the fresh answer is checked, or the stored one when none came.
 */
public final class ObservableValue implements UpdateListener {
    public final Object target;
    public final boolean flag;
    public final Object value;
    public final int kind;

    public ObservableValue(Object target, boolean flag, Object value, int kind) {
        this.target = target;
        this.flag = flag;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void checkForUpdate(UpdateModel item) {
        UpdateCheckActivity activity = (UpdateCheckActivity) target;
        activity.checkUpdate(item != null ? item : (UpdateModel) value);
    }
}
