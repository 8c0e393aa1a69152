/*
 * TextItemAdapter's row holder; onCreateViewHolder fills binding right after construction, and
 * onBindViewHolder uses its textView.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextViewBindingBase;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public TextViewBindingBase binding;

    public TextItemHolder(View view) {
        super(view);
    }
}
