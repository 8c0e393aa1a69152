/*
 * Click handler whose behaviour is fixed by an event code: code 0 posts a ChangeSourceEvent on the
 * default EventBus, and any other code makes a click do nothing.
 */
package app.filter;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import z.ju.ma.event.ChangeSourceEvent;

public final class EventPostClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click, so one instance always does the same
     * thing.
     */
    public final int eventCode;

    public EventPostClickListener(int eventCode) {
        this.eventCode = eventCode;
    }

    private final void ignoreView(View v) {
    }

    @Override
    public final void onClick(View it) {
        switch (eventCode)
        {
            case 0://触发切换源事件
                EventBus.getDefault().post(new ChangeSourceEvent());
                break;
            default:
                break;
        }
    }
}
