/*
 * Holds one question's state during a quiz as mutable flags, plus the chosen option and the
 * Question itself. A new instance starts visited, interactive, auto-advancing, visible and
 * navigable, with every other flag false and option 0. getOptionCount derives a value from the
 * question's options through QuizUtils and caches it until setQuestion replaces the question.
 * clone gives a shallow copy that keeps that cache and shares the same Question.
 */
package app.progress;

import com.melnovia.tanim.melnovia.model.question.Question;
import com.melnovia.tanim.melnovia.utils.QuizUtils;

public class QuestionState implements Cloneable {
  /**
   * Starts at 0; setChosenOption stores any int without a range check.
   */
  private int chosenOption = 0;
  private boolean flagged = false;
  private boolean answered = false;
  private boolean skipped = false;
  private boolean reviewLater = false;
  private boolean visited = true;
  private boolean interactive = true;
  private boolean autoAdvance = true;
  private boolean locked = false;
  private boolean visible = true;
  private boolean navigable = true;
  private boolean hidden = false;
  private boolean highlighted = false;
  private boolean submitted = false;
  private boolean correct = false;
  private boolean incorrect = false;
  private boolean starred = false;
  private String note = "";

  private Question question;

  public void setChosenOption(int chosenOption) {
    this.chosenOption = chosenOption;
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  public void setInteractive(boolean interactive) {
    this.interactive = interactive;
  }

  public void setFlagged(boolean flagged) {
    this.flagged = flagged;
  }

  public void setQuestion(Question question) {
    this.question = question;
    this.cachedOptionCount = null;
  }

  public void setReviewLater(boolean reviewLater) {
    this.reviewLater = reviewLater;
  }

  public void setVisited(boolean visited) {
    this.visited = visited;
  }

  public void setAnswered(boolean answered) {
    this.answered = answered;
  }

  public void setAutoAdvance(boolean autoAdvance) {
    this.autoAdvance = autoAdvance;
  }

  /**
   * Filled on first use and copied by clone(); setQuestion clears it.
   */
  private Integer cachedOptionCount;

  public Integer getOptionCount() {
    // A cached null looks the same as no cache, so a null result from QuizUtils is recomputed on
    // every call.
    if (cachedOptionCount != null) {
      return cachedOptionCount;
    }
    // With no question, 0 is returned without filling the cache.
    if (getQuestion() == null) return 0;
    Integer optionCount = QuizUtils.getCorrectAnswerCode(getQuestion().getOptions());
    cachedOptionCount = optionCount;
    return optionCount;
  }

  public int getChosenOption() {
    return chosenOption;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies every field shallowly, so the copy holds the same Question reference
      // and changes to that Question show in both.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      return null;
    }
  }

  public Question getQuestion() {
    return question;
  }

  public boolean isSkipped() {
    return skipped;
  }

  public boolean isIncorrect() {
    return incorrect;
  }

  public boolean isCorrect() {
    return correct;
  }

  public boolean isNavigable() {
    return navigable;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isLocked() {
    return locked;
  }

  /**
   * Reads the same field as isCorrect, so setCorrect changes both.
   */
  public boolean isAnswerCorrect() {
    return correct;
  }

  public boolean isInteractive() {
    return interactive;
  }

  public boolean isFlagged() {
    return flagged;
  }

  public boolean isReviewLater() {
    return reviewLater;
  }

  public boolean isVisited() {
    return visited;
  }

  public boolean isAnswered() {
    return answered;
  }

  public boolean isAutoAdvance() {
    return autoAdvance;
  }

  public void setSkipped(boolean skipped) {
    this.skipped = skipped;
  }

  public void setIncorrect(boolean incorrect) {
    this.incorrect = incorrect;
  }

  public void setCorrect(boolean correct) {
    this.correct = correct;
  }

  public void setNavigable(boolean navigable) {
    this.navigable = navigable;
  }
}
