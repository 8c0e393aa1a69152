/*
 * Feeds a HomeShortFragment's refresh, load-more and item clicks into its shared page counter and
 * list loader, and into detail navigation.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import app.callback4.ResultCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.net.AppHelper;
import z.ju.ma.model.VideoInfo2;
import app.ui.activity.DetailActivity2;

public final class VideoActions implements OnRefreshListener, OnLoadMoreListener, ResultCallback {
    public final HomeShortFragment host;

    public VideoActions(HomeShortFragment host) {
        this.host = host;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts paging at page 0 before loading.
        host.page = 0;
        host.loadList();
    }

    @Override
    public void accept(int index, Object data) {
        Fragment fragment = host;
        fragment.getClass();
        // The cast requires data to be a VideoInfo2; anything else throws ClassCastException.
        VideoInfo2 video = (VideoInfo2) data;
        // Videos flagged review go through AppHelper.openDetail; the rest open DetailActivity2 by
        // id.
        if(!video.review) {
            DetailActivity2.launch(fragment.getActivity(), video.id);
        } else{
            AppHelper.openDetail(fragment.getActivity(), video.id);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more advances the page first, so from page 2 the load asks for page 3.
        host.page++;
        host.loadList();
    }
}
