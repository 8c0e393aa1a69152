/*
 * Holds a RelativeLayout, a ViewPager2 and the root ConstraintLayout as final public fields,
 * assigned from the constructor. The constructor registers 0 observed local fields with
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBaseBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout loadingLayout;


    public final ViewPager2 pagerView;

    public final ConstraintLayout rootLayout;

    public ViewPagerBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RelativeLayout loadingLayout, ViewPager2 pagerView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.loadingLayout = loadingLayout;
        this.pagerView = pagerView;
        this.rootLayout = rootLayout;
    }


}
