package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Loading layout, pager and root layout, each final and assigned once in the constructor.
 */
public abstract class ViewPagerBaseBinding extends androidx.databinding.i_rzpm9_2 {

    public final RelativeLayout loadingLayout;


    public final ViewPager2 pagerView;

    public final ConstraintLayout rootLayout;

    public ViewPagerBaseBinding(androidx.databinding.i_rmpz9_2 bindingComponent, View root, RelativeLayout loadingLayout, ViewPager2 pagerView, ConstraintLayout rootLayout) {
        super(0, root, bindingComponent);
        this.loadingLayout = loadingLayout;
        this.pagerView = pagerView;
        this.rootLayout = rootLayout;
    }


}
