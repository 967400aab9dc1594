/*
 * Shows one timed quiz question with up to five options, plays sounds and reports the result to a
 * listener. startQuiz binds a QuestionState, fills in the question text, image and options, builds
 * a CountDownTimer that ticks every 50 ms, and starts the looping sound. An option tap, the close
 * icon and the end of the countdown all reach submitAnswer, which calls showAnswer. showAnswer
 * stops the timer and the loop, marks each option from the chosen digits and the correct flags,
 * sets the header message and calls the AnswerStatusListener. The answered flag stops further
 * option taps, quizRunning stops a second startQuiz until the answer is shown, and endQuiz
 * releases the players and the timer.
 */
package com.melnovia.tanim.melnovia.views.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.util.Logger;

import app.databinding.QuizOptionsBinding2;
import app.nav.ColorIds;
import app.nav.DrawableIds;
import app.nav.LayoutIds;
import app.nav.RawIds;
import app.progress.QuestionState;

import com.melnovia.tanim.melnovia.data.AnswerStatus;
import com.melnovia.tanim.melnovia.model.question.Choice;
import com.melnovia.tanim.melnovia.model.question.Option;
import com.melnovia.tanim.melnovia.model.question.Question;
import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class QuizView extends ConstraintLayout {
    private final LayoutInflater inflater;
    private int position;
    private boolean skipped;
    private Question question;
    private String questionText;
    private TextView questionTextView;
    private TextView positionTextView;
    /**
     * Holds the current question's Option objects as a raw list. setChoices sets it, showAnswer
     * reads it through casts, and getChoice returns it as List<Option>.
     */
    private List choices;
    /**
     * Set true by an option tap, by a skip and by setChoices, and cleared only by startCountdown,
     * so option taps count only while a countdown is running.
     */
    boolean answered;
    private int answer;
    private boolean dismissed = false;
    private MediaPlayer correctPlayer;
    private MediaPlayer loopPlayer;
    private MediaPlayer timeUpPlayer;
    private MediaPlayer wrongPlayer;
    private AppCompatImageView questionImage;
    /**
     * Holds the five option slots in order A to E. Loops index them 0 to 4, while the option
     * numbers passed to QuestionState run 1 to 5.
     */
    private final OptionViewQuiz[] options = new OptionViewQuiz[5];
    private QuizOptionsBinding2 binding;
    private CountDownTimer timer;
    private boolean answerShown = false;
    private int quizTime = 10;
    /**
     * startQuiz sets this true and showAnswer sets it false. startQuiz does nothing while it is
     * true, and endQuiz submits only while it is true.
     */
    private boolean quizRunning = false;
    private AnswerStatusListener answerStatusListener;
    private QuestionState viewManager;


    /**
     * Each load method creates its player once and keeps it. MediaPlayer.create returns null if it
     * fails, so the play methods check for null again before they start.
     */
    private void loadCorrectSound() {
        try {
            if (this.correctPlayer == null) {
                this.correctPlayer = MediaPlayer.create(getContext(), RawIds.correctSound);
            }
        } catch (Exception e2) {
            e2.fillInStackTrace();
        }
    }

    private void loadWrongSound() {
        try {
            if (this.wrongPlayer == null) {
                this.wrongPlayer = MediaPlayer.create(getContext(), RawIds.wrongSound);
            }
        } catch (Exception e2) {
            e2.fillInStackTrace();
        }
    }

    private void loadLoopSound() {
        try {
            if (this.loopPlayer == null) {
                this.loopPlayer = MediaPlayer.create(getContext(), RawIds.loopSound);
            }
        } catch (Exception e2) {
            e2.fillInStackTrace();
        }
    }

    private void loadTimeUpSound() {
        try {
            if (this.timeUpPlayer == null) {
                this.timeUpPlayer = MediaPlayer.create(getContext(), RawIds.timeUpSound);
            }
        } catch (Exception e2) {
            e2.fillInStackTrace();
        }
    }

    /**
     * The layout must be inflated before bindListeners, because the listeners are attached to the
     * option views that the inflation stores in the array.
     */
    private void initView(AttributeSet attributeSet, int i2) {
        answerShown = false;
        inflateLayout();
        bindListeners();
    }

    private void bindListeners() {
        try {
            for (int i2 = 0; i2 < 5; i2++) {
                // This copy is effectively final, so each lambda keeps its own 1-based option
                // number: optionA passes 1 and optionE passes 5.
                int i3 = i2 + 1;
                options[i2].setOnCheckListener(v -> onOptionChecked(i3, v));

            }
            // The close icon acts as a skip.
            binding.closeIcon.setOnClickListener(this::onSkipClicked);
        } catch (Exception ignored) {
        }

    }

    private void inflateLayout() {
        // Inflates into this view and keeps the binding; every later method reaches its child
        // views through it.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.quizView, this, true);
        questionTextView = binding.questionText;
        positionTextView = binding.counterText;
        options[0] = binding.optionA;
        options[1] = binding.optionB;
        options[2] = binding.optionC;
        options[3] = binding.optionD;
        options[4] = binding.optionE;
        questionImage = binding.iconRight;
    }

    /**
     * Resets answered and skipped, sets volumes, resets the header and progress bar, and builds a
     * new timer without starting it. startQuiz starts it.
     */
    private void startCountdown() {
        answered = false;
        skipped = false;
        try {
            loadCorrectSound();
            loadTimeUpSound();
            loadLoopSound();
            loadWrongSound();

            // Volumes on a logarithmic scale
            float log1 = (float) (1 - (Math.log(50) / Math.log(100)));
            correctPlayer.setVolume(log1, log1);

            // log(1) is 0, so the loop plays at full volume, 1.0.
            float log = (float) (1 - (Math.log(1) / Math.log(100)));
            loopPlayer.setVolume(log, log);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int delay = 50;
        int totalTime = quizTime * 1000;
        // With the default 10 s, totalTime is 10000 ms and progressTotal is 200 ticks of 50 ms.
        int progressTotal = totalTime / delay;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.closeIcon.setVisibility(View.VISIBLE);
        binding.hintText.setTextColor(getResources().getColor(ColorIds.timerText));
        binding.progressBar.setProgress(0);
        binding.hintText.setText(String.format("Remaining Time: %ss", quizTime));
        binding.iconLeft.setVisibility(View.INVISIBLE);
        // This is the number of ticks per second. For 10 s it is 200 / 10 = 20, so the seconds
        // label changes on every 20th tick.
        int timeTotal = progressTotal / quizTime;
        // Cancels any earlier timer so that an older countdown stops updating the bar and cannot
        // call onFinish.
        if (timer != null) {
            Logger.log("Cancel timer");
            timer.cancel();
            timer = null;
        }
        // The duration is far longer than any quiz; the seconds countdown ends the timer.
        timer = new CountDownTimer(10000000L, delay) {
            // i counts ticks from 0. seconds is the label value, copied from quizTime when the
            // timer is built.
            int i = 0;
            int seconds = quizTime;

            @Override
            public void onFinish() {
                Logger.log("Finish timer %s", this);
                // If a tap or a skip has already set answered, the answer was submitted on that
                // path and is not submitted again.
                if (!answered) {
                    submitAnswer();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // For 10 s, tick 0 shows 10s, tick 20 shows 9s, and tick 200 shows 0s and drops
                // seconds to -1. That cancels the timer and calls onFinish directly, because the
                // long duration would not end it.
                if (i % timeTotal == 0) {
                    binding.hintText.setText(String.format("Remaining Time: %ss", seconds));
                    seconds--;
                    if (seconds < 0) {
                        cancel();
                        onFinish();
                    }
                }

                i++;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The bar is filled to i * 100 / progressTotal percent, for example 50 at tick
                    // 100 of 200. From API 24 the change is animated.
                    binding.progressBar.setProgress((int) ((i * 100.0) / progressTotal), true);
                } else {
                    binding.progressBar.setProgress((int) ((i * 100.0) / progressTotal));
                }
            }
        };
    }

    /**
     * optionNum runs from 1 to 5. The choice is stored in QuestionState before submitAnswer so
     * that showAnswer can read it. Setting answered afterwards turns any later tap into a no-op.
     */
    private void onOptionChecked(int optionNum, View v) {
        if (!answered) {
            Logger.log("Quiz Answered %s", viewManager.toString());
            viewManager.setChosenOption(optionNum);
            submitAnswer();
        }
        answered = true;
    }

    /**
     * skipped is set before submitting so that, when no option was chosen, showAnswer shows
     * "Skipped!" and plays no sound instead of "Time Up!".
     */
    private void onSkipClicked(View v) {
        skipped = true;
        answered = true;
        submitAnswer();
    }

    private void playCorrectSound() {
        if (correctPlayer == null) loadCorrectSound();
        if (correctPlayer != null) {
            stopCorrectSound();
            correctPlayer.start();
        }
    }

    private void playWrongSound() {
        if (wrongPlayer == null) loadWrongSound();
        if (wrongPlayer != null) {
            stopWrongSound();
            wrongPlayer.start();
        }
    }

    /**
     * stopLoopSound releases and nulls a looping player, so this reloads the player before each
     * new loop.
     */
    private void playLoopSound() {
        stopLoopSound();
        if (loopPlayer == null) loadLoopSound();
        if (loopPlayer != null) {
            loopPlayer.setLooping(true);
            loopPlayer.start();
        }
    }

    private void playTimeUpSound() {
        if (timeUpPlayer == null) loadTimeUpSound();
        if (timeUpPlayer != null) {
            stopTimeUpSound();
            timeUpPlayer.start();
        }
    }

    /**
     * endQuiz calls this to stop every sound, release the players and cancel the timer.
     */
    private void releaseResources() {
        stopLoopSound();
        stopCorrectSound();
        stopTimeUpSound();
        stopWrongSound();
        if (correctPlayer != null) {
            correctPlayer.release();
            correctPlayer = null;
        }
        if (loopPlayer != null) {
            loopPlayer.release();
        }
        if (timeUpPlayer != null) {
            timeUpPlayer.release();
            timeUpPlayer = null;
        }
        if (wrongPlayer != null) {
            wrongPlayer.release();
            wrongPlayer = null;
        }
        if (timer != null) {
            Logger.log("Cancel timer");
            timer.cancel();
            timer = null;
        }
    }

    private void bindQuestion(QuestionState viewManager, int position) {
        this.viewManager = viewManager;
        setQuestion(viewManager.getQuestion());
        // Shows the position as given. setPosition instead adds one and appends a period.
        binding.counterText.setText(String.format("%s", position));
    }

    /**
     * Calls setSkipped(true) on the QuestionState, then showAnswer. The tap, skip and time-out
     * paths all come through here.
     */
    private void submitAnswer() {
        viewManager.setSkipped(true);
        showAnswer();
    }

    private void stopCorrectSound() {
        if (correctPlayer != null && correctPlayer.isPlaying()) correctPlayer.stop();
    }

    private void stopWrongSound() {
        if (wrongPlayer != null && wrongPlayer.isPlaying()) wrongPlayer.stop();

    }

    /**
     * Acts only while the player is looping. Unlike the other stop methods, it also releases the
     * player and sets it to null.
     */
    private void stopLoopSound() {
        if (loopPlayer != null && loopPlayer.isLooping()) {
            loopPlayer.setLooping(false);
            loopPlayer.stop();
            loopPlayer.release();
            loopPlayer = null;
        }
    }

    private void stopTimeUpSound() {
        if (timeUpPlayer != null && timeUpPlayer.isPlaying()) timeUpPlayer.stop();

    }

    public void disableOptions() {
        for (int i2 = 0; i2 < 5; i2++) {
            options[i2].setEnabled(false);
        }
    }

    public void showAnswer() {
        answerShown = true;
        Logger.log("show ans for %s", timer);
        // Cancelling the timer here means no later tick or onFinish can reach submitAnswer for
        // this question.
        if (timer != null) {
            Logger.log("Finish time %s", timer);
            timer.cancel();
            timer = null;
        }

        stopLoopSound();
        disableOptions();
        // The digits from QuizUtils.splitDigits are compared with the 1-based option numbers i +
        // 1.
        List<Integer> ints = QuizUtils.splitDigits(viewManager.getChosenOption());
        // status is 0 for correct, 1 for wrong and 2 for no choice. Each option whose answer flag
        // is 1 overwrites it, so the last correct option decides the header. For example, with
        // correct options 2 and 4 and chosen digits [2], option 2 sets 0, option 4 sets 1, and the
        // header shows "Wrong Answer!".
        int status = 0;
        for (int i = 0; i < options.length; i++) {

            // The size check keeps i inside choices, since there are five slots but choices may
            // hold fewer entries.
            if (getChoicesSize() > i && ((Option) choices.get(i)).getAnswer() == 1) {
                if (viewManager.getChosenOption() > 0) {
                    if (ints.contains(i + 1)) {
                        status = 0;
                        options[i].setAnswerStatus(AnswerStatus.CorrectAnswered);
                    } else {
                        status = 1;
                        options[i].setAnswerStatus(AnswerStatus.CorrectUnAnswered);
                    }
                } else {
                    status = 2;
                    options[i].setAnswerStatus(AnswerStatus.CorrectView);

                }
            } else {
                // A chosen option that is not correct is marked WrongAnswered. Every other
                // non-correct slot is disabled.
                if (viewManager.getChosenOption() > 0) {
                    if (ints.contains(i + 1) && ((Option) choices.get(i)).getAnswer() == 1) {
                        options[i].setAnswerStatus(AnswerStatus.CorrectAnswered);
                    } else if (ints.contains(i + 1) && ((Option) choices.get(i)).getAnswer() != 1) {
                        options[i].setAnswerStatus(AnswerStatus.WrongAnswered);
                    } else {
                        options[i].setAnswerStatus(AnswerStatus.Disable);
                    }
                } else {
                    options[i].setAnswerStatus(AnswerStatus.Disable);
                }
            }
        }
        // Sets the header icon, colour and message, and hides the close icon and the progress bar.
        if (status == 0) {
            playCorrectSound();
            binding.iconLeft.setImageResource(DrawableIds.correctIcon);
            binding.iconLeft.setVisibility(View.VISIBLE);
            binding.closeIcon.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.hintText.setTextColor(getResources().getColor(ColorIds.answerResultText));
            binding.hintText.setText("Correct Answer!");
        } else if (status == 1) {
            // The wrong-answer case plays the time-up sound.
            playTimeUpSound();
            binding.iconLeft.setImageResource(DrawableIds.wrongIcon);
            binding.iconLeft.setVisibility(View.VISIBLE);
            binding.closeIcon.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.hintText.setTextColor(getResources().getColor(ColorIds.answerResultText));
            binding.hintText.setText("Wrong Answer!");
        } else {
            // No option was chosen: a skip shows "Skipped!" silently, and a time-out shows "Time
            // Up!" with the time-up sound.
            if (skipped) {
                binding.iconLeft.setVisibility(View.INVISIBLE);
                binding.closeIcon.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.hintText.setTextColor(getResources().getColor(ColorIds.timerText));
                binding.hintText.setText("Skipped!");
            } else {
                playTimeUpSound();
                binding.iconLeft.setVisibility(View.INVISIBLE);
                binding.closeIcon.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.hintText.setTextColor(getResources().getColor(ColorIds.timerText));
                binding.hintText.setText("Time Up!");
            }
        }
        // Cleared here so that the next startQuiz can run.
        quizRunning = false;
        // Reports CorrectAnswered when getOptionCount equals the chosen option, WrongAnswered
        // otherwise, and Disable when the option count is outside 1 to 5. The listener must be set
        // first, because it is called without a null check.
        if (viewManager.getOptionCount() > 0 && viewManager.getOptionCount() <= options.length) {
            if (viewManager.getOptionCount() == viewManager.getChosenOption()) {
                answerStatusListener.onStatusChanged(AnswerStatus.CorrectAnswered);
            } else {
                answerStatusListener.onStatusChanged(AnswerStatus.WrongAnswered);
            }
        } else {
            answerStatusListener.onStatusChanged(AnswerStatus.Disable);
        }

    }

    /**
     * quizTime must be set before startCountdown reads it. bindQuestion runs before
     * startCountdown, because setChoices sets answered true and startCountdown clears it.
     * timer.start() comes last, since startCountdown creates the timer.
     */
    public void startQuiz(QuestionState viewManager, int position, int quizTime) {
        if (!quizRunning) {
            if (timer != null) {
                Logger.log("Cancel timer");
                timer.cancel();
                timer = null;
            }
            setQuizTime(quizTime);
            bindQuestion(viewManager, position);
            startCountdown();
            playWrongSound();
            playLoopSound();
            quizRunning = true;
            timer.start();
        }
    }

    public void endQuiz() {
        // Submits only while the quiz is running, so an answer already shown is not reported
        // twice. The resources are released in both cases.
        if (quizRunning) submitAnswer();
        releaseResources();
    }

    public QuestionState getViewManager() {
        return viewManager;
    }

    public QuizView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initView(attrs, 0);
    }

    private int getAnswer() {
        return QuizUtils.getCorrectAnswerCode(viewManager.getQuestion().getOptions());
    }

    /**
     * When imgs is not null it must hold at least five entries, since every slot reads
     * imgs.get(i2).
     */
    private void setUpOptionImage(List<String> imgs) {
        for (int i2 = 0; i2 < options.length; i2++) {
            options[i2].setImageLink(imgs == null ? null : imgs.get(i2));
        }
    }

    /**
     * A null or empty link hides the image. Otherwise Picasso shows the placeholder while the
     * image loads and the error drawable if loading fails.
     */
    private void setUpQuestionImage(String img) {
        if (!TextUtils.isEmpty(img)) {
            questionImage.setVisibility(View.VISIBLE);
            Picasso
                    .get()
                    .load(img)
                    .placeholder(DrawableIds.questionImagePlaceholder)
                    .error(DrawableIds.questionImageError)
                    .into(questionImage);
        } else {
            questionImage.setVisibility(View.GONE);
        }
    }

    public List<Option> getChoice() {
        return choices;
    }

    /**
     * Returns 0 when no choices have been set.
     */
    public int getChoicesSize() {
        return getChoice() == null ? 0 : getChoice().size();
    }

    public int getPosition() {
        return position;
    }

    public Question getQuestion() {
        return question;
    }

    public String getQuestionViewManager() {
        return questionText;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setChoices(List<Option> choices) {
        this.choices = choices;
        for (int i2 = 0; i2 < options.length; i2++) {
            boolean isTextAdded = false, isImgAdded = false;
            // Slots past the end of the list are hidden, and so is every slot when the list is
            // null.
            if (choices != null && i2 < choices.size()) {
                options[i2].setVisibility(View.VISIBLE);
                Option choice = choices.get(i2);

                // Only the keys "html", "text" and "image" set content; other keys only trigger
                // the clearing below. The flags carry over across one option's entries, so a later
                // entry never clears text or an image set by an earlier one. They still clear
                // values left over from the previous question.
                for (Choice choice2 : choice.getChoice()) {
                    switch (choice2.getKey()) {
                        case "html":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                options[i2].setText(Html.fromHtml(choice2.getValue(), Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                options[i2].setText(Html.fromHtml(choice2.getValue()));
                            }
                            isTextAdded = true;
                            break;
                        case "image":
                            options[i2].setImageLink(choice2.getValue());
                            isImgAdded = true;
                            break;
                        case "text":
                            options[i2].setText(choice2.getValue());
                            isTextAdded = true;
                            break;
                    }
                    if (!isTextAdded) {
                        options[i2].setText("");
                    }
                    if (!isImgAdded) {
                        options[i2].setImageLink(null);
                    }
                    options[i2].setAnswerStatus(AnswerStatus.Enable);
                }


            } else {
                options[i2].setVisibility(View.GONE);
            }

        }
        // Option taps are ignored from here until startCountdown clears answered.
        setAnswered(true);
    }

    /**
     * Takes the listener but does not store it, so nothing is registered.
     */
    public void setOnAnswerChangeListener(AnswerChangeListener answerChangeListener) {
    }

    public void setOnAnswerStatusChange(AnswerStatusListener answerChangeListener) {
        this.answerStatusListener = answerChangeListener;
    }

    public void setOnClickChoiceListener(ChoiceClickListener choiceClickListener) {
    }

    public void setPosition(int position) {
        this.position = position;
        // Shows the position 1-based with a period: position 0 is shown as "1.".
        positionTextView.setText(String.format("%s.", position + 1));
    }

    /**
     * The question and its question text must be non-null, since the text is trimmed without a
     * check.
     */
    public void setQuestion(Question question) {
        this.question = question;
        setQuestionText(question.getQuestion());
        setChoices(question.getOptions());
        setUpQuestionImage(question.getQuestionImg());
    }

    public void setQuestionText(String content) {
        this.questionText = content;
        questionTextView.setText(Html.fromHtml(content.trim()));
    }

    public void setQuizTime(int quizTime) {
        this.quizTime = quizTime;
    }

    public interface AnswerChangeListener {
    }

    public interface AnswerStatusListener {
        void onStatusChanged(AnswerStatus answerStatus);
    }

    public interface ChoiceClickListener {
    }
}
