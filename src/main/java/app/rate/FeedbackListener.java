package app.rate;

/**
 * Receives the result of the rate dialog's feedback form.
 */
public interface FeedbackListener {
    /**
     * Called when the user submits feedback.
     *
     * @param rating   the rating
     * @param feedback the feedback
     * @param email    the email
     */
    void onFeedback(int rating, String feedback, String email);
}
