/*
 * Supplies a ViewPager2 with one fragment per article in the public list. Each fragment is built
 * fresh, with a Bundle carrying that article's url and sort description plus the title and source
 * shared by the whole adapter. Callers fill the list and set title and source before the pager
 * asks for pages. Nothing here tells the pager when the list changes.
 */
package app.ui.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import z.ju.ma.model.ArticleModel;
import app.ui.activity.DetailActivity2;
import app.filter.OnlineVideoFragment;

public final class ArticlePagerAdapter extends FragmentStateAdapter
{
    public final ArrayList<ArticleModel> articles = new ArrayList<>();
    public String title;
    public String source;

    public ArticlePagerAdapter(DetailActivity2 activity)
    {
        super(activity);
    }

    @Override
    public final int getItemCount()
    {
        return articles == null ? 0 : articles.size();
    }

    @Override
    public final Fragment createFragment(int position)
    {
        String url = articles.get(position).url;
        String desc = articles.get(position).sort_desc;
        // Title and source are read when each page is created, so a page created after these
        // fields change gets the new values while pages built earlier keep the old ones.
        String title = this.title;
        String source = this.source;
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("sortDesc", desc);
        args.putString("title", title);
        args.putInt("position", position);
        args.putString("source", source);
        Fragment fragment = new OnlineVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
