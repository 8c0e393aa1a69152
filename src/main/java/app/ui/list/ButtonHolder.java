/*
 * RecyclerView row holder; its ConstraintTextBindingBase stays null until whoever creates the
 * holder assigns it.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConstraintTextBindingBase;

public final class ButtonHolder extends RecyclerView.ViewHolder {
    public ConstraintTextBindingBase binding;

    public ButtonHolder(View view) {
        super(view);
    }
}
