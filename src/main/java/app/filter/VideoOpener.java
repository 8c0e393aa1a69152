/*
 * Turns a VideoListFragment's swipe refresh into a full reload and each item click into opening
 * that video, through AppHelper.openDetail or one of two detail activities chosen by package type.
 */
package app.filter;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback4.ResultCallback;
import app.net.AppHelper;
import z.ju.ma.model.VideoInfo2;
import z.ju.ma.ui.activity.VideoDetailActivity;
import app.ui.activity.DetailActivity2;

public final class VideoOpener implements ResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final VideoListFragment host;

    public VideoOpener(VideoListFragment host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        host.loadVideos();
    }

    @Override
    public void accept(int index, Object data) {
        Fragment fragment = host;
        fragment.getClass();
        // The cast requires data to be a VideoInfo2; anything else throws ClassCastException.
        VideoInfo2 video = (VideoInfo2) data;
        if(!video.review) {
            // Short-package builds open DetailActivity2, others VideoDetailActivity; both branches
            // send the same six extras, so a new extra has to be added to both.
            if(AppHelper.isShortPackage()) {
                Context activity = fragment.getActivity();
                int initialPage = DetailActivity2.DEFAULT_POSITION;
                Intent intent = new Intent(activity, DetailActivity2.class);
                // Intent extras are looked up by key, so renaming a key here changes what the
                // receiving activity finds; the values come straight from the video's fields.
                intent.putExtra("id", video.id);
                intent.putExtra("tab", video.tab);
                intent.putExtra("tag", video.tag);
                intent.putExtra("groupTitle", video.group_title);
                intent.putExtra("groupPosition", video.group_position);
                intent.putExtra("tabPosition", video.tab_position);
                activity.startActivity(intent);
            }else {
                Context activity = fragment.getActivity();
                int initialPage = VideoDetailActivity.DEFAULT_INDEX;
                Intent intent = new Intent(activity, VideoDetailActivity.class);
                intent.putExtra("id", video.id);
                intent.putExtra("tab", video.tab);
                intent.putExtra("tag", video.tag);
                intent.putExtra("groupTitle", video.group_title);
                intent.putExtra("groupPosition", video.group_position);
                intent.putExtra("tabPosition", video.tab_position);
                activity.startActivity(intent);
            }
        } else{
            // Review-flagged videos pass only their id, without the tab or group extras.
            AppHelper.openDetail(fragment.getActivity(), video.id);
        }
    }
}
