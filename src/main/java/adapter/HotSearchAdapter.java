package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.callback4.ResultCallback;
import z.ju.ma.model.VideoInfo2;

/**
 * The search screen's hot-search grid: one row per VideoInfo2, showing its name. A tap hands the
 * name to activity (SearchActivity's ItemSelectCallback kind 1), which searches for it. payload
 * is the screen's second row callback.
 */
public final class HotSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public List items;
    public ResultCallback activity;
    public Object payload;

    public HotSearchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setSingleLine(true);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoInfo2 item = (VideoInfo2) items.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText((position + 1) + ". " + item.name);
        textView.setOnClickListener(view -> {
            if (activity != null) {
                activity.accept(position, item.name);
            }
        });
    }
}
