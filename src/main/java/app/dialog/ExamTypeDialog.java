/*
 * Lets the user pick a custom exam size of 50, 100 or 200 questions from a radio group and reports
 * the choice as a new ExamInformation. onCreate sets up the window and wires the group so each
 * change records the size and stores the index through the injected DataManager. It then applies
 * the initial selection and wires the buttons. Confirm builds the exam description and passes it
 * to the listener set by setListener.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;

import com.melnovia.tanim.melnovia.data.ExamInformation;
import com.melnovia.tanim.melnovia.data.ExamType;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.nav.LayoutIds;
import app.nav.ResourceIds;
import app.nav.StringRes;

import listener.ExamCreateListener;

public class ExamTypeDialog extends BottomSheetDialog {

    /**
     * Package-visible so ManagerInjector can set it; it must be in place before onCreate, since
     * the initial selection there can fire the radio listener, which uses it.
     */
    DataManager manager;
    private Context context;
    private ExamCreateListener listener;
    /**
     * Index 0, 1 or 2 matches 50, 100 or 200 questions; it starts at 0, so a new dialog opens on
     * 50.
     */
    private int selectedIndex = 0;
    private int questionCount = 100;
    private int halfCount = 30;
    private RadioGroup group;
    private Button okButton, cancelButton;

    public ExamTypeDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(ExamCreateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.examTypeSheet);
        setCancelable(true);

        try {
            if (getWindow() != null) {
                // Widens the sheet to the screen and fits its height to the content; any failure
                // is only printed.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindow().setAttributes(layoutParams);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        okButton = findViewById(ResourceIds.confirmButton);
        cancelButton = findViewById(ResourceIds.cancelButton);
        group = findViewById(ResourceIds.examSizeGroup);

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int index) {
                // An id outside the three buttons leaves both values as they were, yet the index
                // is still stored.
                if (index == ResourceIds.radio50) {
                    selectedIndex = 0;
                    questionCount = 50;
                } else if (index == ResourceIds.radio100) {
                    selectedIndex = 1;
                    questionCount = 100;
                } else if (index == ResourceIds.radio200) {
                    selectedIndex = 2;
                    questionCount = 200;
                }

                manager.setExamSizeIndex(selectedIndex);

            }
        });

        // group.check can fire the listener above; questionCount is also set here directly so it
        // matches the index either way.
        if (selectedIndex == 0) {
            group.check(ResourceIds.radio50);
            questionCount = 50;
        } else if (selectedIndex == 1) {
            group.check(ResourceIds.radio100);
            questionCount = 100;
        } else {
            group.check(ResourceIds.radio200);
            questionCount = 200;
        }

        halfCount = questionCount / 2;

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExamInformation information = new ExamInformation();
                information.setTotal(questionCount);
                information.setExamType(ExamType.total);
                information.setExam(true);
                information.setViewOnly(true);
                // Exam time is half the count, so 200 questions give 100 and 50 give 25.
                information.setExamTime((questionCount / 2));
                information.setTitle(context.getString(StringRes.customExamTitle));

                // The sheet closes only when a listener exists; with none, the tap leaves it open.
                if (listener != null) {
                    listener.onExamCreated(information);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
}
