package com.google.android.gms.common.api.internal;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.download3.DownloadHolder;

/**
 * The app's background job. Type 21: the export of a downloaded video when the FFmpeg remux can't
 * be started; the file is copied as it is to the output path, then the export callback reports
 * success or failure.
 */
public final class i_m9zpr_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int type;

    public i_m9zpr_2(Object first, Object second, Object third, int type) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.type = type;
    }

    @Override
    public final void run() {
        String outputPath = (String) first;
        DownloadHolder callback = (DownloadHolder) second;
        String filePath = (String) third;
        try (InputStream in = new FileInputStream(filePath); OutputStream out = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.runOnActivity();
            return;
        }
        callback.runWhenActive();
    }
}
