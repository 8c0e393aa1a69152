/*
 * Lists playback speed strings for a SpeedDialog2 and highlights the row whose numeric value
 * equals the dialog's currentSpeed. Each label gets a SpeedClickListener with action 0 and this
 * adapter as target. Rows are built as SpeedItemHolder, and their label is looked up in
 * onCreateViewHolder.
 */
package app.speed.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dorrivio.av.R;

import java.util.ArrayList;

public final class SpeedAdapter extends RecyclerView.Adapter {
    public final SpeedDialog2 controller;
    public final ArrayList speeds;
    /**
     * Position of the last bound row that matched the current speed; it is set only during binding
     * and never reset.
     */
    public int selectedIndex;

    public SpeedAdapter(SpeedDialog2 controller, ArrayList speeds) {
        super();
        this.controller = controller;
        this.speeds = speeds;
    }

    @Override
    public final int getItemCount() {
        // A null list is shown as empty.
        if (speeds == null) {
            return 0;
        }
        return speeds.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            String item = (String) speeds.get(position);
            SpeedItemHolder viewHolder = (SpeedItemHolder) holder;
            // Comparing parsed floats lets "1" and "1.0" match. Unparseable text or a null
            // currentSpeed throws an exception, which is caught below and leaves that row's text
            // and listener unset for this bind.
            if (Float.parseFloat(controller.currentSpeed) == Float.parseFloat(item)) {
                selectedIndex = position;
                viewHolder.label.setTextColor(0xFFFF7000);
            } else {
                viewHolder.label.setTextColor(Color.WHITE);
            }
            viewHolder.label.setText(item);
            viewHolder.label.setOnClickListener(new SpeedClickListener(position, 0, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = controller.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.av_item_dialog_speed_list, parent, false);
        SpeedItemHolder holder = new SpeedItemHolder(view);
        holder.label = (TextView) view.findViewById(R.id.tv);
        return holder;
    }
}
