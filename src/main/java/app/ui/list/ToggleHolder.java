/*
 * RecyclerView row holder that pairs a ListItemBaseBinding with an owner object. Its view is the
 * binding's root, and both final fields are fixed when the holder is created.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemBaseBinding;

public final class ToggleHolder extends RecyclerView.ViewHolder {
    public final ListItemBaseBinding binding;
    public final com.google.android.material.internal.i_rz9pm_2 activity;

    public ToggleHolder(com.google.android.material.internal.i_rz9pm_2 owner, ListItemBaseBinding listItemBaseBinding) {
        super(listItemBaseBinding.getRoot());
        this.activity = owner;
        this.binding = listItemBaseBinding;
    }
}
