/*
 * RecyclerView row holder whose label and icon start null, so the creating adapter must assign
 * them.
 */
package app.speed.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconItemHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public ImageView icon;

    public IconItemHolder(View itemView) {
        super(itemView);
    }
}
