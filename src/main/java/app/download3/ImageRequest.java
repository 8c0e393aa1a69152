package app.download3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

/**
 * One image load, filled in by its caller: the source (an address in name, a file, or a drawable
 * resource), the view it goes into, corner radius in dp, placeholder and error art. load() hands it
 * to Glide, tied to the lifecycle of the activity given as context.
 */
public final class ImageRequest {
    public String name;
    public File file;
    public int resId;
    public ImageView target;
    public float cornerRadius;
    public int placeholderRes;
    public int errorRes;

    public void load(Context context) {
        Object source = file != null ? file : resId != 0 ? (Object) resId : name;
        RequestBuilder<Drawable> request = Glide.with(context).load(source);
        if (placeholderRes != 0) {
            request = request.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            request = request.error(errorRes);
        }
        if (cornerRadius > 0) {
            int radius = Math.round(cornerRadius * context.getResources().getDisplayMetrics().density);
            request = request.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        request.into(target);
    }
}
