/*
 * Stores final references to eight views of one layout: seven are passed in by the subclass, and
 * update is looked up from the root view by id during construction.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class SettingsBindingBase extends androidx.databinding.ViewDataBinding {

    public SettingsBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , CheckBox cb
        , RelativeLayout download
        , RelativeLayout feedback
        , LinearLayout score
        , TextView tvTitle
        , RelativeLayout title
        , TextView version
        ) {
        super(_bindingComponent, _root, 0);
        this.cb = cb;
        this.download = download;
        this.feedback = feedback;
        this.score = score;
        this.tvTitle = tvTitle;
        this.title = title;
        this.version = version;
        // findViewById returns null when the root holds no view with this id, so update may be
        // null while the other fields hold whatever the caller passed.
        this.update = _root.findViewById(yingshidaquan.non_market.R.id.update);
    }
    public final android.widget.RelativeLayout update;
    public final android.widget.CheckBox cb;
    public final android.widget.RelativeLayout download;
    public final android.widget.RelativeLayout feedback;
    public final android.widget.LinearLayout score;
    public final android.widget.TextView tvTitle;
    public final android.widget.RelativeLayout title;
    public final android.widget.TextView version;
}
