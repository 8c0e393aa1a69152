/*
 * Shows a loaded image in the ImageView held by a DownloadTaskHolder, either as a Drawable or as a
 * Bitmap. Each display first checks that the Context is non-null and, when it is an Activity, that
 * it is not finishing or destroyed. The holder's mTarget is read at display time, so the view it
 * points to at that moment receives the image.
 */
package app.image.target;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.media.DownloadTaskHolder;
import app.target.BitmapTargetBase;

public final class BitmapImageTarget extends BitmapTargetBase {
    public final Context context;
    public final DownloadTaskHolder container;

    public BitmapImageTarget(Context context, DownloadTaskHolder container) {
        super();
        this.context = context;
        this.container = container;
    }

    @Override
    public final void showDrawable(Drawable resource) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // mTarget is cast to ImageView, and a null target is skipped.
        ImageView imageView = (ImageView) container.mTarget;
        if (imageView != null) {
            imageView.setImageDrawable(resource);
        }
    }

    @Override
    public final void showResource(Object resource) {
        // The resource is cast to Bitmap before the lifecycle checks run.
        Bitmap bitmap = (Bitmap) resource;
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        ImageView imageView = (ImageView) container.mTarget;
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Does nothing, so the view keeps its current image while loading.
     */
    @Override
    public final void showLoading(Drawable placeholder) {

    }
}
