package parser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * An image source over a file descriptor (app.media3.ProxyRequest): decodes the bitmap and reads
 * the type and orientation from the image header.
 */
public interface DetailViewModel {
    Bitmap decodeSampled(BitmapFactory.Options options) throws IOException;

    int readFrame() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;
}
