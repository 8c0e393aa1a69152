package androidx.core.app;

import app.ffmpeg.FFmpegSession;
import java.util.Date;

/**
 * The app's task that runs an FFmpeg session on FFmpegKitConfig's executor
 * (app.util3.CommonUtils.splitArguments). No native FFmpeg is linked (see
 * com.arthenica.ffmpegkit.FFmpegKitConfig), so the session runs and ends failed.
 */
public final class i_rm9pz_2 implements Runnable {
    private final FFmpegSession session;

    public i_rm9pz_2(FFmpegSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.startTime = new Date();
        session.failStackTrace = "FFmpeg is not linked";
        session.state = 3;
        session.endTime = new Date();
    }
}
