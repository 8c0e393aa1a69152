package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * An image source over a ByteBuffer (app.media3.MultiHolder): decodes the bitmap and reads the
 * type and orientation from the image header.
 */
public interface DetailViewModel {
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    int detectIndex() throws IOException;

    void onReset();
}
