/*
 * Reads its look from styled attributes and creates one ImageView per star, once, in the
 * constructor. showRating sets a full, half or empty image on each child from rating. A touch
 * turns the finger's x position into a rating value, and setRating stores it, redraws and notifies
 * the listener.
 */
package com.lanlato.feedback.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlato.feedback.R;

import app.progress.ProgressCallback;

/**
 * Row of star images for the rating dialogs. A touch picks the star under the finger (a half star
 * when halfstart is set) and reports the new rating to the listener.
 */
public class RatingBar extends LinearLayout {

    public boolean clickable;
    public boolean halfStart;
    public int starCount;
    public float rating;
    public Drawable starEmpty;
    public Drawable starFill;
    public Drawable starHalf;
    /**
     * setRating passes each new rating to onProgress, whether it came from a touch or from code.
     */
    public ProgressCallback listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        clickable = a.getBoolean(R.styleable.RatingBar_clickable, true);
        halfStart = a.getBoolean(R.styleable.RatingBar_halfstart, false);
        // The star views are created only in the constructor, so a later change to starCount adds
        // no views, but onTouchEvent still divides the width by it.
        starCount = a.getInt(R.styleable.RatingBar_starCount, 5);
        rating = a.getFloat(R.styleable.RatingBar_starNum, 0);
        starEmpty = a.getDrawable(R.styleable.RatingBar_starEmpty);
        starFill = a.getDrawable(R.styleable.RatingBar_starFill);
        // starHalf has no fallback drawable: without it, a fractional star shows as empty.
        starHalf = a.getDrawable(R.styleable.RatingBar_starHalf);
        if (starEmpty == null) {
            starEmpty = context.getDrawable(R.drawable.feedback_star_nor);
        }
        if (starFill == null) {
            starFill = context.getDrawable(R.drawable.feedback_star_sel);
        }
        // Width and height each fall back to starImageSize, which falls back to WRAP_CONTENT when
        // that attribute is not set either.
        int size = a.getDimensionPixelSize(R.styleable.RatingBar_starImageSize, LayoutParams.WRAP_CONTENT);
        int width = a.getDimensionPixelSize(R.styleable.RatingBar_starImageWidth, size);
        int height = a.getDimensionPixelSize(R.styleable.RatingBar_starImageHeight, size);
        int padding = a.getDimensionPixelSize(R.styleable.RatingBar_starImagePadding, 0);
        a.recycle();
        for (int i = 0; i < starCount; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(width, height);
            // The padding goes only between stars as a start margin, so the first star has no
            // margin before it.
            if (i > 0) {
                params.setMarginStart(padding);
            }
            addView(star, params);
        }
        showRating();
    }

    public void setOnRatingChangeListener(ProgressCallback listener) {
        this.listener = listener;
    }

    /**
     * The value is not clamped, and the listener is told even when the rating has not changed.
     */
    public void setRating(float rating) {
        this.rating = rating;
        showRating();
        if (listener != null) {
            listener.onProgress(rating);
        }
    }

    public void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            // Example with rating 2.5 and 5 stars: stars 0 and 1 are full, star 2 is half (2.5 > 2
            // but below 3), and stars 3 and 4 are empty.
            if (rating >= i + 1) {
                star.setImageDrawable(starFill);
            } else if (rating > i && starHalf != null) {
                star.setImageDrawable(starHalf);
            } else {
                star.setImageDrawable(starEmpty);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the width is 0, and the width is divided by starCount below, so these
        // cases are left to the default handling.
        if (!clickable || starCount == 0 || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // The star under the finger and every star before it are filled.
            float starWidth = (float) getWidth() / starCount;
            // Clamping to the range 0 to width-1 maps a finger outside the view to the first or
            // last star and keeps index below starCount.
            float x = Math.max(0, Math.min(event.getX(), getWidth() - 1));
            int index = (int) (x / starWidth);
            float value = index + 1;
            // Example: width 500 and 5 stars give starWidth 100. x = 230 gives index 2 and value
            // 3, and the offset 30 is below 50, so with halfStart the value becomes 2.5.
            if (halfStart && x - index * starWidth < starWidth / 2) {
                value -= 0.5f;
            }
            // A finger moving inside the same star or half star gives the same value, so it does
            // not notify the listener again.
            if (value != rating) {
                setRating(value);
            }
            // The gesture is consumed from ACTION_DOWN on, so the view keeps getting the move and
            // up events that follow.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
