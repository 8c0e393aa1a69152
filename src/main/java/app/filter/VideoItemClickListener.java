/*
 * Connects a ShortRankFragment's list to refresh and item clicks: a refresh reloads its rank list,
 * and a click opens DetailActivity2 for unreviewed items or AppHelper.openDetail for reviewed
 * ones, by id.
 */
package app.filter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import app.callback4.ResultCallback;
import app.net.AppHelper;
import z.ju.ma.model.VideoInfo2;
import app.ui.activity.DetailActivity2;

public final class VideoItemClickListener implements ResultCallback, OnRefreshListener {
    public final ShortRankFragment host;

    public VideoItemClickListener(ShortRankFragment host)
    {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        this.host.loadRankList();
    }


    @Override
    public void accept(int pos,Object info) {
        ShortRankFragment host = this.host;
        // An item that is not a VideoInfo2 throws ClassCastException here, and a null item throws
        // NullPointerException at the review check.
        VideoInfo2 videoInfo = (VideoInfo2) info;
        if (!videoInfo.review) {
            DetailActivity2.launch(host.getActivity(), videoInfo.id);
        } else {
            AppHelper.openDetail(host.getActivity(), videoInfo.id);
        }
    }
}
