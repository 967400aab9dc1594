/*
 * Shows a bottom sheet that describes one exam from an ExamInformation object: its title, question
 * count and time, optional marks and syllabus, and buttons whose visibility depends on the exam
 * and result flags. onCreate inflates the layout through data binding, fills the views and wires
 * the clicks. The confirm and result buttons hand the same information object to the listener set
 * through setListener, then dismiss. The result button first clears that object's exam flag, so
 * the listener receives it changed.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melnovia.tanim.melnovia.data.ExamInformation;
import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.nav.LayoutIds;
import app.nav.ResourceIds;
import app.nav.StringRes;

import app.databinding.ExpandableTextBinding;

import listeners.ExamSelectionListener;

public class ExamInfoDialog extends BottomSheetDialog {

    private Context context;
    private ExamInformation information;
    private int collapsedLines = 10;
    private boolean expanded = false;
    /**
     * Read at click time, so it may be set before or after the sheet is shown; while it is null,
     * the confirm and result buttons only dismiss.
     */
    private ExamSelectionListener listener;
    Button okButton, cancelButton;

    public ExamInfoDialog(Context context, ExamInformation  information) {
        super(context);
        this.context = context;
        this.information = information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and made the content view before any findViewById below, because
        // those lookups only find views once the content is set.
        ExpandableTextBinding binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.expandableText, null, false);
        setContentView(binding.getRoot());
        setCancelable(true);

        TextView titleText = findViewById(ResourceIds.titleText);
        TextView hintText = findViewById(ResourceIds.detailText);
        titleText.setText(information.getTitle());
        hintText.setText(String.format("প্রশ্ন %s টি  - %s মিনিট", information.getTotal(), information.getExamTime()));

        okButton = findViewById(ResourceIds.confirmButton);
        cancelButton = findViewById(ResourceIds.cancelButton);

        // Both marks must be non-null; otherwise markText keeps whatever visibility the layout
        // gives it.
        if (information.getUnitMark() != null && information.getNegativeMark() != null) {
            binding.markText.setVisibility(View.VISIBLE);
            binding.markText.setText(QuizUtils.toBanglaDigits(String.format(getContext().getString(StringRes.markInfoFormat), information.getUnitMark(), information.getNegativeMark())));
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onExamSelected(information);
                }
                dismiss();
            }
        });

        binding.resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Changes the caller's object in place, and only when a listener exists.
                    information.setExam(false);
                    listener.onExamSelected(information);
                }
                dismiss();
            }
        });

        if (information.isResultPublish()) {
            binding.resultButton.setVisibility(View.VISIBLE);
            binding.examLabel.setText(StringRes.resultPublished);
        }

        if (information.getSyllabus() != null && !information.getSyllabus().isEmpty()) {
            binding.syllabusLabel.setVisibility(View.VISIBLE);
            binding.syllabusText.setVisibility(View.VISIBLE);
            binding.syllabusText.setText(information.getSyllabus());
            // A short syllabus, for example 80 characters, is centered both ways; one of 100 or
            // more characters keeps only vertical centering.
            if (information.getSyllabus().length() < 100) {
                binding.syllabusText.setGravity(Gravity.CENTER | Gravity.CENTER_VERTICAL);
            } else {
                binding.syllabusText.setGravity(Gravity.CENTER_VERTICAL);
            }

            SpannableString s = new SpannableString(information.getSyllabus());
            // This links the text set above, but the next two lines replace it with s, which is
            // linked with every Linkify mask, so s decides the final links; the movement method
            // makes those spans react to taps.
            Linkify.addLinks(binding.syllabusText, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
            Linkify.addLinks(s, Linkify.ALL);
            binding.syllabusText.setText(s);
            binding.syllabusText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.syllabusLabel.setVisibility(View.GONE);
            binding.syllabusText.setVisibility(View.GONE);
        }

        // Read once here; clearing the flag through the result button later does not rerun this
        // layout choice.
        if (!information.isExam()) {
            binding.syllabusText.setTrimLines(10);
            binding.examLabel.setVisibility(View.GONE);
            binding.examActions.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.syllabusText.setTrimLines(3);
            binding.examLabel.setVisibility(View.VISIBLE);
            binding.examActions.setVisibility(View.VISIBLE);
            binding.closeButton.setVisibility(View.GONE);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setListener(ExamSelectionListener listener) {
        this.listener = listener;
    }

}
