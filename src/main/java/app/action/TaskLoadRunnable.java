/*
 * Runnable for the downloaded-video pager, with two steps chosen by type. Type 0 queries completed
 * download tasks whose name starts with the activity's title, then posts a follow-up runnable to
 * the UI thread. Any other type hides the loading layout, fills the pager adapter with the loaded
 * list and moves to the start position. Type 0 writes videoList and the other type reads it,
 * leaving the adapter unchanged when the list is null or empty.
 */
package app.action;

import android.view.View;

import java.util.ArrayList;

import app.data.DownloadManager;
import app.net.AppHelper;
import app.ui.activity.PlayerPagerActivity;
import app.ui.list.VideoPagerAdapter;

public final class TaskLoadRunnable implements Runnable {
    public final int type;
    public final PlayerPagerActivity target;

    public TaskLoadRunnable(PlayerPagerActivity sw , int i) {
        this.target = sw;
        this.type = i;
    }

    @Override
    public final void run() {
        PlayerPagerActivity activity = this.target;
        switch(type) {
            case 0:
                int defaultPosition = PlayerPagerActivity.DEFAULT_POSITION;
                // Single quotes in the title are doubled for the SQL literal, so a title A'b gives
                // the pattern 'A''b%'. Results are ordered by sort and then by name.
                activity.videoList = DownloadManager.getDatabase().queryList("select * from VideoTaskItem where mName like '" + String.valueOf(activity.title).replace("'", "''") + "%' and mIsCompleted=1 order by sort ASC,mName ASC ");
                int debugBuild2 = 1000;
                if(AppHelper.isDebugBuild()) {
                    debugBuild2 = 300;
                }

                activity.runOnUiThread(new com.applovin.impl.adview.i_rmz9p_2(debugBuild2, 7, activity));
                break;
            default:
                activity.binding.loadingLayout.setVisibility(View.GONE);
                VideoPagerAdapter pagerAdapter2 = activity.pagerAdapter;
                ArrayList videoList = activity.videoList;
                pagerAdapter2.getClass();
                if (videoList != null && videoList.size() > 0) {
                    pagerAdapter2.items.clear();
                    pagerAdapter2.items.addAll(videoList);
                    pagerAdapter2.notifyDataSetChanged();
                }

                int startPosition = activity.startPosition;
                // An out-of-range start position, such as -1, or 5 with 3 items, falls back to 0
                // before the pager is moved without animation.
                if (startPosition < 0 || startPosition >= activity.pagerAdapter.getItemCount()) {
                    activity.startPosition = 0;
                }
                activity.binding.pagerView.setCurrentItem(activity.startPosition, false);
                break;
        }
    }
}
