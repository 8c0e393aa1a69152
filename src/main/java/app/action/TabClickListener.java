/*
 * Drives a four-tab bottom navigation on UpdateActivity, plus one extra kind that clears loading
 * state. Each tab case runs a single fragment transaction that shows one fragment and hides the
 * rest, then sets every icon and label so that exactly one is styled selected. The fragments,
 * binding and update dialog all live on the activity, so the listener holds no state beyond its
 * tab index and host.
 */
package app.action;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import yingshidaquan.non_market.R;

import app.ui.activity.UpdateActivity;

/**
 * Tabs 0 to 3 each show one fragment and hide the other three: 0 is checker, 1 is installer, 2 is
 * progressListener, and 3 is pageFragment. Icons and labels are restyled to match. Any other value
 * hides the loading view and clears the progress dialog's content listener instead of switching
 * tabs.
 */
public final class TabClickListener implements View.OnClickListener {
    /**
     * Read on every click, so a listener built for one tab always switches to that tab whichever
     * view it is attached to.
     */
    public final int tab;
    public final UpdateActivity host;

    public TabClickListener(UpdateActivity updateActivity, int i) {
        this.tab = i;
        this.host = updateActivity;
    }

    @Override
    public final void onClick(View view) {
        UpdateActivity act = this.host;
        switch (this.tab) {
            case 0: {
                int i = UpdateActivity.DEFAULT_POSITION;
                // show and hide only change visibility and leave the fragments added, so their
                // state survives tab switches.
                FragmentManager fm = act.getSupportFragmentManager();
                FragmentTransaction tx = fm.beginTransaction();
                tx.show(act.checker);
                tx.hide(act.installer);
                tx.hide(act.progressListener);
                tx.hide(act.pageFragment);
                // commitAllowingStateLoss lets the switch go through even after the activity has
                // saved its state, but the change can be lost if the activity is later restored.
                tx.commitAllowingStateLoss();
                // Every icon and label is set on each click, not just the old and new tab, so the
                // bar is correct whichever tab was shown before.
                act.binding.icon1.setImageResource(R.drawable.ic_tab1_selected);
                act.binding.icon2.setImageResource(R.drawable.ic_tab2_normal);
                act.binding.icon3.setImageResource(R.drawable.ic_tab3_normal);
                act.binding.icon4.setImageResource(R.drawable.ic_tab4_normal);
                // Context.getColor(int) requires API level 23 or higher.
                act.binding.label1.setTextColor(act.getColor(R.color.home_nav_tab_text_sel));
                act.binding.label2.setTextColor(act.getColor(R.color.home_nav_tab_text_nor));
                act.binding.label3.setTextColor(act.getColor(R.color.home_nav_tab_text_nor));
                act.binding.label4.setTextColor(act.getColor(R.color.home_nav_tab_text_nor));
                return;
            }
            // Tab 1 mirrors tab 0, with installer shown and the second icon and label selected.
            case 1: {
                int i2 = UpdateActivity.DEFAULT_POSITION;
                FragmentManager fm = act.getSupportFragmentManager();
                FragmentTransaction tx = fm.beginTransaction();
                tx.hide(act.checker);
                tx.show(act.installer);
                tx.hide(act.progressListener);
                tx.hide(act.pageFragment);
                tx.commitAllowingStateLoss();
                act.binding.icon1.setImageResource(R.drawable.ic_tab1_normal);
                act.binding.icon2.setImageResource(R.drawable.ic_tab2_selected);
                act.binding.icon3.setImageResource(R.drawable.ic_tab3_normal);
                act.binding.icon4.setImageResource(R.drawable.ic_tab4_normal);
                act.binding.label1.setTextColor(act.getColor(R.color.home_nav_tab_text_nor));
                act.binding.label2.setTextColor(act.getColor(R.color.home_nav_tab_text_sel));
                act.binding.label3.setTextColor(act.getColor(R.color.home_nav_tab_text_nor));
                act.binding.label4.setTextColor(act.getColor(R.color.home_nav_tab_text_nor));
                return;
            }
            // The hides come before the show here; each targets a different fragment, and the
            // transaction commits as one unit, so the order does not change the result.
            case 2: {
                int i3 = UpdateActivity.DEFAULT_POSITION;
                FragmentManager fm = act.getSupportFragmentManager();
                FragmentTransaction tx = fm.beginTransaction();
                tx.hide(act.checker);
                tx.hide(act.installer);
                tx.hide(act.pageFragment);
                tx.show(act.progressListener);
                tx.commitAllowingStateLoss();
                act.binding.icon1.setImageResource(R.drawable.ic_tab1_normal);
                act.binding.icon2.setImageResource(R.drawable.ic_tab2_normal);
                act.binding.icon3.setImageResource(R.drawable.ic_tab3_selected);
                act.binding.icon4.setImageResource(R.drawable.ic_tab4_normal);
                act.binding.label1.setTextColor(act.getColor(R.color.home_nav_tab_text_nor));
                act.binding.label2.setTextColor(act.getColor(R.color.home_nav_tab_text_nor));
                act.binding.label3.setTextColor(act.getColor(R.color.home_nav_tab_text_sel));
                act.binding.label4.setTextColor(act.getColor(R.color.home_nav_tab_text_nor));
                return;
            }
            // Tab 3 shows pageFragment and selects the fourth icon and label.
            case 3: {
                int i4 = UpdateActivity.DEFAULT_POSITION;
                FragmentManager fm = act.getSupportFragmentManager();
                FragmentTransaction tx = fm.beginTransaction();
                tx.hide(act.checker);
                tx.hide(act.installer);
                tx.hide(act.progressListener);
                tx.show(act.pageFragment);
                tx.commitAllowingStateLoss();
                act.binding.icon1.setImageResource(R.drawable.ic_tab1_normal);
                act.binding.icon2.setImageResource(R.drawable.ic_tab2_normal);
                act.binding.icon3.setImageResource(R.drawable.ic_tab3_normal);
                act.binding.icon4.setImageResource(R.drawable.ic_tab4_selected);
                act.binding.label1.setTextColor(act.getColor(R.color.home_nav_tab_text_nor));
                act.binding.label2.setTextColor(act.getColor(R.color.home_nav_tab_text_nor));
                act.binding.label3.setTextColor(act.getColor(R.color.home_nav_tab_text_nor));
                act.binding.label4.setTextColor(act.getColor(R.color.home_nav_tab_text_sel));
                return;
            }
            default:
                // This reads host again and gets the same reference as act.
                UpdateActivity act2 = this.host;
                // GONE, so the loading view also stops taking layout space.
                act2.binding.loadingView.setVisibility(View.GONE);
                // Removing the listener leaves the dialog's content view with no click handling;
                // the dialog itself is not dismissed here.
                act2.updateDialog.contentView.setOnClickListener(null);
                return;
        }
    }
}
