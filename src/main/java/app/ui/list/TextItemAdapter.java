/*
 * Shows each element of items as one clickable text row. onCreateViewHolder inflates a
 * TextViewBindingBase and stores it on a TextItemHolder. onBindViewHolder then sets the row's text
 * and gives it a SpeedClickListener built from the position, the constant 1 and the holder.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextViewBindingBase;
import app.speed.dialog.SpeedClickListener;

import java.util.List;

import yingshidaquan.non_market.R;

public final class TextItemAdapter extends RecyclerView.Adapter {
    public List items;

    @Override
    public final int getItemCount() {
        List list = this.items;
        // A null list counts as empty, so the adapter can be attached before items is set.
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        TextItemHolder textItemHolder = (TextItemHolder) viewHolder;
        // Each element is cast to CharSequence, so items must hold text values such as String.
        textItemHolder.binding.textView.setText((CharSequence) items.get(position));
        textItemHolder.binding.textView.setOnClickListener(new SpeedClickListener(position, 1, textItemHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        TextViewBindingBase textViewBindingBase = (TextViewBindingBase) DataBindingUtil.inflate(from, R.layout.wicg53, viewGroup, false);
        TextItemHolder textItemHolder = new TextItemHolder(textViewBindingBase.getRoot());
        textItemHolder.binding = textViewBindingBase;
        return textItemHolder;
    }
}
