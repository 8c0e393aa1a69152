/*
 * Click handler for the play-source list screen, with the action chosen by type. Type 0 saves the
 * current list order to the server. Type 1 and every other type reload the sources through the
 * view model, passing false or true. Saving turns the activity's items into JSON and posts them
 * with the user token. The saved order is therefore whatever the drag and swipe edits have left in
 * the items.
 */
package app.action;

import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

import app.useragent.UserAgentHolder;
import app.bridge.EventSender;
import app.callback3.RequestState;
import app.callback3.TaggedDelegate;
import app.constants.StringConstants;
import app.event.PlayerHelper;
import app.net.AppHelper;
import app.mapper.ResponseMapper;
import app.ui.activity.SwipeListActivity;
import app.video.PlaySourceViewModel;

public final class PlaySourceClickListener implements View.OnClickListener {
    public final int type;
    public final SwipeListActivity target;

    public PlaySourceClickListener(SwipeListActivity sw , int i) {
        this.target = sw;
        this.type = i;
    }

    @Override
    public final void onClick(View v) {
        final SwipeListActivity activity = this.target;
        switch(type) {
            case 0:
                for (String str : (List<String>) activity.getItems()) {
                }
                activity.adapter.notifyDataSetChanged();
                PlaySourceViewModel viewModel = activity.viewModel;
                List array = activity.getItems();
                viewModel.getClass();
                // Short-package builds save to the short path, and all other builds use the video
                // path.
                boolean v2 = AppHelper.isShortPackage();
                String s = "/video/playsource/set";
                if(v2) {
                    s = "/short/playsource/set";
                }

                HashMap map = new HashMap();
                // The whole list is sent as one JSON array string under the json key, for example
                // ["a","b"], next to the token.
                map.put("json", String.valueOf(JSON.toJSONString(array)));
                String token = UserAgentHolder.token;
                map.put("token", token);
                TaggedDelegate viewModel1 = TaggedDelegate.getInstance();
                viewModel1.getClass();
                // The tagged sender's request state is filled in full before send(). Replies go to
                // a PlayerHelper and errors go to a ResponseMapper.
                EventSender newTagged = TaggedDelegate.newTagged(1);
                HashMap info = AppHelper.getNetworkInfo();
                RequestState request = newTagged.state;
                request.headers = info;
                request.url = StringConstants.defaultString;
                request.text = s;
                request.attributes = map;
                request.textCallback = new PlayerHelper(20);
                request.errorCallback = new ResponseMapper(9);
                newTagged.send();

                break;
            // Types 1 and 2 differ only in the flag passed to loadPlaySource.
            case 1:
                activity.viewModel.loadPlaySource(false);
                break;
            default:
                activity.viewModel.loadPlaySource(true);
                break;
        }
    }
}
