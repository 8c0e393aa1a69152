package com.lanlato.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state view that list screens lay over their content: a loading spinner, or an image with a
 * message that may be clicked to retry. showContent() and hide() take it away again.
 */
public class EmptyView extends LinearLayout {
    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView messageView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        progressBar.setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        messageView.setVisibility(GONE);
        setOnClickListener(null);
        setClickable(false);
        setVisibility(VISIBLE);
    }

    // Shows the image and message set last.
    public void showEmpty() {
        progressBar.setVisibility(GONE);
        imageView.setVisibility(imageView.getDrawable() == null ? GONE : VISIBLE);
        messageView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    // imageRes 0 keeps the image shown before.
    public void showEmpty(int imageRes, String message) {
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
        messageView.setText(message);
        setOnClickListener(null);
        setClickable(false);
        showEmpty();
    }

    // The whole view becomes the retry button.
    public void showEmpty(String message, View.OnClickListener retryListener) {
        messageView.setText(message);
        setOnClickListener(retryListener);
        showEmpty();
    }
}
