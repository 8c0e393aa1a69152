/*
 * Keeps one row's label TextView and RadioButton together; both are fixed when the holder is
 * constructed.
 */
package app.parcel;

import android.widget.RadioButton;
import android.widget.TextView;

public final class RadioItemHolder {
    public final TextView label;
    public final RadioButton radioButton;

    public RadioItemHolder(TextView textView, RadioButton radioButton) {
        this.label = textView;
        this.radioButton = radioButton;
    }
}
