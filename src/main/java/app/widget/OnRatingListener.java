/*
 * RatingFeedbackDialog calls this with its stored rating when the rate button is pressed.
 */
package app.widget;

public interface OnRatingListener {

    void onRate(float rating);

}
