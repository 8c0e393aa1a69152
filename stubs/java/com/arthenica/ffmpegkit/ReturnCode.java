// Stand-in for ffmpeg-kit's ReturnCode (com.arthenica:ffmpeg-kit, not served by the registry): the
// exit code a finished FFmpeg session holds (app.ffmpeg.FFmpegSession.returnCode).
package com.arthenica.ffmpegkit;

public class ReturnCode {

    public final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
