/*
 * A ConstraintLayout that inflates a quiz-question layout with five option slots and three
 * source-link slots, and draws one Question taken from a QuestionState. setViewManager must be
 * called before any user interaction: it stores the shared state, binds the question's text,
 * choices, images, explanation and links through setQuestion, and then picks either the
 * answer-reveal mode or the reset mode. Checking an option records the choice in the shared
 * QuestionState and may reveal the explanation, and the submit button reveals it too. showAnswer
 * and resetOptions each repaint every option slot's AnswerStatus from the chosen option and from
 * each Option's answer flag. The overflow menu offers mark-for-review, note and web search, and
 * hands the first two to an OnClickMenuListener when one is set.
 */
package com.melnovia.tanim.melnovia.views.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.melnovia.tanim.melnovia.App;
import com.melnovia.tanim.melnovia.data.AnswerStatus;
import com.melnovia.tanim.melnovia.model.question.Choice;
import com.melnovia.tanim.melnovia.model.question.Option;
import com.melnovia.tanim.melnovia.model.question.Question;
import com.melnovia.tanim.melnovia.utils.ExternalLinks;
import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.melnovia.tanim.melnovia.utils.UiHelper;
import com.squareup.picasso.Picasso;

import app.nav.AttrIds;
import app.nav.DrawableIds;
import app.nav.LayoutIds;
import app.nav.MenuRes;
import app.nav.ResourceIds;
import app.nav.StyleableIds;

import app.progress.QuestionState;
import quiz2.QuestionFragment;

import java.util.Arrays;
import java.util.List;

public class QuestionView extends ConstraintLayout {
    boolean answered;
    private final Context context;
    private final LayoutInflater inflater;
    private ImageView questionImage;
    private ImageView optionImage;
    private ImageView explanationImage;
    private TextView questionTextView;
    private TextView numberTextView;
    private TextView labelTextView;
    private Button submitButton;
    private TextView explanationText;
    private View explanationContainer;
    private View linkContainer;
    private ImageView icon;
    private TextView subtitleTextView;

    /**
     * Exactly five option slots, filled in findViews from fixed resource ids; the loops that
     * follow assume every slot is non-null.
     */
    private final OptionView[] options = new OptionView[5];
    /**
     * Three link slots; setLink shows or hides them from a comma-separated link string.
     */
    private final TextImageView[] sourceViews = new TextImageView[3];
    /**
     * Zero-based index that is passed to the listeners; onMenuItemClick ignores clicks while it is
     * negative.
     */
    private int position;
    private int answer;
    private String questionText;
    /**
     * Raw list that holds Option objects, so showAnswer casts each element back to Option.
     */
    private List choices;
    private View menuAnchor;
    private Question question;
    private boolean explanationShown = false;
    private OnClickMenuListener menuClickListener;
    private OnAnswerChangeListener answerChangeListener;
    /**
     * Shared per-question state, null until setViewManager runs; most handlers dereference it
     * without a check.
     */
    private QuestionState viewManager;

