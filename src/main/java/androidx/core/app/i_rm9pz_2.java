package androidx.core.app;

import app.download.TaskWorker;
import app.ffmpeg.FFmpegSession;
import app.media.hls.Chunk;
import app.speed.dialog.SpeedAdapter;
import app.speed.dialog.SpeedDialog2;
import cn.dorrivio.av.controller.view.AvTitleView;
import java.util.Date;

/**
 * The app's task that runs an FFmpeg session on FFmpegKitConfig's executor
 * (app.util3.CommonUtils.splitArguments). No native FFmpeg is linked (see
 * com.arthenica.ffmpegkit.FFmpegKitConfig), so the session runs and ends failed; its complete
 * callback is then told.
 * Kind 5 (cn.dorrivio.av.controller.view.AvTitleView): shows the title; kind 6 (app.download.TaskWorker):
 * fetches a failed segment again; kind 10 (app.speed.dialog.SpeedDialog2): scrolls the speed list to the
 * current speed's row.
 */
public final class i_rm9pz_2 implements Runnable {
    private final FFmpegSession session;
    private final Object host;
    private final Object arg;
    private final int kind;

    public i_rm9pz_2(FFmpegSession session) {
        this.session = session;
        this.host = null;
        this.arg = null;
        this.kind = 0;
    }

    public i_rm9pz_2(Object host, boolean unused, Object arg, int kind) {
        this.session = null;
        this.host = host;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((AvTitleView) host).titleText.setText((String) arg);
            return;
        }
        if (kind == 6) {
            ((TaskWorker) host).task.downloadChunk((Chunk) arg);
            return;
        }
        if (kind == 10) {
            ((SpeedDialog2) host).recyclerView.scrollToPosition(((SpeedAdapter) arg).selectedIndex);
            return;
        }
        session.startTime = new Date();
        session.failStackTrace = "FFmpeg is not linked";
        session.state = 3;
        session.endTime = new Date();
        // As ffmpeg-kit's async execute: the session's complete callback hears how it ended.
        if (session.callback != null) {
            session.callback.apply(session);
        }
    }
}
