/*
 * Pager adapter that creates one LocalVideoFragment per VideoTaskItem in items. Each fragment
 * receives the item's file path, name and page index as arguments under the keys filepath, title
 * and position. A null list gives zero pages.
 */
package app.ui.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.filter.LocalVideoFragment;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.ArrayList;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.activity.BaseActivity;

public final class VideoPagerAdapter extends FragmentStateAdapter {
    public ArrayList items;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        VideoTaskItem videoTaskItem;
        ArrayList items = this.items;
        // A null list or an index outside it falls back to a new VideoTaskItem built with "", so a
        // fragment is still returned.
        if (items != null && i >= 0 && i < items.size()) {
            videoTaskItem = (VideoTaskItem) this.items.get(i);
        } else {
            videoTaskItem = new VideoTaskItem("");
        }
        String filePath = videoTaskItem.getFilePath();
        String mName = videoTaskItem.mName;
        Bundle bundle = new Bundle();
        bundle.putString("filepath", filePath);
        bundle.putString("title", mName);
        bundle.putInt("position", i);
        LocalVideoFragment localVideoFragment = new LocalVideoFragment();
        localVideoFragment.setArguments(bundle);
        return localVideoFragment;
    }

    /**
     * The given activity hosts the pager's fragments.
     */
    public VideoPagerAdapter(BaseActivity baseActivity) {
        super(baseActivity);
    }
}
