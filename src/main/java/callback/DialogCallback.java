package callback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanlato.update.model.UpdateModel;

import app.bridge.EventSender;
import app.callback3.RequestState;
import app.callback3.TaggedDelegate;
import app.net.AppHelper;
import app.net.AppPrefs;

/**
 * The update check: asks the server for the app's update info, keeps the answer in the prefs key
 * app_update_info (the homes reuse it while its time is under a minute old) and hands it to the
 * listener; a failed request hands on null.
 */
public final class DialogCallback {
    private DialogCallback() {
    }

    public static void request(Context context, String baseUrl, UpdateListener listener) {
        EventSender request = TaggedDelegate.newTagged(0);
        RequestState state = request.state;
        state.headers = AppHelper.getNetworkInfo();
        state.url = baseUrl;
        state.text = "/update";
        state.textCallback = text -> {
            UpdateModel model = null;
            try {
                model = JSON.parseObject(text, UpdateModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (model != null) {
                AppPrefs.putString("app_update_info", text);
            }
            listener.checkForUpdate(model);
        };
        state.errorCallback = (code, e) -> listener.checkForUpdate(null);
        request.send();
    }
}
