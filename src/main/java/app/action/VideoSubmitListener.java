/*
 * Click handler for LaunchActivity's form that sends one of three video requests, chosen by mode.
 * Each branch reads text from activity.binding and builds a parameter map with
 * UserAgentHolder.token. It then fills the RequestState of a new tagged EventSender with network
 * headers, StringConstants.defaultString as url, an endpoint path and success and error callbacks,
 * and calls send. Mode 0 posts every field to /video/modify, mode 1 posts a VideoInfo2 as JSON to
 * /video/add_recommend, and any other mode posts id and name to /video/update_img.
 */
package app.action;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import app.util2.AppUtils;
import app.bridge.EventSender;
import app.callback3.RequestState;
import app.callback3.TaggedDelegate;
import app.constants.StringConstants;
import app.request.AppInstance;
import app.m3u8.DownloadManager;
import app.mapper.ResponseMapper;
import app.net.AppHelper;
import app.useragent.UserAgentHolder;
import elevation.shape.CacheFactory;
import z.ju.ma.model.VideoInfo2;
import app.ui.activity.LaunchActivity;

public final class VideoSubmitListener implements View.OnClickListener {

    public final int mode;
    public final LaunchActivity activity;

    public VideoSubmitListener(LaunchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Modes 0 and 1 stop with a toast when the token is empty. The default branch has
                // no such check and sends whatever token is set.
                if (TextUtils.isEmpty(UserAgentHolder.token)) {
                    AppUtils.showToast("无效token");
                    break;
                }
                // Widgets map to parameters by position, not by their names: phoneEdit holds the
                // tab, addressEdit the group title, remarkEdit the id, and so on. Modes 1 and 2
                // reuse the same widgets for the same values, so a layout change must keep all
                // three branches in step.
                String name = activity.binding.nameEdit.getText().toString();
                String tab = activity.binding.phoneEdit.getText().toString();
                String groupTitle = activity.binding.addressEdit.getText().toString();
                String id = activity.binding.remarkEdit.getText().toString();
                String pic = activity.binding.noteEdit.getText().toString();
                String classa = activity.binding.companyEdit.getText().toString();
                String classb = activity.binding.firstNameEdit.getText().toString();
                String year = activity.binding.lastNameEdit.getText().toString();
                String score = activity.binding.keywordEdit.getText().toString();
                String rateCount = activity.binding.searchEdit.getText().toString();
                String actor = activity.binding.titleEdit.getText().toString();
                String director = activity.binding.urlEdit.getText().toString();
                String area = activity.binding.codeEdit.getText().toString();
                String latest = activity.binding.amountEdit.getText().toString();
                String updateTime = activity.binding.passwordEdit.getText().toString();
                String groupPosition = activity.binding.cityEdit.getText().toString();
                String pubDate = activity.binding.confirmEdit.getText().toString();
                String content = activity.binding.pinEdit.getText().toString();
                String play = activity.binding.submitText.getText().toString();
                // Every value goes out as the raw string from its widget, empty ones included.
                // Nothing is trimmed or checked here apart from the token.
                HashMap params = new HashMap<>();
                params.put("name", name);
                params.put("tab", tab);
                params.put("group_title", groupTitle);
                params.put("id", id);
                params.put("pic", pic);
                params.put("classa", classa);
                params.put("classb", classb);
                params.put("year", year);
                params.put("score", score);
                params.put("rate_count", rateCount);
                params.put("actor", actor);
                params.put("director", director);
                params.put("area", area);
                params.put("latest", latest);
                params.put("update_time", updateTime);
                params.put("group_position", groupPosition);
                params.put("token", UserAgentHolder.token);
                params.put("pub_date", pubDate);
                params.put("content", content);
                params.put("play", play);
                // The state is filled field by field below, and send is called only after headers,
                // url, path, parameters and both callbacks are set.
                EventSender request = TaggedDelegate.newTagged(1);
                HashMap headers = AppHelper.getNetworkInfo();
                RequestState state = request.state;
                state.headers = headers;
                state.url = StringConstants.defaultString;
                state.attributes = params;
                state.text = "/video/modify";
                // Each branch pairs its own success callback with a different ResponseMapper
                // argument: 11 here, 12 for add_recommend and 10 for update_img.
                state.textCallback = new AppInstance(20);
                state.errorCallback = new ResponseMapper(11);
                request.send();
                break;
            }
            case 1: {
                if (TextUtils.isEmpty(UserAgentHolder.token)) {
                    AppUtils.showToast("无效token");
                    break;
                }
                String id = activity.binding.remarkEdit.getText().toString();
                String name = activity.binding.nameEdit.getText().toString();
                String pic = activity.binding.noteEdit.getText().toString();
                String latest = activity.binding.amountEdit.getText().toString();
                String tab = activity.binding.phoneEdit.getText().toString();
                String tabPosition = activity.binding.emailEdit.getText().toString();
                String groupTitle = activity.binding.addressEdit.getText().toString();
                String groupPosition = activity.binding.cityEdit.getText().toString();
                String tag = activity.binding.zipEdit.getText().toString();
                // Only the fields assigned below are set on the object. A blank tab position or
                // tag leaves that field unset.
                VideoInfo2 info = new VideoInfo2();
                info.name = name;
                info.tab = tab;
                info.group_title = groupTitle;
                // An empty or non-numeric group position, or a non-numeric tab position, sends no
                // request.
                try {
                    // For example, "3" gives group_position 3, while "3a" throws, and the break
                    // below ends the click before any request is built.
                    info.group_position = Integer.parseInt(groupPosition);
                    info.id = id;
                    if (!TextUtils.isEmpty(tabPosition)) {
                        info.tab_position = Integer.parseInt(tabPosition);
                    }
                } catch (NumberFormatException e) {
                    break;
                }
                if (!TextUtils.isEmpty(tag)) {
                    info.tag = tag;
                }
                info.pic = pic;
                info.latest = latest;
                HashMap params = new HashMap<>();
                // Unlike mode 0, the server gets the whole object as a single json string plus the
                // token, not one parameter per field.
                params.put("json", JSON.toJSONString(info));
                params.put("token", UserAgentHolder.token);
                EventSender request = TaggedDelegate.newTagged(1);
                HashMap headers = AppHelper.getNetworkInfo();
                RequestState state = request.state;
                state.headers = headers;
                state.url = StringConstants.defaultString;
                state.text = "/video/add_recommend";
                state.attributes = params;
                state.textCallback = new CacheFactory(20);
                state.errorCallback = new ResponseMapper(12);
                request.send();
                break;
            }
            default: {
                // Used for every mode other than 0 and 1.
                String id = activity.binding.remarkEdit.getText().toString();
                String name = activity.binding.nameEdit.getText().toString();
                HashMap params = new HashMap<>();
                params.put("id", id);
                params.put("name", name);
                params.put("token", UserAgentHolder.token);
                EventSender request = TaggedDelegate.newTagged(1);
                HashMap headers = AppHelper.getNetworkInfo();
                RequestState state = request.state;
                state.headers = headers;
                state.url = StringConstants.defaultString;
                state.text = "/video/update_img";
                state.attributes = params;
                // This DownloadManager is app.m3u8.DownloadManager, not the app.data one that
                // SelectionTask reads tasks from.
                state.textCallback = new DownloadManager(20);
                state.errorCallback = new ResponseMapper(10);
                request.send();
                break;
            }
        }
    }
}
