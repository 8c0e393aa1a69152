/*
 * Handles clicks on DetailActivity2, with one instance per control and the action picked by mode.
 * Mode 0 copies the host's tab, tag and group fields onto its current VideoInfo2 and opens
 * VideoEditActivity. Mode 1 refreshes the episode list and scrolls it to the current item. Mode 2
 * shows the player log layout, and any other mode hides it.
 */
package app.action;

import android.content.Intent;
import android.view.View;

import app.util4.CacheUtils;
import z.ju.ma.model.VideoInfo2;
import app.ui.activity.DetailActivity2;
import app.ui.activity.VideoEditActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final DetailActivity2 host;
    public final int mode;

    public ActionClickListener(DetailActivity2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    public void onClick(View v) {
        switch (mode) {
            case 0:
                VideoInfo2 videoDetail = host.videoDetail;
                // When no detail has loaded yet, the click does nothing.
                if (videoDetail != null) {
                    videoDetail.tab = host.tab;
                    videoDetail.tag = host.tag;
                    videoDetail.group_title = host.groupTitle;
                    videoDetail.group_position = host.groupPosition;
                    videoDetail.tab_position = host.tabPosition;
                    // The intent carries no extras, so the edit screen is handed the video through
                    // this shared CacheUtils field.
                    CacheUtils.getInstance()
                            .currentVideo = host.videoDetail;
                    Intent intent = new Intent(host, VideoEditActivity.class);
                    host.startActivity(intent);
                }
                break;
            case 1:
                host.episodeAdapter.notifyDataSetChanged();
                host.binding.flAdplaceholder.setVisibility(View.VISIBLE);
                host.scrollToCurrentPosition(host.binding.rv);
                break;
            case 2:
                host.binding.playerLogLayout.setVisibility(View.VISIBLE);
                break;
            default:
                host.binding.playerLogLayout.setVisibility(View.GONE);
                break;
        }
    }
}
