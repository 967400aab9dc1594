/*
 * Shows one reviewed quiz question: the question text, every option with the correct ones listed
 * separately, the user's answer, a colored status, explanations, remarks and up to three source
 * links. The constructor inflates the layout into this view and then wires the menu and link
 * clicks, so every view field exists before any setter runs. setViewManager fills everything from
 * a ReportedQuestionState and its report, and setPosition sets the number shown. The overflow menu
 * reads flags from the same state to decide which items appear, and it passes mark-for-review and
 * report choices, with the position, to a ReportMenuListener.
 */
package com.melnovia.tanim.melnovia.report.userports;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.melnovia.tanim.melnovia.model.question.Choice;
import com.melnovia.tanim.melnovia.model.question.Option;
import com.melnovia.tanim.melnovia.model.question.Question;
import com.melnovia.tanim.melnovia.utils.ExternalLinks;
import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.melnovia.tanim.melnovia.views.ui.TextImageView;

import app.util.Logger;
import app.nav.LayoutIds;
import app.nav.MenuRes;
import app.nav.ResourceIds;

import java.util.Arrays;
import java.util.List;

import app.progress.QuestionState;
import app.progress.ReportedQuestionState;

public class ReportView extends RelativeLayout {
    /**
     * Three fixed slots for source links. setLink shows at most this many, so any links past the
     * third are not displayed.
     */
    private final TextImageView[] linkViews = new TextImageView[3];
    private View menuButton;
    private Question question;
    private TextView choicesText;
    private TextView correctAnswerText;
    private TextView explanationLabel;
    private TextView explanationText;
    private TextView positionText;
    private ReportMenuListener menuListener;
    /**
     * Zero-based index of this item. It is 0 until setPosition is called and is passed unchanged
     * to the listener callbacks.
     */
    private int position;
    private TextView questionText;
    private TextView providedAnswerText;
    private TextView remarksLabel;
    private TextView remarksText;
    private TextView statusText;
    /**
     * The state currently displayed. It stays null until setViewManager is called, and while it is
     * null the menu button opens nothing.
     */
    private ReportedQuestionState viewManager;
    private View linkContainer;
    private TextView userExplanationText;
    private void findViews() {
        // Inflates the layout with this view as parent and attaches it, so every findViewById
        // below searches the children just added.
        View v = LayoutInflater.from(getContext())
                .inflate(LayoutIds.view_report, this, true);
        questionText = v.findViewById(ResourceIds.question_text);
        positionText = v.findViewById(ResourceIds.position_text);
        correctAnswerText = v.findViewById(ResourceIds.correct_answer_text);
        providedAnswerText = v.findViewById(ResourceIds.provided_answer_text);
        statusText = v.findViewById(ResourceIds.status_text);
        remarksLabel = v.findViewById(ResourceIds.remarks_label);
        remarksText = v.findViewById(ResourceIds.remarks_text);
        userExplanationText = v.findViewById(ResourceIds.user_explanation_text);
        explanationLabel = v.findViewById(ResourceIds.explanation_label);
        explanationText = v.findViewById(ResourceIds.explanation_text);
        menuButton = v.findViewById(ResourceIds.menu_button);
        choicesText = v.findViewById(ResourceIds.choices_text);
        linkContainer = v.findViewById(ResourceIds.link_container);
        linkViews[0] = v.findViewById(ResourceIds.link_source_1);
        linkViews[1] = v.findViewById(ResourceIds.link_source_2);
        linkViews[2] = v.findViewById(ResourceIds.link_source_3);
    }
    private void openLink(TextImageView linkView, View view) {
        try {
            // Any exception from opening the link is printed and swallowed, so a bad link leaves
            // the screen as it is.
            ExternalLinks.openCustomTab(getContext(), linkView.getLink());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private boolean onMenuItemClick(MenuItem item) {
        // While the position is negative, the click is consumed (returns true) but ignored.
        if (getPosition() < 0) {
            return true;
        }
        int id = item.getItemId();
        if (id == ResourceIds.menu_mark_review) {
            if (menuListener != null) {
                menuListener.onMarkForReview(position, viewManager);
            }
        } else if (id == ResourceIds.menu_report) {
            menuListener.onReport(position, viewManager);
        } else if (id == ResourceIds.menu_google_search) {
            // Uri.encode percent-escapes the question text so it can go in the query string; for
            // example, "a b?" becomes "a%20b%3F".
            ExternalLinks.openCustomTab(getContext(), "https://www.google.com/search?q=" + Uri.encode(question.getQuestion()));
        }
        return true;
    }
    private void showMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.getMenuInflater().inflate(MenuRes.report_menu, popupMenu.getMenu());
        MenuItem openReport = popupMenu.getMenu().findItem(ResourceIds.menu_report);
        openReport.setVisible(true);
        MenuItem markItem = popupMenu.getMenu().findItem(ResourceIds.menu_mark_review);
        QuestionState vm = viewManager;
        // Without a state there is nothing to base item visibility on, so the method returns
        // before the popup is shown.
        if (vm == null) {
            return;
        }
        // Mark is offered only for interactive questions, and its title switches to "Remove" when
        // the question is already flagged. Search appears only when the question is locked, and
        // report only when it has been visited.
        markItem.setVisible(vm.isInteractive());
                markItem.setTitle(viewManager.isFlagged() ? "Remove" : "Mark for Review");
        MenuItem googleSearch = popupMenu.getMenu().findItem(ResourceIds.menu_google_search);
        googleSearch.setVisible(viewManager.isLocked());
        openReport.setVisible(viewManager.isVisited());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this::onMenuItemClick);
    }
    private void setupListeners() {
        menuButton.setOnClickListener(this::showMenu);
        for (TextImageView button : linkViews) {
            button.setOnClickListener(v -> openLink(button, v));
        }
    }
    public void setViewManager(ReportedQuestionState vm) {
        this.viewManager = vm;
        // The question is filled in first, then the report fields. Both vm and its report must be
        // non-null, since their getters are called directly.
        setQuestion(vm.getQuestion());
        setPtovidedAnswer(vm.getReport().getCorrect());
        setStatus(vm.getReport().getStatus());
        setUserExplantion(vm.getReport().getExplanation());
        setRemarks(vm.getReport().getRemarks());
    }
    public ReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // findViews must run first, because setupListeners dereferences menuButton and every entry
        // of linkViews.
        findViews();
        setupListeners();
    }
    // Lists every option as "label) text" and collects the options marked as answers.
    private void setChoices(List<Option> options) {
        // Each option's label comes from its index, so labels stay tied to position even when an
        // option with a null choice list is skipped and prints nothing.
        StringBuilder optionText = new StringBuilder();
        StringBuilder answerText = new StringBuilder();
        for (int index = 0; index < options.size(); index++) {
            List<Choice> choiceList = options.get(index)
                    .getChoice();
            if (choiceList != null) {
                StringBuilder key = new StringBuilder();
                for (Choice choice : choiceList) {
                    // Text parts are trimmed and joined with " + ", and image parts appear as the
                    // word "image"; for example, text "A" followed by an image gives "A + image".
                    // Choices with any other key are ignored.
                    if (choice.getKey()
                            .equals("text")) {
                        if (TextUtils.isEmpty(key.toString())) {
                            key = new StringBuilder(choice.getValue()
                                    .trim());
                        } else {
                            key.append(" + ")
                                    .append(choice.getValue()
                                            .trim());
                        }
                    } else if (choice.getKey()
                            .equals("image")) {
                        if (TextUtils.isEmpty(key.toString())) {
                            key = new StringBuilder("image");
                        } else {
                            key.append(" + ")
                                    .append("image");
                        }
                    }
                }
                if (TextUtils.isEmpty(optionText)) {
                    optionText = new StringBuilder(QuizUtils.toBanglaOptionLabel(index) + ") " + key.toString());
                } else {
                    optionText.append(", ")
                            .append(QuizUtils.toBanglaOptionLabel(index))
                            .append(") ")
                            .append(key.toString());
                }
                // Options whose answer equals 1 count as correct and are added to the
                // correct-answer text.
                if (options.get(index)
                        .getAnswer() == 1) {
                    if (TextUtils.isEmpty(answerText)) {
                        answerText.append(String.format("%s) %s", QuizUtils.toBanglaOptionLabel(index), key.toString()));
                    } else {
                        answerText.append(", ")
                                .append(key.toString());
                    }
                }
            }
        }
        choicesText.setText(optionText.toString());
        correctAnswerText.setText(answerText);
    }
    private void setExplanation(String explanation) {
        if (explanation != null && !explanation.isEmpty()) {
            explanationText.setVisibility(VISIBLE);
            explanationLabel.setVisibility(VISIBLE);
            // Html.fromHtml turns the HTML into styled text, but formatting it with %s turns that
            // into a plain String. Any styling from the markup is therefore dropped here, unlike
            // in setUserExplantion.
            explanationText.setText(String.format("%s", Html.fromHtml(explanation)));
        } else {
            explanationLabel.setVisibility(GONE);
            explanationText.setVisibility(GONE);
        }
    }
    private void setLink(String links) {
        if (TextUtils.isEmpty(links)) {
            for (TextImageView view : linkViews) {
                view.setVisibility(GONE);
            }
            linkContainer.setVisibility(GONE);
            return;
        }
        linkContainer.setVisibility(VISIBLE);
        Logger.log(links);
        // Links are comma separated. For example, "u1, u2" yields two entries, shown as Source 1
        // and Source 2 with trimmed urls, and the third view is hidden.
        List<String> linkList = Arrays.asList(links.split(","));
        if (linkList.size() == 1) {
            linkViews[0].setVisibility(VISIBLE);
            linkViews[0].setLink(linkList.get(0)
                    .trim());
            linkViews[0].setText("Source");
            linkViews[1].setVisibility(GONE);
            linkViews[2].setVisibility(GONE);
        } else if (linkList.size() > 1) {
            for (int i = 0; i < linkViews.length; i++) {
                // A slot is shown only when the list reaches that index and the entry is not
                // empty. So "u1,,u3" shows Source 1 and Source 3 and hides the middle view.
                if (linkList.size() > i && !TextUtils.isEmpty(linkList.get(i))) {
                    linkViews[i].setVisibility(VISIBLE);
                    linkViews[i].setText(String.format("Source %s", i + 1));
                    linkViews[i].setLink(linkList.get(i)
                            .trim());
                } else {
                    linkViews[i].setVisibility(GONE);
                }
            }
        } else {
            // Reached when splitting leaves no entries, as with a string of only commas such as
            // ",,"; every link view is then hidden.
            for (TextImageView view : linkViews) {
                view.setVisibility(GONE);
            }
        }
    }
    private void setPtovidedAnswer(String answer) {
        // A null answer leaves whatever text the view already shows.
        if (answer != null) {
            providedAnswerText.setText(answer);
        }
    }
    private void setQuestion(Question question) {
        this.question = question;
        setQuestionText(question.getQuestion());
        setChoices(question.getOptions());
        setExplanation(question.getExplanation());
        setLink(question.getLink());
    }
    private void setQuestionText(String question) {
        questionText.setText(question.trim());
    }
    private void setRemarks(String remarks) {
        int visibility;
        if (!TextUtils.isEmpty(remarks)) {
            remarksText.setText(remarks);
            visibility = VISIBLE;
        } else {
            visibility = GONE;
        }
        remarksText.setVisibility(visibility);
        remarksLabel.setVisibility(visibility);
    }
    private void setStatus(Integer status) {
        // The text and the color both come from QuizUtils for the same status. The color call
        // returns a resource id, which is resolved through the context's resources.
        statusText.setText(QuizUtils.actionTypeName(status));
        statusText.setTextColor(getContext().getResources()
                .getColor(QuizUtils.getAccuracyColor(status)));
    }
    private void setUserExplantion(String explanation) {
        if (explanation != null && !explanation.isEmpty()) {
            userExplanationText.setVisibility(VISIBLE);
            // Unlike in setExplanation, the styled result is set directly, so the HTML styling is
            // kept.
            userExplanationText.setText(Html.fromHtml(explanation));
        } else {
            userExplanationText.setVisibility(GONE);
        }
    }
    public int getPosition() {
        return position;
    }
    public void setOnClickMenuListener(ReportMenuListener menuListener) {
        this.menuListener = menuListener;
    }
    public void setPosition(int position) {
        this.position = position;
        // The position is shown one-based, so position 0 displays as "1.".
        positionText.setText(String.format("%s.", position + 1));
    }
    /**
     * Callbacks for the two menu actions this view does not handle itself. The Google search item
     * is handled inside the view.
     */
    public interface ReportMenuListener {
        void onMarkForReview(int position, ReportedQuestionState viewManager);
        void onReport(int position, ReportedQuestionState viewManager);
    }
}
