package app.widget;

import android.view.View;
import android.widget.EditText;

import account.UserSession;
import config.ApiConfig;
import app.download3.DownloadHolder;
import error.ErrorHandler;
import headers.HeaderFactory;
import net.HttpClient;
import net.RequestBuilder;
import request.RequestCall;
import response.ResponseHandler;

import app.ui.activity.VideoDetailActivity;

import java.util.HashMap;

/**
 * Handles both EditLinkDialog buttons. Action 0 closes, and any other value submits.
 */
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
        // Only 0 cancels. Every non-zero action takes the submit path.
        if (action == 0) {
            DownloadHolder listener = dialog.listener;
            // Dismisses listener.first, not this.dialog, so first must be the EditLinkDialog.
            if (listener != null) {
                ((EditLinkDialog) listener.first).dismiss();
            }
        } else {
            DownloadHolder listener = dialog.listener;
            if (listener != null) {
                // Sends the edited vod id and source for the current video, then closes the dialog
                VideoDetailActivity activity = (VideoDetailActivity) listener.second;
                String oldVodId = activity.vodId;
                EditLinkDialog editDialog = (EditLinkDialog) listener.first;
                EditText vodIdInput = editDialog.vodIdInput;
                // A missing input field sends a null value. An empty field sends an empty string.
                String newVodId = vodIdInput != null ? vodIdInput.getText().toString() : null;
                EditText sourceInput = editDialog.sourceInput;
                String source = sourceInput != null ? sourceInput.getText().toString() : null;
                HashMap params = new HashMap<>();
                params.put("token", UserSession.token);
                params.put("oldVodId", oldVodId);
                params.put("newVodId", newVodId);
                params.put("source", source);
                HttpClient.getInstance();
                RequestCall call = HttpClient.newRequest(1);
                HashMap headers = HeaderFactory.create();
                RequestBuilder builder = (RequestBuilder) call.builder;
                // Headers, URL, path, params and both handlers must be set before execute().
                builder.headers = headers;
                builder.baseUrl = ApiConfig.BASE_URL;
                builder.path = "/video/modify_link";
                builder.params = params;
                builder.successListener = new ResponseHandler(22);
                builder.failureListener = new ErrorHandler(17);
                call.execute();
                // Dismissed after execute() returns. The outcome is left to the handlers set
                // above.
                editDialog.dismiss();
            }
        }
    }

}
