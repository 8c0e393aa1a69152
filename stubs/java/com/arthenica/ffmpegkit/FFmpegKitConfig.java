package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for ffmpeg-kit's FFmpegKitConfig (com.arthenica:ffmpeg-kit-*, not served by the
 * registry), with the members the app's code uses under their renamed names: the session history
 * (lock, map by session id, list, size limit), the log redirection strategy and the executor that
 * runs sessions. No native FFmpeg is linked, so a session submitted here cannot convert anything.
 */
public final class FFmpegKitConfig {
    /** Lock of the session history. */
    public static final Object i_rm9zp = new Object();
    /** Sessions by id. */
    public static final Map<Long, Object> i_rmpz9 = new HashMap<>();
    /** Sessions in creation order. */
    public static final List<Object> i_rmp9z = new ArrayList<>();
    /** How many sessions the history keeps. */
    public static int i_rmz9p = 10;
    /** The log redirection strategy given to new sessions. */
    public static int i_rzpm9 = 1;
    /** The executor sessions are submitted to. */
    public static final ExecutorService i_rm9pz = Executors.newFixedThreadPool(10);
    /** The complete callback, none set. */
    public static Object i_rmzp9;

    private FFmpegKitConfig() {
    }

    /** The arguments joined by spaces. */
    public static String i_rmzp9(String[] arguments) {
        if (arguments == null) {
            return "null";
        }
        return String.join(" ", arguments);
    }
}
