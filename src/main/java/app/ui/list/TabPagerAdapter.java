/*
 * Backs a tab pager whose titles and page count come from the tabs list. That list starts null and
 * must be assigned before the pager queries it. Every page is a new fragment with an empty
 * argument Bundle, so pages get none of their tab's data.
 */
package app.ui.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.filter.ShortRankFragment;
import z.ju.ma.model.AppConfig;

public final class TabPagerAdapter extends FragmentPagerAdapter
{
    public ArrayList<AppConfig.ListDTO> tabs;

    public TabPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public final String getPageTitle(int position)
    {
        return tabs.get(position).name;
    }

    @Override
    public final int getCount()
    {
        return tabs.size();
    }

    @Override
    public final Fragment getItem(int position)
    {
        Bundle args = new Bundle();
        Fragment fragment = new ShortRankFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
