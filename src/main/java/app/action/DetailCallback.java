/*
 * Routes results from DetailActivity2's pickers back into the activity. The kind given at
 * construction picks the branch, and the int passed to accept is the chosen position. Choosing an
 * episode moves the episode list, the pager and the saved history to that index. A download
 * request starts at once on API 29 and above, and otherwise waits for a storage permission
 * request. Any other kind switches the play source.
 */
package app.action;

import android.view.View;
import android.os.Build;

import com.google.android.exoplayer3.ui.i_rp9mz_2;

import app.media3.MultiHolder;
import app.callback4.ResultCallback;
import storage.StorageResultCallback;
import yingshidaquan.non_market.R;
import z.ju.ma.model.ArticleModel;
import app.ui.activity.DetailActivity2;

public final class DetailCallback implements ResultCallback {
    public final DetailActivity2 activity;
    /**
     * 0 means an episode was chosen, 1 a download was requested, and any other value a source
     * switch.
     */
    public final int kind;

    public DetailCallback(DetailActivity2 detailActivity2, int i) {
        this.kind = i;
        this.activity = detailActivity2;
    }

    @Override // app.callback4.ResultCallback
    public final void accept(int i, Object obj) {
        switch (this.kind) {
            case 0:
                DetailActivity2 detailActivity2 = this.activity;
                // The index is written to both the activity and the episode adapter before the
                // refresh, so the highlighted row matches the playing episode.
                detailActivity2.episodeIndex = i;
                i_rp9mz_2 episodeAdapter = detailActivity2.episodeAdapter;
                episodeAdapter.i_rmz9p = i;
                episodeAdapter.notifyDataSetChanged();
                detailActivity2.scrollToCurrentPosition(detailActivity2.binding.rv);
                detailActivity2.isPageReady = true;
                detailActivity2.binding.pager.setCurrentItem(i, false);
                detailActivity2.binding.flAdplaceholder.setVisibility(View.GONE);
                detailActivity2.videoName = detailActivity2.videoDetail.name;
                // Resetting startPosition means saveHistory records the newly chosen episode at
                // position 0.
                detailActivity2.startPosition = 0L;
                detailActivity2.saveHistory();
                return;
            case 1:
                DetailActivity2 detailActivity22 = this.activity;
                int i2 = DetailActivity2.DEFAULT_POSITION;
                ArticleModel articleModel = (ArticleModel) obj;
                // scoped storage from Android 10 needs no storage permission
                if (Build.VERSION.SDK_INT >= 29) {
                    detailActivity22.startDownload(articleModel, i);
                    return;
                } else {
                    // Below API 29 the download waits for the permission result.
                    // StorageResultCallback receives the activity, the index and the article it
                    // needs to act on that result.
                    MultiHolder.getInstance().requestPermissions(detailActivity22, detailActivity22.getString(R.string.requet_store_permission), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, new StorageResultCallback(this.activity, i, articleModel));
                    return;
                }
            default:
                DetailActivity2 detailActivity23 = this.activity;
                int i3 = DetailActivity2.DEFAULT_POSITION;
                detailActivity23.switchSource(i);
                return;
        }
    }
}
