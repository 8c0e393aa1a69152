/*
 * Forwards a row click to the result callback stored in the owning list adapter's payload, passing
 * the row position and its video model; nothing happens when no callback is set. Both kind
 * branches behave the same, so the kind value does not change the outcome.
 */
package app.ui.list;

import android.view.View;

import app.callback4.ResultCallback;
import z.ju.ma.model.VideoInfo2;

public final class ItemClickListener implements View.OnClickListener
{
    public final ListAdapter owner;
    public final VideoInfo2 item;
    public final int position;
    public final int kind;

    public ItemClickListener(ListAdapter owner, VideoInfo2 item, int position, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    final public void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                // The payload is read on each click, so it can be assigned after the listener is
                // attached.
                ResultCallback callback = (ResultCallback) owner.payload;
                if (callback != null)
                {
                    callback.accept(position, item);
                }
                break;
            default:
                ResultCallback callback2 = (ResultCallback) owner.payload;
                if (callback2 != null)
                {
                    callback2.accept(position, item);
                }
                break;
        }
    }
}
