package callbacks;

/**
 * Receives the outcome of sending feedback: the message to show.
 */
public interface FeedbackView {
    void onSubmitResult(String message);
}
