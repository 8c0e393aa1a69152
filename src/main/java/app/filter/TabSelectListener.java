/*
 * Handles tab selection for a filter tab row in FilterFragment (index 0) or HomeShortFragment (any
 * other index). On selection it takes the NameValue at the tab's position from the presenter's
 * i_mr9zp list and passes it to i_rzp9m. It then derives a position from the TabLayout's Integer
 * tag and posts a FilterChangeEvent with it on the default EventBus. Unselect and reselect change
 * nothing.
 */
package app.filter;

import com.google.android.gms.common.api.internal.i_m9prz_2;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import z.ju.ma.event.FilterChangeEvent;

import app.webstate.NameValue;


public final class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final int index;

    public final BaseViewFragment fragment;

    /**
     * The presenter's i_mr9zp field must hold an ArrayList of NameValue and its i_mr9pz field a
     * NameValue, as the casts in onTabSelected require.
     */
    public final i_m9prz_2 presenter;

    public final TabLayout tabLayout;

    public TabSelectListener(BaseViewFragment fragment, i_m9prz_2 presenter, TabLayout tabLayout, int index) {
        this.index = index;
        this.fragment = fragment;
        this.presenter = presenter;
        this.tabLayout = tabLayout;
    }

    private void restoreTabState(TabLayout.Tab tab) {
    }

    private void clearTabState(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int index = this.index;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position;
        i_m9prz_2 selector;
        String value;
        switch(this.index) {
            case 0: {
                selector = this.presenter;
                // The tab position indexes straight into the list, so the list needs at least as
                // many entries as the layout has tabs.
                NameValue selected = (NameValue) ((ArrayList) selector.i_mr9zp).get(tab.getPosition());
                selector.i_rzp9m(selected);
                Object tag = this.tabLayout.getTag();
                int noPosition = -1;
                // The tag must be a non-null Integer, or the cast or unboxing throws. Tag -1 posts
                // -1, and tag 0 sets FilterFragment's needsScroll flag and posts 0. Any other tag
                // posts the selected tab's position instead: tag 2 with the third tab selected
                // posts 2, and tag 5 with the first tab selected posts 0.
                position = ((Integer) tag).intValue();
                if (position != -1) {
                    if (position == 0) {
                        ((FilterFragment) this.fragment).needsScroll = true;
                        position = 0;
                    } else {
                        position = tab.getPosition();
                    }
                } else {
                    position = noPosition;
                }

                NameValue current = (NameValue) selector.i_mr9pz;
                value = current.value;
                EventBus.getDefault().post(new FilterChangeEvent(position));
                return;
            }
            default: {
                selector = this.presenter;
                NameValue selected = (NameValue) ((ArrayList) selector.i_mr9zp).get(tab.getPosition());
                selector.i_rzp9m(selected);
                Object tag = this.tabLayout.getTag();
                int noPosition = -1;
                position = ((Integer) tag).intValue();
                // Same rules as case 0, except that tag 0 sets HomeShortFragment's resetScroll
                // flag.
                if (position != -1) {
                    if (position == 0) {
                        ((HomeShortFragment) this.fragment).resetScroll = true;
                        position = 0;
                    } else {
                        position = tab.getPosition();
                    }
                } else {
                    position = noPosition;
                }

                NameValue current = (NameValue) selector.i_mr9pz;
                value = current.value;
                EventBus.getDefault().post(new FilterChangeEvent(position));
                return;
            }
        }
    }
}
