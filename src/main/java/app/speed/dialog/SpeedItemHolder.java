/*
 * Row holder for one speed label; label starts null and is set by SpeedAdapter.onCreateViewHolder.
 */
package app.speed.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SpeedItemHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public SpeedItemHolder(View itemView) {
        super(itemView);
    }
}
