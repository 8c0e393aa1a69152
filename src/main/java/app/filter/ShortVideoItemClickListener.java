/*
 * Connects a RankListFragment's list to refresh and item clicks: a swipe refresh reloads the rank
 * list, and a click opens the tapped video's detail page, picking the screen from the item's
 * review flag.
 */
package app.filter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import app.callback4.ResultCallback;
import app.net.AppHelper;
import z.ju.ma.model.VideoInfo2;
import z.ju.ma.ui.activity.VideoDetailActivity;

public final class ShortVideoItemClickListener implements ResultCallback, OnRefreshListener {
    public final RankListFragment host;

    public ShortVideoItemClickListener(RankListFragment host)
    {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        this.host.loadRankList();
    }


    @Override
    public void accept(int pos, Object info) {
        RankListFragment item = this.host;
        // info must be a VideoInfo2. Items not flagged review open VideoDetailActivity, and
        // reviewed items go through AppHelper.openDetail.
        VideoInfo2 videoInfo = (VideoInfo2) info;

        if (!videoInfo.review) {
            // Both screens are opened with the host's current activity and the video id alone.
            VideoDetailActivity.start(item.getActivity(),videoInfo.id);
        } else {
            AppHelper.openDetail(item.getActivity(),videoInfo.id);
        }
    }
}
