/*
 * Listens to a FilterFragment's refreshable list. Refresh resets the page counter to 0 and
 * requests data, load-more increments it and requests again, and an item click opens a detail
 * screen for the clicked video. Refresh and load-more share the fragment's page field, so
 * requestData reads whichever page was set last.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import app.callback4.ResultCallback;
import app.net.AppHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import z.ju.ma.model.VideoInfo2;
import z.ju.ma.ui.activity.VideoDetailActivity;

public final class DetailActionCallback implements ResultCallback, OnRefreshListener, OnLoadMoreListener {

    public final FilterFragment owner;

    public DetailActionCallback(FilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        FilterFragment fragment = this.owner;
        fragment.page = 0;
        fragment.requestData();
    }

    @Override
    public void accept(int position, Object item) {
        Fragment fragment = this.owner;
        // The item must be a VideoInfo2, or the cast throws ClassCastException.
        VideoInfo2 video = (VideoInfo2) item;
        // Videos whose review flag is false open VideoDetailActivity directly, and flagged ones go
        // through AppHelper.openDetail; both pass the video id.
        if (!video.review) {
            VideoDetailActivity.start(fragment.getActivity(), video.id);
        } else {
            AppHelper.openDetail(fragment.getActivity(), video.id);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        FilterFragment fragment = this.owner;
        ++fragment.page;
        fragment.requestData();
    }

}
