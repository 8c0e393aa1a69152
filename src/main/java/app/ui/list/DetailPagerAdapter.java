/*
 * Feeds a tab strip and pager from the public tab list. Each tab's name becomes its page title,
 * and each page is a new list fragment given the tab's position, id and name in a Bundle. Callers
 * must fill the list before the pager queries it, since the count and the titles read it directly.
 */
package app.ui.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.filter.VideoListFragment;
import z.ju.ma.model.AppConfig;

public final class DetailPagerAdapter extends FragmentPagerAdapter
{
    public final ArrayList<AppConfig.ListDTO> tabs = new ArrayList<>();

    public DetailPagerAdapter(FragmentManager fm)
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
        // Concatenating with an empty string turns the id into a String whatever its declared
        // type, so the fragment reads it with getString.
        String id = tabs.get(position).id + "";
        String tab = tabs.get(position).name;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("id", id);
        args.putString("tab", tab);
        Fragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
