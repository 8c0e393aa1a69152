/*
 * Abstract binding that keeps eight views of an item layout in final fields: five
 * AppCompatTextViews, two ConstraintLayouts and one ImageView, all supplied by the subclass
 * constructor. Nothing is observed, because the base class is given 0 local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ReviewItemBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int includeId = 0;
    public final androidx.appcompat.widget.AppCompatTextView desc2Text;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView descText;
    public final androidx.appcompat.widget.AppCompatTextView tagText;
    public final androidx.constraintlayout.widget.ConstraintLayout normalLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout reviewLayout;
    public final androidx.appcompat.widget.AppCompatTextView title2Text;
    public final ImageView iconView;

    /**
     * Parameter names map to fields as tvTitle to titleText, tvtitle2 to title2Text and normal to
     * normalLayout, so a subclass must pass views in this parameter order, not in field order.
     */
    public ReviewItemBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, androidx.appcompat.widget.AppCompatTextView desc, androidx.appcompat.widget.AppCompatTextView tvTitle, ImageView icon, androidx.constraintlayout.widget.ConstraintLayout normal, androidx.constraintlayout.widget.ConstraintLayout reviewLayout, androidx.appcompat.widget.AppCompatTextView tag, androidx.appcompat.widget.AppCompatTextView tvtitle2, androidx.appcompat.widget.AppCompatTextView desc2) {
        // Zero local fields means no observable is registered with the base class.
        super(bindingComponent, root, 0);
        this.descText = desc;
        this.titleText = tvTitle;
        this.iconView = icon;
        this.normalLayout = normal;
        this.reviewLayout = reviewLayout;
        this.tagText = tag;
        this.title2Text = tvtitle2;
        this.desc2Text = desc2;
    }

}
