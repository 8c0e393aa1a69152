/*
 * Abstract binding for a file list row, holding its checkbox, two images and two text views, all
 * final and set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    
    public final CheckBox checkBox;

    public final ImageView imageView;

    public final ImageView moreImage;

    public final TextView titleText;

    public final TextView sizeText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public FileItemBaseBinding(DataBindingComponent _bindingComponent, View _root
        ,CheckBox checkBox,ImageView imageView,ImageView moreImage,TextView titleText,TextView sizeText
    ) {
        // Passes 0 local fields, the same value LOCAL_FIELD_COUNT holds, so ViewDataBinding keeps
        // no field listeners for this binding.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.moreImage = moreImage;
        this.titleText = titleText;
        this.sizeText = sizeText;
    }
}
