package app.image;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a file as PNG (the web page keeps each site's icon this way).
 */
public final class BitmapSaver {

    private BitmapSaver() {
    }

    public static void save(String path, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
