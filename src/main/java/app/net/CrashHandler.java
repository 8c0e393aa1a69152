/*
 * Handles uncaught exceptions process-wide by writing a crash report and then terminating the app.
 * The single instance starts with an empty deviceInfo map and a timestamp format. context and
 * defaultHandler are public fields to assign before a crash; without a context the report write
 * fails silently.
 */
package app.net;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final CrashHandler instance;

    static {
        CrashHandler handler = new CrashHandler();
        handler.deviceInfo = new HashMap();
        handler.sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        instance = handler;
    }

    public HashMap deviceInfo;
    public SimpleDateFormat sdf;
    public Context context;

    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // A null throwable goes to defaultHandler when one is set and returns without the kill
        // below; with no default handler it falls through to the kill.
        if (throwable == null) {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
                return;
            }
        } else {
            // The report lists each deviceInfo entry as key=value on its own line, then the stack
            // trace and the trace of each nested cause.
            StringBuffer sb = new StringBuffer();
            for (Map.Entry entry : (Set<Map.Entry>) deviceInfo.entrySet()) {
                sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
            }
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
                cause.printStackTrace(printWriter);
            }
            printWriter.close();
            sb.append(writer.toString());
            try {

                long millis = System.currentTimeMillis();
                // Names follow crash-<yyyy-MM-dd-HH-mm-ss>-<epoch millis>.log; the millisecond
                // part keeps two crashes within one second apart.
                String fileName = "crash-" + sdf.format(new Date()) + "-" + millis
                        + ".log";
                //如果SD可用
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // Any failure writing the file, including a null context, is swallowed, so
                    // termination still happens.
                    File dir = context
                            .getExternalFilesDir(Environment
                                    .DIRECTORY_DOWNLOADS);
                    if (!dir.exists())
                        dir.mkdir();

                    FileOutputStream fos = new FileOutputStream(dir.getAbsolutePath() + "/" + fileName);
                    fos.write(sb.toString().getBytes());
                    fos.close();
                }
            } catch (Exception e) {

            }
        }
        // Waits three seconds before killing the process and exiting with status 1.
        try {
            Thread.sleep(3000);
        } catch (InterruptedException ignored) {
        }
        // 退出程序
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }


}
