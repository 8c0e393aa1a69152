/*
 * A rating dialog inflated from dialog_rating_feedback at 80% of the screen width, with a star
 * bar, an icon, a title and a description. It cannot be closed by an outside touch. Changes on the
 * bar go to a RatingBinder that holds this dialog. The rate button passes the rating field to the
 * OnRatingListener and then closes the dialog, while the close button only cancels it.
 */
package app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlato.feedback.widget.RatingBar;

import app.video.RatingBinder;

import yingshidaquan.non_market.R;

public final class RatingFeedbackDialog extends Dialog implements View.OnClickListener {

    /**
     * Five icons, indexed 0 to 4.
     */
    public final int[] rateIcons = {
            R.drawable.rate1,
            R.drawable.rate2,
            R.drawable.rate3,
            R.drawable.rate4,
            R.drawable.rate5
    };
    /**
     * Starts at 0, so pressing rate before the stored value changes reports 0.
     */
    public float rating = 0;
    public final OnRatingListener listener;
    public ImageView closeButton;
    public TextView rateButton;
    public RatingBar ratingBar;
    public TextView descView;
    public TextView titleView;
    public String description;
    public ImageView iconView;

    public RatingFeedbackDialog(Activity activity, OnRatingListener listener) {
        super(activity, R.style.FeedbackDialogStyle);
        this.listener = listener;
    }

    /**
     * descView is written without a null check, so this must be called after onCreate; a null
     * value clears the text.
     */
    public final void setDescription(String value) {
        description = value;
        if (description != null) {
            descView.setText(description);
        } else {
            descView.setText("");
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The listener is called before cancel(), so the dialog is still showing during the
        // callback.
        if (id == R.id.tv_rate) {
            OnRatingListener callback = this.listener;
            if (callback != null) {
                callback.onRate(rating);
            }
            cancel();
        } else if (id == R.id.close) {
            cancel();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating_feedback);
        setCanceledOnTouchOutside(false);
        closeButton = findViewById(R.id.close);
        rateButton = findViewById(R.id.tv_rate);
        ratingBar = findViewById(R.id.ratingBar);
        descView = findViewById(R.id.desc);
        titleView = findViewById(R.id.title);
        iconView = findViewById(R.id.icon);
        closeButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        // The dialog starts by showing the fifth icon.
        iconView.setImageResource(rateIcons[4]);
        ratingBar.setOnRatingChangeListener(new RatingBinder(this));
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        // On a 1080-pixel screen this gives 864 pixels.
        wlp.width = width * 80 / 100;
        getWindow().setAttributes(wlp);

    }

}
