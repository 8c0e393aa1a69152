/*
 * Holds seven views of a play-source settings panel as final public fields: two LinearLayouts, an
 * EditText, three TextViews and a plain View. The constructor stores each one as given and
 * registers 0 observed local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PlaySourceSettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout changeLine;

    public final TextView clearDetailCacheView;

    public final EditText editText;

    public final TextView titleView;

    public final TextView playSourceView;

    public final LinearLayout passwordLayout;

    /**
     * Typed as a plain View, so a view of any kind may be passed here.
     */
    public final View lineView;

    public PlaySourceSettingsBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout changeLine, TextView clearDetailCacheView, EditText editText, TextView titleView, TextView playSourceView, LinearLayout passwordLayout, View lineView) {
        super(bindingComponent, root, 0);
        this.changeLine = changeLine;
        this.clearDetailCacheView = clearDetailCacheView;
        this.editText = editText;
        this.titleView = titleView;
        this.playSourceView = playSourceView;
        this.passwordLayout = passwordLayout;
        this.lineView = lineView;
    }

}
