/*
 * Shows a rating dialog with two panels, a star panel and a feedback form, one visible at a time;
 * showStarFirst picks which one onCreate shows first. Pressing the rate button with a rating of
 * exactly 5 opens the app's Play Store page, stores feedback_app_praise in the "app" preferences
 * and closes. Any other rating swaps to the feedback form. Submitting non-empty feedback shows a
 * toast, stores the same flag, passes rating, text and email to the FeedbackListener, and closes.
 * Views stay null until onCreate binds them, so click handling and the helper methods depend on
 * onCreate having run.
 */
package app.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlato.feedback.R;
import com.lanlato.feedback.widget.RatingBar;
import com.google.android.material.search.i_rzmp9;

import app.bridge.Bridge;

/**
 * Dialog that asks for a star rating; a five-star rating opens the store page,
 * anything less switches to the feedback form.
 */
public final class RateDialog extends Dialog implements View.OnClickListener {

    /**
     * Used as the dialog's context, to launch the store intents and to reach the shared
     * preferences.
     */
    public final Activity activity;
    /**
     * Read only in onCreate, to choose the panel that is visible first.
     */
    public final boolean showStarFirst;
    public final FeedbackListener feedbackCallback;

    // Rating and UI variables
    public int rating = 0;
    public TextView cancelButton;
    public TextView titleView;
    public TextView descriptionView;
    public EditText emailEditText;
    public ImageView closeButton;
    public TextView rateButton;

    public ConstraintLayout starLayout;
    public ConstraintLayout feedbackLayout;

    public TextView fbDescription;
    public TextView fbTitle;
    public EditText feedbackEditText;
    public TextView submitButton;
    // Icons for ratings one to five
    public int[] rateImages = {R.drawable.rate1, R.drawable.rate2, R.drawable.rate3, R.drawable.rate4, R.drawable.rate5};
    public ImageView iconView;
    public RatingBar ratingBar;

    /**
     * Views are not looked up here; they stay null until onCreate, which is why the two helper
     * methods below check for null.
     */
    public RateDialog(Activity context, boolean showStarFirst, FeedbackListener callBack) {
        super(context, R.style.FeedbackDialogStyle);
        this.feedbackCallback = callBack;
        this.activity = context;
        this.showStarFirst = showStarFirst;
    }

    /**
     * Does nothing while fbDescription is still null, that is, before onCreate has bound the
     * views.
     */
    public final void hideFbDescription() {
        if (fbDescription != null) {
            fbDescription.setVisibility(View.GONE);
        }
    }

    public final void showEmailField() {
        if (emailEditText != null) {
            emailEditText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View v) {
        // The dialog handles clicks for four ids, matching the four views that onCreate registers.
        int id = v.getId();
        if (id == R.id.tv_rate) {
            // Only exactly 5 goes to the store; 0 to 4, including the starting value 0, switch to
            // the feedback form instead.
            if (rating == 5) {
                String urlString = "https://play.google.com/store/apps/details?id=" + activity.getApplicationInfo().packageName;
                try {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                    rateIntent.setData(Uri.parse(urlString));
                    // Restricting the intent to the Play Store app makes startActivity throw when
                    // that app is missing, which sends control to the fallback below.
                    rateIntent.setPackage("com.android.vending");
                    activity.startActivity(rateIntent);
                } catch (Exception e) {
                    // The fallback has no target package, so any app that can view the URL may
                    // handle it; if nothing resolves, a plain start is still tried and its failure
                    // ignored.
                    Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                    if (fallbackIntent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(Intent.createChooser(fallbackIntent, ""));
                    } else {
                        try {
                            activity.startActivity(fallbackIntent);
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The flag is written even when no activity could be launched, and commit writes
                // it synchronously before the dialog closes.
                SharedPreferences prefs = activity.getSharedPreferences("app", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("feedback_app_praise", true);
                editor.commit();
                cancel();
            } else {
                starLayout.setVisibility(View.GONE);
                feedbackLayout.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.submit) {
            String feedbackText = feedbackEditText.getText().toString().trim();
            // Blank or whitespace-only feedback returns early, leaving the dialog open with
            // nothing stored and no callback.
            if (TextUtils.isEmpty(feedbackText)) {
                return;
            }
            // The email is optional and unchecked; an empty field passes an empty string to the
            // listener.
            String email = emailEditText.getText().toString().trim();

            Toast.makeText(activity, activity.getString(R.string.feedback_fb_success), Toast.LENGTH_SHORT).show();

            SharedPreferences prefs = activity.getSharedPreferences("app", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("feedback_app_praise", true);
            editor.commit();
            if (feedbackCallback != null) {
                String feedback = feedbackEditText.getText().toString().trim();
                feedbackCallback.onFeedback(rating, feedback, email);
            }
            cancel();
        } else if (id == R.id.cancel) {
            cancel();
        } else if (id == R.id.close) {
            cancel();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup returns null.
        setContentView(R.layout.feedback_dialog_rate);
        // Touches outside the dialog do not dismiss it; the close and cancel buttons still do.
        setCanceledOnTouchOutside(false);

        closeButton = findViewById(R.id.close);
        cancelButton = findViewById(R.id.cancel);
        rateButton = findViewById(R.id.tv_rate);
        emailEditText = findViewById(R.id.etEmail);
        ratingBar = findViewById(R.id.ratingBar);
        descriptionView = findViewById(R.id.desc);
        titleView = findViewById(R.id.title);

        iconView = findViewById(R.id.icon);
        fbDescription = findViewById(R.id.descFb);
        fbTitle = findViewById(R.id.fb_title);
        starLayout = findViewById(R.id.layoutStar);
        feedbackLayout = findViewById(R.id.layoutFeedBack);
        feedbackEditText = findViewById(R.id.editText);
        submitButton = findViewById(R.id.submit);

        closeButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        if (showStarFirst) {
            starLayout.setVisibility(View.VISIBLE);
            feedbackLayout.setVisibility(View.GONE);
        } else {
            starLayout.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.VISIBLE);
        }

        // Index 4 is the last entry of rateImages, the icon for five stars.
        iconView.setImageResource(rateImages[4]);
        ratingBar.setOnRatingChangeListener(new Bridge(this, 22));

        feedbackEditText.addTextChangedListener(new i_rzmp9(this, 1));

        // Dialog takes 80% of the screen width
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 80 *
        // 1080 = 86400, then 86400 / 100 = 864 pixels.
        lp.width = 80 * metrics.widthPixels / 100;
        // The changed width takes effect only once the attributes are set back on the window.
        getWindow().setAttributes(lp);
    }

}
