/*
 * Holds the views of a tabbed screen: an empty-state view, a TabLayout, a collapsing
 * ConstraintLayout and a ViewPager. The constructor passes the root to ViewDataBinding with no
 * observed fields. The parameter order differs from the field declarations, so callers must match
 * the parameters, not the fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanlato.base.view.EmptyView;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabsBinding extends ViewDataBinding {
    public final ConstraintLayout collapsingLayout;
    public final EmptyView emptyView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public BaseTabsBinding(DataBindingComponent dataBindingComponent, View view, EmptyView emptyView, TabLayout tabLayout, ConstraintLayout constraintLayout, ViewPager viewPager) {
        super(dataBindingComponent, view, 0);
        this.emptyView = emptyView;
        this.tabLayout = tabLayout;
        this.collapsingLayout = constraintLayout;
        this.viewPager = viewPager;
    }
}
