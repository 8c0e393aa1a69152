/*
 * Switches the bottom-navigation tabs of UpdateCheckActivity. The fixed tabIndex picks one of four
 * fragments to show, and the other three are hidden in the same transaction. Then all four nav
 * icons and all four labels are reset, so only the chosen tab looks selected. Index 0 shows
 * shareFragment, 1 shows menuFragment, 2 shows updateFragment, and any other value shows
 * pageFragment.
 */
package app.action;

import android.view.View;

import yingshidaquan.non_market.R;

import app.ui.activity.UpdateCheckActivity;

public final class MainTabClickListener implements View.OnClickListener {

    public final int tabIndex;
    public final UpdateCheckActivity activity;

    public MainTabClickListener(UpdateCheckActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UpdateCheckActivity activity = this.activity;
        // Every branch sets all four fragments, icons and label colors, so the result depends only
        // on tabIndex and never on the tab shown before.
        switch (tabIndex) {
            case 0:
                // commitAllowingStateLoss lets the switch go through even after the activity has
                // saved its state, where commit() would throw; a change made then can be lost if
                // the activity is restored.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .show(activity.shareFragment)
                        .hide(activity.menuFragment)
                        .hide(activity.updateFragment)
                        .hide(activity.pageFragment)
                        .commitAllowingStateLoss();
                // Each nav icon has one alternate drawable, used only in the branch for its own
                // tab. Here the home icon takes its alternate, while rank, film and me get the
                // drawables the other branches also use for them.
                activity.binding.ivNavHome.setImageResource(R.drawable.ezo0rse90);
                activity.binding.ivNavRank.setImageResource(R.drawable.at);
                activity.binding.ivNavFilm.setImageResource(R.drawable.uo0vua92);
                activity.binding.ivNavMe.setImageResource(R.drawable.ffwo0zg);
                // Only the chosen tab's label gets home_nav_tab_text_sel; the other three are
                // reset to home_nav_tab_text_nor.
                activity.binding.tvNavHome.setTextColor(activity.getColor(R.color.home_nav_tab_text_sel));
                activity.binding.tvNavRank.setTextColor(activity.getColor(R.color.home_nav_tab_text_nor));
                activity.binding.tvNavFilm.setTextColor(activity.getColor(R.color.home_nav_tab_text_nor));
                activity.binding.tvNavMe.setTextColor(activity.getColor(R.color.home_nav_tab_text_nor));
                break;
            case 1:
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .hide(activity.shareFragment)
                        .show(activity.menuFragment)
                        .hide(activity.updateFragment)
                        .hide(activity.pageFragment)
                        .commitAllowingStateLoss();
                // The rank icon takes its alternate drawable here, and home goes back to the
                // drawable used outside tab 0.
                activity.binding.ivNavHome.setImageResource(R.drawable.bvkzb14);
                activity.binding.ivNavRank.setImageResource(R.drawable.snaxm);
                activity.binding.ivNavFilm.setImageResource(R.drawable.uo0vua92);
                activity.binding.ivNavMe.setImageResource(R.drawable.ffwo0zg);
                activity.binding.tvNavHome.setTextColor(activity.getColor(R.color.home_nav_tab_text_nor));
                activity.binding.tvNavRank.setTextColor(activity.getColor(R.color.home_nav_tab_text_sel));
                activity.binding.tvNavFilm.setTextColor(activity.getColor(R.color.home_nav_tab_text_nor));
                activity.binding.tvNavMe.setTextColor(activity.getColor(R.color.home_nav_tab_text_nor));
                break;
            case 2:
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .hide(activity.shareFragment)
                        .hide(activity.menuFragment)
                        .show(activity.updateFragment)
                        .hide(activity.pageFragment)
                        .commitAllowingStateLoss();
                // Only the film icon uses its alternate drawable in this branch.
                activity.binding.ivNavHome.setImageResource(R.drawable.bvkzb14);
                activity.binding.ivNavRank.setImageResource(R.drawable.at);
                activity.binding.ivNavFilm.setImageResource(R.drawable.ugoo00yzr38);
                activity.binding.ivNavMe.setImageResource(R.drawable.ffwo0zg);
                activity.binding.tvNavHome.setTextColor(activity.getColor(R.color.home_nav_tab_text_nor));
                activity.binding.tvNavRank.setTextColor(activity.getColor(R.color.home_nav_tab_text_nor));
                activity.binding.tvNavFilm.setTextColor(activity.getColor(R.color.home_nav_tab_text_sel));
                activity.binding.tvNavMe.setTextColor(activity.getColor(R.color.home_nav_tab_text_nor));
                break;
            // The default branch covers 3 and every other value outside 0 to 2.
            default:
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .hide(activity.shareFragment)
                        .hide(activity.menuFragment)
                        .hide(activity.updateFragment)
                        .show(activity.pageFragment)
                        .commitAllowingStateLoss();
                activity.binding.ivNavHome.setImageResource(R.drawable.bvkzb14);
                activity.binding.ivNavRank.setImageResource(R.drawable.at);
                activity.binding.ivNavFilm.setImageResource(R.drawable.uo0vua92);
                // The me icon's alternate drawable appears only in this branch.
                activity.binding.ivNavMe.setImageResource(R.drawable.oo00uqt);
                activity.binding.tvNavHome.setTextColor(activity.getColor(R.color.home_nav_tab_text_nor));
                activity.binding.tvNavRank.setTextColor(activity.getColor(R.color.home_nav_tab_text_nor));
                activity.binding.tvNavFilm.setTextColor(activity.getColor(R.color.home_nav_tab_text_nor));
                activity.binding.tvNavMe.setTextColor(activity.getColor(R.color.home_nav_tab_text_sel));
                break;
        }
    }
}
