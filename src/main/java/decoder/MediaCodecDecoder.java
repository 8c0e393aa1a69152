package decoder;

import org.greenrobot.eventbus.EventBus;

import helper.TimerTaskRunner;
import z.ju.ma.event.ChangeSourceEvent;

/**
 * UI-thread step of helper.TimerTaskRunner kind 5 (app.ui.activity.DetailActivity2): the source
 * has not started playing within 30 ticks, so a ChangeSourceEvent asks the page to move on to the
 * next source.
 */
public final class MediaCodecDecoder implements Runnable {
    public final TimerTaskRunner runner;
    public final int kind;

    public MediaCodecDecoder(TimerTaskRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new ChangeSourceEvent());
    }
}
