package callback;

import com.lanlato.update.model.UpdateModel;

/**
 * Told the outcome of DialogCallback.request: the server's update info, or null when it could not be had.
 */
public interface UpdateListener {
    void checkForUpdate(UpdateModel item);
}
