/*
 * Handles clicks on the two EditLinkDialog buttons: action 0 closes the dialog and any other value
 * submits the edit. Both paths go through the dialog's listener holder, whose first element is
 * cast to EditLinkDialog and whose second is cast to VideoDetailActivity. If the holder is null,
 * neither button does anything, not even close the dialog. To submit, the handler reads both
 * inputs, puts them in a map with the token and the activity's current video id, configures the
 * request on a tagged sender, sends it and dismisses the dialog.
 */
package app.widget;

import android.view.View;
import android.widget.EditText;

import app.bridge.EventSender;
import app.callback3.RequestState;
import app.callback3.TaggedDelegate;
import app.constants.StringConstants;
import app.download3.DownloadHolder;
import app.m3u8.DownloadManager;
import app.mapper.ResponseMapper;
import app.net.AppHelper;
import app.useragent.UserAgentHolder;

import z.ju.ma.ui.activity.VideoDetailActivity;

import java.util.HashMap;

public final class EditDialogClickListener implements View.OnClickListener {

    public final int action;
    public final EditLinkDialog dialog;

    public EditDialogClickListener(EditLinkDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        // Any action other than 0 takes the submit branch.
        if (action == 0) {
            DownloadHolder listener = dialog.listener;
            if (listener != null) {
                ((EditLinkDialog) listener.first).dismiss();
            }
        } else {
            DownloadHolder listener = dialog.listener;
            if (listener != null) {
                // Sends the edited vod id and source for the current video, then closes the dialog
                VideoDetailActivity activity = (VideoDetailActivity) listener.second;
                String oldVodId = activity.videoId;
                EditLinkDialog editDialog = (EditLinkDialog) listener.first;
                EditText vodIdInput = editDialog.vodIdInput;
                // If an input view is missing, the map gets null for that field, not an empty
                // string.
                String newVodId = vodIdInput != null ? vodIdInput.getText().toString() : null;
                EditText sourceInput = editDialog.sourceInput;
                String source = sourceInput != null ? sourceInput.getText().toString() : null;
                HashMap params = new HashMap<>();
                params.put("token", UserAgentHolder.token);
                params.put("oldVodId", oldVodId);
                params.put("newVodId", newVodId);
                params.put("source", source);
                TaggedDelegate.getInstance();
                EventSender call = TaggedDelegate.newTagged(1);
                HashMap headers = AppHelper.getNetworkInfo();
                // The request fields are filled in on the sender's state object, and send() runs
                // only after all of them are set.
                RequestState builder = call.state;
                builder.headers = headers;
                // The url comes from StringConstants.defaultString, and the path
                // /video/modify_link goes in text.
                builder.url = StringConstants.defaultString;
                builder.text = "/video/modify_link";
                builder.attributes = params;
                // Both callbacks are set before send(), so they are in place for either outcome.
                builder.textCallback = new DownloadManager(22);
                builder.errorCallback = new ResponseMapper(17);
                call.send();
                // The dialog closes right after send(), without waiting for the response.
                editDialog.dismiss();
            }
        }
    }

}
