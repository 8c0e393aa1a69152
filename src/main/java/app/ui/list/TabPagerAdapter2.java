/*
 * Supplies pager pages from a list of AppConfig.ListDTO entries. Each page is titled with the
 * entry's name and backed by a new RankListFragment.
 */
package app.ui.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.filter.RankListFragment;
import z.ju.ma.model.AppConfig;

public final class TabPagerAdapter2 extends FragmentPagerAdapter {
    /**
     * Left null by the constructor, so it must be set before the pager calls getCount or
     * getPageTitle.
     */
    public ArrayList tabs;

    @Override
    public final String getPageTitle(int i) {
        return ((AppConfig.ListDTO) this.tabs.get(i)).name;
    }

    @Override
    public final int getCount() {
        return this.tabs.size();
    }

    @Override
    public final Fragment getItem(int i) {
        // The id becomes text through concatenation, so id 42 at position 3 yields the arguments
        // position=3 and id "42".
        String str = ((AppConfig.ListDTO) this.tabs.get(i)).id + "";
        Bundle bundle = new Bundle();
        bundle.putInt("position", i);
        bundle.putString("id", str);
        RankListFragment rankListFragment = new RankListFragment();
        rankListFragment.setArguments(bundle);
        return rankListFragment;
    }

    public TabPagerAdapter2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
