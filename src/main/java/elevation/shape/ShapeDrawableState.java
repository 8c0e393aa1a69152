/*
 * Holds the settings a shaped drawable draws from, so several drawables can share one state and
 * new drawables can be made from it. One constructor starts from a shape model with defaults; the
 * other copies another state. newDrawable builds a ShapedDrawable bound to this state with shadow
 * compatibility mode switched on.
 */
package elevation.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.elevation.ElevationOverlayProvider;

public class ShapeDrawableState extends Drawable.ConstantState {

    public ShapeModel shapeAppearanceModel;

    @Nullable
    public ElevationOverlayProvider elevationOverlayProvider;
    public float cornerSize;

    @Nullable
    public ColorStateList fillColor = null;
    @Nullable
    public ColorStateList strokeColor = null;
    public @NonNull
    PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    @Nullable
    public ColorStateList tintList = null;
    public int alpha;
    @Nullable
    public Rect padding = null;
    public float scaleX;
    public float scaleY;
    public float elevation;
    public float shadowRadius;
    public @ColorInt
    int shadowColor;
    public Paint.Style paintStyle;

    public int shadowCompatRotation;
    public int shadowDx;
    public int shadowDy;

    public ShapeDrawableState(
            @NonNull ShapeModel shapeAppearanceModel) {
        // The defaults are unit scale, fully opaque alpha 255, no elevation or shadow offset, and
        // FILL_AND_STROKE paint; cornerSize keeps Java's default 0.
        scaleX = 1.0f;
        scaleY = 1.0f;
        alpha = 255;
        elevation = 0f;
        shadowRadius = 0f;
        shadowCompatRotation = 0;
        shadowColor = 0;
        shadowDx = 0;
        shadowDy = 0;
        paintStyle = Paint.Style.FILL_AND_STROKE;

        this.shapeAppearanceModel = shapeAppearanceModel;
        elevationOverlayProvider = null;
    }

    public ShapeDrawableState(@NonNull ShapeDrawableState orig) {
        // These defaults are all overwritten by the copies below. The shape model, overlay
        // provider and color lists are shared with orig by reference, not duplicated.
        scaleX = 1.0f;
        scaleY = 1.0f;
        alpha = 255;
        elevation = 0f;
        shadowRadius = 0f;
        shadowCompatRotation = 0;
        shadowColor = 0;
        shadowDx = 0;
        shadowDy = 0;
        paintStyle = Paint.Style.FILL_AND_STROKE;

        shapeAppearanceModel = orig.shapeAppearanceModel;
        elevationOverlayProvider = orig.elevationOverlayProvider;
        cornerSize = orig.cornerSize;
        fillColor = orig.fillColor;
        strokeColor = orig.strokeColor;
        tintMode = orig.tintMode;
        tintList = orig.tintList;
        alpha = orig.alpha;
        scaleX = orig.scaleX;
        shadowDx = orig.shadowDx;
        shadowColor = orig.shadowColor;
        scaleY = orig.scaleY;
        elevation = orig.elevation;
        shadowRadius = orig.shadowRadius;
        shadowCompatRotation = orig.shadowCompatRotation;
        shadowDy = orig.shadowDy;
        paintStyle = orig.paintStyle;

        // Padding gets its own Rect, so changing one state's padding leaves the other's alone; a
        // null padding stays null.
        if (orig.padding != null) {
            padding = new Rect(orig.padding);
        }
    }

    /**
     * Returning 0 declares that nothing in this state depends on configuration changes.
     */
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @NonNull
    @Override
    public Drawable newDrawable() {
        // Each call makes a separate drawable that shares this state object, and every drawable
        // made this way has shadowCompatibilityMode turned on.
        ShapedDrawable d = new ShapedDrawable(this);
        d.shadowCompatibilityMode = true;
        return d;
    }

}