    /**
     * Inflation and listener wiring run here, so every child view exists before any setter is
     * called.
     */
    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The styled attributes are obtained and recycled, but no attribute is read from them.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.questionView, defStyle, 0);

        explanationShown = false;
        // findViews must run before bindListeners, because bindListeners dereferences the option
        // and source arrays it fills.
        findViews();
        bindListeners();

        a.recycle();

    }

    private void bindListeners() {
        for (int i = 0; i < options.length; i++) {
            // Option numbers are one-based, so slot 0 reports 1 and slot 4 reports 5.
            final int optionNumber = i + 1;
            options[i].setOnCheckListener(view -> onOptionChecked(optionNumber, view));
        }

        for (TextImageView view : sourceViews) {
            // Each source view opens its own link in a custom tab; any exception is printed and
            // swallowed.
            view.setOnClickListener(v -> openSource(view, v));
        }

        menuAnchor.setOnClickListener(this::onMoreClick);

        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void openSource(TextImageView view, View v) {
        try {
            ExternalLinks.openCustomTab(context, view.getLink());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void findViews() {
        // Because the layout is inflated with attachToRoot set to true, root is this view itself.
        View root = inflater.inflate(LayoutIds.questionView, this, true);

        questionImage = (ImageView) root.findViewById(ResourceIds.questionImage);
        optionImage = (ImageView) root.findViewById(ResourceIds.optionImage);
        explanationImage = (ImageView) root.findViewById(ResourceIds.explanationImage);

        questionTextView = (TextView) root.findViewById(ResourceIds.questionText);
        numberTextView = (TextView) root.findViewById(ResourceIds.questionNumber);
        options[0] = (OptionView) root.findViewById(ResourceIds.option1);
        options[1] = (OptionView) root.findViewById(ResourceIds.option2);
        options[2] = (OptionView) root.findViewById(ResourceIds.option3);
        options[3] = (OptionView) root.findViewById(ResourceIds.option4);
        options[4] = (OptionView) root.findViewById(ResourceIds.option5);
        submitButton = (Button) root.findViewById(ResourceIds.submitButton);
        explanationText = (TextView) root.findViewById(ResourceIds.explanationText);

        linkContainer = root.findViewById(ResourceIds.linkContainer);
        menuAnchor = root.findViewById(ResourceIds.menuButton);

        icon = (ImageView) root.findViewById(ResourceIds.icon);
        subtitleTextView = (TextView) root.findViewById(ResourceIds.subtitle);

        explanationContainer = root.findViewById(ResourceIds.explanationContainer);
        sourceViews[0] = (TextImageView) root.findViewById(ResourceIds.source1);
        sourceViews[1] = (TextImageView) root.findViewById(ResourceIds.source2);
        sourceViews[2] = (TextImageView) root.findViewById(ResourceIds.source3);

        // The text scale is read once, at inflation, so a later preference change only affects
        // views created afterwards.
        applyTextSize();
    }

    /**
     * Records the choice only if nothing has been chosen yet, so a second check does not overwrite
     * the first one. It then reveals the explanation when the state reports an incorrect answer,
     * and finally notifies the listener with this view's position.
     */
    private void onOptionChecked(int number, View v) {
        // save the answer index
        if (viewManager.getChosenOption() == 0) {
            viewManager.setChosenOption(number);
        }

        if(viewManager.isIncorrect()){
            showExplanation();
        }
        if (answerChangeListener != null) {
            answerChangeListener.onAnswerChanged(position);
        }
    }

    private void onMoreClick(View view) {
        showPopupMenu(view);
        refresh(viewManager);
    }

    private void refresh(QuestionState viewManager) {

    }

    private void onSubmitClick(View view) {
        showExplanation();
    }

    private boolean onMenuItemClick(MenuItem item) {
        // A negative position marks the view as unbound, so the click is consumed and nothing
        // happens.
        if (getPosition() < 0) return true;

        if (item.getItemId() == ResourceIds.menuMarkReview) {
            if (menuClickListener != null) {
                menuClickListener.onMarkReview(position, viewManager);
            }
        } else if (item.getItemId() == ResourceIds.menuNote) {
            // Without a menu listener, the note action falls back to showing a QuestionFragment
            // for this state, which requires the context to be an AppCompatActivity.
            if (menuClickListener != null) {
                menuClickListener.onNote(position, viewManager);
            } else {
                FragmentTransaction fragmentManager=((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                new QuestionFragment(viewManager).show(fragmentManager, QuestionFragment.class.getSimpleName());
            }
        } else if (item.getItemId() == ResourceIds.menuSearch) {
            // The raw question text is appended to the search URL.
            String url = "https://www.google.com/search?q=" + question.getQuestion();
            ExternalLinks.openCustomTab(context, url);
        }

        return true;
    }

    private void applyTextSize() {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored integer is divided by 3, so the default of 3 gives a scale of 1.0, a value of
        // 4 gives about 1.33 and a value of 2 gives about 0.67.
        final float scale = (float) (pref.getInt("question_size", 3) / 3.0);

        UiHelper.scaleText(questionTextView, scale);
        UiHelper.scaleText(numberTextView, scale);
        UiHelper.scaleText(explanationText, scale);
        UiHelper.scaleText(labelTextView, scale);
        UiHelper.scaleText(subtitleTextView, scale);

        for (int i = 0; i < options.length; i++) {
            options[i].scaleText(scale);
        }
    }

    private void showExplanation() {

        // Marking the state as skipped makes later setUpQuestionView and restoreState calls take
        // the showAnswer branch, so the reveal survives rebinding.
        viewManager.setSkipped(true);
        showAnswer();
        // The animations are loaded with the application context and attached with setAnimation,
        // not started directly.
        Animation anim1 = AnimationUtils.loadAnimation(App.getAppContext(), AttrIds.submitHide);
        submitButton.setAnimation(anim1);

        Animation anim = AnimationUtils.loadAnimation(App.getAppContext(), AttrIds.explanationReveal);
        explanationContainer.setAnimation(anim);
        explanationText.setAnimation(anim);
        explanationImage.setAnimation(anim);


    }

    private void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.getMenuInflater().inflate(MenuRes.questionMenu, popupMenu.getMenu());

        MenuItem itemNote = popupMenu.getMenu().findItem(ResourceIds.menuNote);
        itemNote.setVisible(true);
        MenuItem itemMark = popupMenu.getMenu().findItem(ResourceIds.menuMarkReview);
        MenuItem itemSearch = popupMenu.getMenu().findItem(ResourceIds.menuSearch);
        // When there is no state, the method returns before show, so no menu appears.
        if (viewManager == null) return;
        // Mark-for-review appears only for interactive questions, and its title switches to
        // "Remove" when the question is already flagged; search appears only when the question is
        // locked, and the note item only when it has been visited.
        itemMark.setVisible(viewManager.isInteractive());
        itemMark.setTitle(viewManager.isFlagged() ? "Remove" : "Mark for Review");
        itemSearch.setVisible(viewManager.isLocked());
        itemNote.setVisible(viewManager.isVisited());

        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    /**
     * The submit button shows only when the state is answered, and the menu anchor only when
     * auto-advance is set; the rest matches restoreState.
     */
    private void setUpQuestionView(QuestionState viewManager) {
        if (viewManager.isAnswered()) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(GONE);
        }


        if (viewManager.isAutoAdvance()) {
            menuAnchor.setVisibility(View.VISIBLE);
        } else {
            menuAnchor.setVisibility(GONE);
        }

        if (viewManager.isSkipped()) {
            showAnswer();
        } else {
            resetOptions();
        }

        if (!viewManager.isNavigable()) {
            disableOptions();
        }

    }

    public void disableOptions() {
        for (int i = 0; i < 5; i++) {
            options[i].setEnabled(false);
        }
    }

    public void enableOptions() {
        // Options stay clickable only while nothing has been chosen, so one choice locks all five
        // slots.
        if (viewManager.getChosenOption() == 0) {
            for (int i = 0; i < 5; i++) {
                options[i].setEnabled(true);
            }
        } else {
            disableOptions();
        }

    }

    /**
     * Hides every part of the explanation, then paints each slot from the chosen option and the
     * number of choices.
     */
    public void resetOptions() {
        explanationShown = false;
        // hide explanation
        explanationContainer.setVisibility(GONE);
        explanationText.setVisibility(GONE);
        explanationImage.setVisibility(GONE);
        linkContainer.setVisibility(GONE);
        if (viewManager.isAnswered()) {
            // show the submit button
            submitButton.setVisibility(VISIBLE);
        }

        // QuizUtils.splitDigits turns the chosen option into a list of option numbers, which are
        // compared with the one-based slot numbers.
        List<Integer> selectedAnswers = QuizUtils.splitDigits(viewManager.getChosenOption());

        for (int i = 0; i < options.length; i++) {
            // For example, with four choices and a chosen option that splits to [2], slot 2
            // becomes Answered and the others Disable. With nothing chosen (0), slots 1 to 4
            // become Enable and slot 5 Disable, because it lies beyond the choices.
            if (viewManager.getChosenOption() > 0) {
                if (selectedAnswers.contains(i + 1) && getChoicesSize() > i) {
                    options[i].setAnswerStatus(AnswerStatus.Answered);
                } else {
                    options[i].setAnswerStatus(AnswerStatus.Disable);
                }
            } else {
                if (getChoicesSize() > i) {
                    options[i].setAnswerStatus(AnswerStatus.Enable);
                } else {
                    options[i].setAnswerStatus(AnswerStatus.Disable);
                }
            }

        }
        // enableOptions runs last, so each slot's enabled flag matches the chosen option after the
        // statuses are painted.
        enableOptions();
    }

    /**
     * Repeats the mode choice of setUpQuestionView without touching the visibility of the submit
     * button or the menu anchor.
     */
    public void restoreState() {
        if (viewManager.isSkipped()) {
            showAnswer();
        } else {
            resetOptions();
        }

        if (!viewManager.isNavigable()) {
            disableOptions();
        }
    }

    public void setIndex(int i, int total) {

        this.position = i;

        // The displayed number is i + total + 1, passed through QuizUtils.toBanglaDigits; for
        // example, i = 2 and total = 10 give "13)".
        numberTextView.setText(QuizUtils.toBanglaDigits(String.format("%s)", i + total + 1)));
    }

    /**
     * Switches to reveal mode: it hides submit, shows the explanation area, locks the options and
     * paints each slot's result status.
     */
    public void showAnswer() {

        explanationShown = true;

        // hide the submit button
        submitButton.setVisibility(GONE);
        explanationContainer.setVisibility(View.VISIBLE);
        disableOptions();

        // bind the explanation
        if (!TextUtils.isEmpty(question.getExplanation()) && viewManager.isVisible()) {
            explanationText.setVisibility(View.VISIBLE);
        } else {
            explanationText.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(question.getExplanationImg()) && viewManager.isVisible()) {
            explanationImage.setVisibility(View.VISIBLE);
        } else {
            explanationImage.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(question.getLink())) {
            linkContainer.setVisibility(View.VISIBLE);
        } else {
            linkContainer.setVisibility(GONE);
        }

        List<Integer> selectedAnswers = QuizUtils.splitDigits(viewManager.getChosenOption());

        for (int i = 0; i < options.length; i++) {
            // A correct option (answer == 1) becomes CorrectView if nothing was chosen,
            // CorrectAnswered if it was chosen, and CorrectUnAnswered otherwise. Any other option
            // becomes WrongAnswered if it was chosen, and Disable otherwise. For example, if
            // option 3 is correct and option 1 was chosen, slot 1 is WrongAnswered, slot 3
            // CorrectUnAnswered and the rest Disable.
            if (getChoicesSize() > i && ((Option) choices.get(i)).getAnswer() == 1) {
                if (viewManager.getChosenOption() <= 0) {
                    options[i].setAnswerStatus(AnswerStatus.CorrectView);
                } else {
                    if (!selectedAnswers.contains(i + 1)) {
                        options[i].setAnswerStatus(AnswerStatus.CorrectUnAnswered);
                    } else {
                        options[i].setAnswerStatus(AnswerStatus.CorrectAnswered);
                    }
                }

            } else {
                if (getChoicesSize() > i && viewManager.getChosenOption() > 0) {
                    if (selectedAnswers.contains(i + 1) && ((Option) choices.get(i)).getAnswer() == 1) {
                        options[i].setAnswerStatus(AnswerStatus.CorrectAnswered);
                    } else if (selectedAnswers.contains(i + 1) && ((Option) choices.get(i)).getAnswer() != 1) {
                        options[i].setAnswerStatus(AnswerStatus.WrongAnswered);
                    } else {
                        options[i].setAnswerStatus(AnswerStatus.Disable);
                    }
                } else
                    options[i].setAnswerStatus(AnswerStatus.Disable);
            }
        }

    }

    public QuestionState getViewManager() {
        return viewManager;
    }

    /**
     * The state is stored first, because setUpQuestionView and every later handler read the field.
     * Answer clicks are turned off once the state reports a correct answer.
     */
    public void setViewManager(QuestionState viewManager) {
        this.viewManager = viewManager;
        this.setQuestion(viewManager.getQuestion());
        this.setEnableAnswerClick(!viewManager.isCorrect());
        setUpQuestionView(viewManager);

    }

    private void setEnableAnswerClick(boolean b) {
        for (OptionView o : options) {
            o.setClickEnabled(b);
        }
    }

    private void setExplantion(String text) {
        if (!TextUtils.isEmpty(text)) {
            // The text gets a fixed prefix label. Linkify makes its web URLs clickable, and
            // LinkMovementMethod is what lets taps on those spans open them.
            SpannableString spannableString = new SpannableString(String.format("ব্যাখ্যা : %s", text));
            Linkify.addLinks(explanationText, Linkify.WEB_URLS);
            Linkify.addLinks(spannableString, Linkify.WEB_URLS);

            explanationText.setText(spannableString);
            explanationText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setLink(String text) {
        if (TextUtils.isEmpty(text)) {
            for (TextImageView view : sourceViews) {
                view.setVisibility(GONE);
            }
            return;
        }

        // Links are comma-separated. A single link is labelled "Source", while several links are
        // labelled "Source 1" to "Source 3", and entries beyond the third are ignored. For
        // example, "a,,b" shows slots 1 and 3 and hides slot 2; "," splits to nothing, so all
        // three slots are hidden.
        List<String> links = Arrays.asList(text.split(","));
        if (links.size() == 1) {
            sourceViews[0].setVisibility(VISIBLE);
            sourceViews[0].setLink(links.get(0).trim());
            sourceViews[0].setText("Source");

            sourceViews[1].setVisibility(GONE);
            sourceViews[2].setVisibility(GONE);
        } else if (links.size() > 1) {
            for (int i = 0; i < sourceViews.length; i++) {
                if (links.size() > i && !TextUtils.isEmpty(links.get(i))) {
                    sourceViews[i].setVisibility(VISIBLE);
                    sourceViews[i].setText(String.format("Source %s", i + 1));
                    sourceViews[i].setLink(links.get(i).trim());
                } else {
                    sourceViews[i].setVisibility(GONE);
                }
            }
        } else {
            for (TextImageView view : sourceViews) {
                view.setVisibility(GONE);
            }
        }
    }

    /**
     * Picasso shows the loading drawable until the image arrives and the alternate drawable if
     * loading fails, and an empty URL hides the image; the two image setters that follow work the
     * same way.
     */
    private void setUpExplanationImage(String text) {
        if (!TextUtils.isEmpty(text)) {
            explanationImage.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(text)
                    .placeholder(DrawableIds.imageLoadDrawable)
                    .error(DrawableIds.imageAltDrawable)
                    .into(explanationImage);
        } else {
            explanationImage.setVisibility(View.GONE);
        }
    }

    private void setUpOptionImage(String text) {
        if (!TextUtils.isEmpty(text)) {
            optionImage.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(text)
                    .placeholder(DrawableIds.imageLoadDrawable)
                    .error(DrawableIds.imageAltDrawable)
                    .into(optionImage);
        } else {
            optionImage.setVisibility(View.GONE);
        }
    }

    private void setUpQuestionImage(String text) {
        if (!TextUtils.isEmpty(text)) {
            questionImage.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(text)
                    .placeholder(DrawableIds.imageLoadDrawable)
                    .error(DrawableIds.imageAltDrawable)
                    .into(questionImage);
        } else {
            questionImage.setVisibility(View.GONE);
        }
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }


    public List<Option> getChoice() {
        return choices;
    }

    /**
     * A null choice list counts as zero, so every slot is then treated as lying beyond the
     * choices.
     */
    public int getChoicesSize() {
        return getChoice() == null ? 0 : getChoice().size();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Unlike setIndex, this writes a plain one-based number followed by a period, for example
     * position 0 gives "1.".
     */
    public void setPosition(int position) {
        this.position = position;
        numberTextView.setText(String.format("%s.", position + 1));
    }

    public Question getQuestion() {
        return question;
    }

    /**
     * Binds every piece of content from the question but does not touch answer state; the mode is
     * chosen afterwards in setViewManager.
     */
    public void setQuestion(Question question) {
        this.question = question;
        setQuestionText(question.getQuestion());
        setChoices(question.getOptions());
        setUpQuestionImage(question.getQuestionImg());
        setUpExplanationImage(question.getExplanationImg());
        setExplantion(question.getExplanation());
        setLink(question.getLink());
    }

    public String getQuestionViewManager() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
        questionTextView.setText(questionText.trim());
    }

    /**
     * Slots beyond the list's size are hidden. Each Option's Choice entries are read by key:
     * "text" sets trimmed text, "image" sets an image link, and "html" is parsed, in compact mode
     * on API 24 and later. A null value is replaced with an empty string first.
     */
    public void setChoices(List<Option> options) {
        this.choices = options;
        for (int i = 0; i < this.options.length; i++) {
            if (options == null || i >= options.size()) {
                this.options[i].setVisibility(GONE);
            } else {
                this.options[i].setVisibility(View.VISIBLE);
                boolean isTextSet = false;
                boolean isImageSet = false;
                Option choice = options.get(i);
                for (Choice c : choice.getChoice()) {
                    if (c.getValue() == null)
                        c.setValue("");
                    switch (c.getKey()) {
                        case "text":
                            this.options[i].setText(c.getValue().trim());
                            isTextSet = true;

                            break;
                        case "image":
                            this.options[i].setImageLink(c.getValue());
                            isImageSet = true;

                            break;
                        case "html":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                this.options[i].setText(Html.fromHtml(c.getValue().trim(), Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                this.options[i].setText(Html.fromHtml(c.getValue().trim()));
                            }

                            isTextSet = true;
                            break;
                    }

                    // After each entry, text or image not yet set for this option is cleared, so
                    // an option with only an image entry ends up with empty text.
                    if (!isTextSet) {
                        this.options[i].setText("");
                    }
                    if (!isImageSet) {
                        this.options[i].setImageLink(null);
                    }
                }

            }
            // Every slot gets its zero-based index, including hidden ones.
            this.options[i].setNumber(i);
        }
        setAnswered(true);
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setOnClickMenuListener(OnClickMenuListener l) {
        menuClickListener = l;
    }

    public void setOnClickChoiceListener(OnClickChoiceListener l) {

    }

    public void setOnAnswerChangeListener(OnAnswerChangeListener l) {
        this.answerChangeListener = l;
    }

    public void setOnAnswerStatusChange(OnAnswerStatusChangeListener l) {

    }

    /**
     * Receives the menu actions together with the position and the shared state, so the host can
     * persist flags and notes.
     */
    public interface OnClickMenuListener {
        void onMarkReview(int position, QuestionState viewManager);

        void onNote(int position, QuestionState viewManager);
    }

    public interface OnClickChoiceListener {
    }

    public interface OnAnswerStatusChangeListener {
    }

    /**
     * Fired after each option check with this view's position, whether or not the choice was
     * recorded.
     */
    public interface OnAnswerChangeListener {
        void onAnswerChanged(int position);
    }
}
