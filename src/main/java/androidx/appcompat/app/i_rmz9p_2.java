package androidx.appcompat.app;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.action.InputEditorActionListener;
import app.bridge.EventSender;
import app.callback3.RequestState;
import app.callback3.TaggedDelegate;
import app.constants.StringConstants;
import app.databinding.VideoEditFormBinding;
import app.mapper.ResponseMapper;
import app.net.AppHelper;
import app.ui.activity.VideoEditActivity;
import app.useragent.UserAgentHolder;
import app.request.AppInstance;
import java.util.HashMap;
import app.util2.AppUtils;
import params.ParamMapFactory;
import app.data.DownloadManager;
import app.event.PlayerHelper;
import app.filter.LocalVideoFragment;
import app.filter.OnlineVideoFragment;
import app.filter.SearchWebFragment;
import app.filter.SettingsFragment;
import app.rate.RateDialog;
import app.ui.activity.OfflineTaskActivity;
import com.lanlato.downloader.model.VideoTaskItem;
import z.ju.ma.model.HistoryRecord;

/**
 * The app's merged code in AppCompat's package: a click listener whose kind picks what it does
 * with target. Kinds 12 and 14 are the retry buttons of LocalVideoFragment's and
 * OnlineVideoFragment's players, kind 11 runs a SearchWebFragment's search icon as the keyboard's
 * go action, kind 13 opens the rating dialog from SettingsFragment's score entry. Kind 8 is
 * OfflineTaskActivity's title, which closes the screen like its back button; kind 9 is
 * VideoEditActivity's Save, which sends the form's edits. Kind 15 is the
 * state area of a downloading row in the task list (app.speed.dialog.SpeedListAdapter): a running
 * download is paused by its url, any other is started.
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
                return;
            case 11: {
                SearchWebFragment fragment = (SearchWebFragment) target;
                new InputEditorActionListener(fragment, 2).onEditorAction(
                        fragment.binding.first.inputEdit, EditorInfo.IME_ACTION_GO, null);
                return;
            }
            case 12: {
                LocalVideoFragment fragment = (LocalVideoFragment) target;
                fragment.binding.videoPlayer.replay(true);
                return;
            }
            case 14: {
                OnlineVideoFragment fragment = (OnlineVideoFragment) target;
                fragment.binding.videoPlayer.replay(true);
                return;
            }
            case 13: {
                SettingsFragment fragment = (SettingsFragment) target;
                new RateDialog(fragment.getActivity(), true, new PlayerHelper(18)).show();
                return;
            }
            case 9: {
                // VideoEditActivity's Save: the form's edits, sent to /video/modify as LaunchActivity's
                // save (VideoSubmitListener mode 0) sends them.
                if (TextUtils.isEmpty(UserAgentHolder.token)) {
                    AppUtils.showToast("无效token");
                    return;
                }
                VideoEditFormBinding form = ((VideoEditActivity) target).binding;
                HashMap<String, String> params = ParamMapFactory.create("token", UserAgentHolder.token);
                android.widget.EditText[] fields = {form.name, form.tab, form.groupTitle, form.etId, form.pic,
                        form.classa, form.classb, form.year, form.score, form.rateCount, form.actor, form.director,
                        form.area, form.latest, form.updateTime, form.position, form.pubDate, form.content, form.play};
                String[] keys = {"name", "tab", "group_title", "id", "pic", "classa", "classb", "year", "score",
                        "rate_count", "actor", "director", "area", "latest", "update_time", "group_position",
                        "pub_date", "content", "play"};
                for (int i = 0; i < keys.length; i++) {
                    params.put(keys[i], fields[i].getText().toString());
                }
                EventSender request = TaggedDelegate.newTagged(1);
                RequestState state = request.state;
                state.headers = AppHelper.getNetworkInfo();
                state.url = StringConstants.defaultString;
                state.text = "/video/modify";
                state.attributes = params;
                state.textCallback = new AppInstance(20);
                state.errorCallback = new ResponseMapper(11);
                request.send();
                return;
            }
            case 15: {
                VideoTaskItem item = ((HistoryRecord) target).item;
                if (item.isRunningTask()) {
                    DownloadManager.getInstance().cancelByUrl(item.getUrl());
                } else {
                    DownloadManager.getInstance().start(view.getContext(), item);
                }
                return;
            }
            default:
                return;
        }
    }
}
