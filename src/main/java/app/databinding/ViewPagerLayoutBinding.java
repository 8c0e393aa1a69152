/*
 * Holds the three views of a paging layout, an empty-state view, a ConstraintLayout and a
 * ViewPager, as final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.lanlato.base.view.EmptyView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {


    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ViewPager viewPager;

    public ViewPagerLayoutBinding(DataBindingComponent _bindingComponent, View _root, EmptyView emptyView,
            ConstraintLayout layout, ViewPager viewPager) {
        // Passing 0 declares no observable local fields, so nothing here reacts to data changes.
        super(_bindingComponent, _root, 0);


        this.emptyView = emptyView;
        this.layout = layout;
        this.viewPager = viewPager;
    }
}
