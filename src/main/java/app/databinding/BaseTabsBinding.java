package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_rmpz9_2;
import androidx.databinding.i_rzpm9_2;
import androidx.viewpager.widget.ViewPager;

import com.lanlato.base.view.EmptyView;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabsBinding extends i_rzpm9_2 {
    public final ConstraintLayout collapsingLayout;
    public final EmptyView emptyView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Each parameter has a distinct type, so passing them out of order fails to compile.
     */
    public BaseTabsBinding(i_rmpz9_2 dataBindingComponent, View view, EmptyView emptyView, TabLayout tabLayout, ConstraintLayout constraintLayout, ViewPager viewPager) {
        super(0, view, dataBindingComponent);
        this.emptyView = emptyView;
        this.tabLayout = tabLayout;
        this.collapsingLayout = constraintLayout;
        this.viewPager = viewPager;
    }
}
