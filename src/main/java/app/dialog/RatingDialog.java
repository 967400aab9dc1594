/*
 * Shows a bottom sheet after a quiz that reports the total and correct counts, collects a star
 * rating and an optional comment, and passes both to a RatingListener. The constructor fixes the
 * counts, the remaining time and whether the later button shows. onCreate uses these values to
 * pick the message and to decide whether the sheet can be dismissed. The rating field is updated
 * by the bar's change callback and read when submit is tapped.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.nav.ColorIds;
import app.nav.LayoutIds;
import app.nav.ResourceIds;

import crypto.CryptoHelper;

public class RatingDialog extends BottomSheetDialog {
    private final int total;
    private final int correct;
    private final long timeLimit;
    private final boolean showLater;
    /**
     * Stays 0 until the bar reports a change, so submitting an untouched bar sends 0.
     */
    private int rating = 0;
    private RatingListener listener;
    private View cancelButton;
    private TextView messageView;
    private View submitButton;
    private View laterButton;
    private TextView ratingLabel;
    private AppCompatRatingBar ratingBar;
    private EditText commentInput;

    public RatingDialog(Context context, int total, int correct, long timeLimit, boolean showLater) {
        super(context);
        this.total = total;
        this.correct = correct;
        this.timeLimit = timeLimit;
        this.showLater = showLater;
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ratingSheet);
        try {
            if (getWindow() != null) {
                // Copies the current window attributes, widens the window to full width and wraps
                // its height; exceptions are only printed.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindow().setAttributes(layoutParams);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        ratingBar = findViewById(ResourceIds.ratingBar);
        submitButton = findViewById(ResourceIds.submitButton);
        cancelButton = findViewById(ResourceIds.cancelButton);
        commentInput = findViewById(ResourceIds.commentInput);
        messageView = findViewById(ResourceIds.detailText);
        laterButton = findViewById(ResourceIds.laterButton);
        ratingLabel = findViewById(ResourceIds.ratingLabel);

        // A time limit below 1 takes the out-of-time branch: there is no cancel button and no back
        // or outside-tap dismissal, so submit, which always dismisses, closes the sheet.
        if (this.timeLimit < 1) {
            cancelButton.setVisibility(View.GONE);
            setCancelable(false);
            // Both counts are turned into Bangla digits before being placed in the bold slots;
            // Html.fromHtml renders the bold and line-break tags.
            messageView.setText(Html.fromHtml(String.format("<font>\u0986\u09aa\u09a8\u09bf <b>%s</b> \u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u09ae\u09a7\u09cd\u09af\u09c7 <b>%s</b> \u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u0989\u09a4\u09cd\u09a4\u09b0 \u0995\u09b0\u09c7\u099b\u09c7\u09a8\u0964 <b>\u09b8\u09ae\u09df \u09b6\u09c7\u09b7\u0964</b>\u0964<br/>\u0989\u09a4\u09cd\u09a4\u09b0\u09aa\u09a4\u09cd\u09b0 \u099c\u09ae\u09be \u09a6\u09bf\u09a8\u0964</font>", QuizUtils.toBanglaDigits(QuizUtils.toBanglaDigits(String.valueOf(total))), QuizUtils.toBanglaDigits(String.valueOf(correct)))));
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            setCancelable(true);
            // Adds a third slot for the remaining time, formatted by formatDuration and then
            // converted to Bangla digits.
            messageView.setText(Html.fromHtml(String.format("<font>\u0986\u09aa\u09a8\u09bf <b>%s</b> \u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u09ae\u09a7\u09cd\u09af\u09c7 <b>%s</b> \u099f\u09bf \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u0989\u09a4\u09cd\u09a4\u09b0 \u0995\u09b0\u09c7\u099b\u09c7\u09a8\u0964 \u09b8\u09ae\u09df \u09ac\u09be\u0995\u09bf: <b>%s</b>\u0964<br/>\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u099c\u09ae\u09be \u09a6\u09bf\u09a4\u09c7 \u0987\u099a\u09cd\u099b\u09c1\u0995?</font>", QuizUtils.toBanglaDigits(QuizUtils.toBanglaDigits(String.valueOf(total))), QuizUtils.toBanglaDigits(String.valueOf(correct)), QuizUtils.toBanglaDigits(QuizUtils.formatDuration(this.timeLimit)))));
        }
        laterButton.setVisibility(this.showLater ? View.VISIBLE : View.GONE);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float value, boolean fromUser) {
                // Adding 0.2 before truncating rounds values just under a whole star up: 4.8
                // becomes 5, while 4.5 and 4.7 stay 4.
                rating = (int) (value + 0.2f);
                ratingLabel.setVisibility(View.VISIBLE);
                // Each star count picks a label and a color; 0 makes the label visible without
                // changing its text, since no branch matches.
                if (rating == 5) {
                    ratingLabel.setText("Very Good");
                    ratingLabel.setTextColor(getContext().getResources().getColor(ColorIds.ratingGood));
                } else if (rating == 4) {
                    ratingLabel.setText("Good");
                    ratingLabel.setTextColor(getContext().getResources().getColor(ColorIds.ratingGood));
                } else if (rating == 3) {
                    ratingLabel.setText("Average");
                    ratingLabel.setTextColor(getContext().getResources().getColor(ColorIds.ratingAverage));
                } else if (rating == 2) {
                    ratingLabel.setText("Bad");
                    ratingLabel.setTextColor(getContext().getResources().getColor(ColorIds.ratingBad));
                } else if (rating == 1) {
                    ratingLabel.setText("Very Bad");
                    ratingLabel.setTextColor(getContext().getResources().getColor(ColorIds.ratingBad));

                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The comment is passed through CryptoHelper.encode, even when empty, and sent
                    // with the last rating the bar reported.
                    String message = CryptoHelper.encode(commentInput.getText().toString());
                    listener.onSubmit(rating, message);
                }
                // Dismisses whether or not a listener is set, so without one the input is dropped.
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Receives the whole star count and the encoded comment when submit is tapped.
     */
    public interface RatingListener {
        void onSubmit(int rating, String comment);
    }
}
