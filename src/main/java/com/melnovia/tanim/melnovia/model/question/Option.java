/*
 * Answer data for one question: the question id, an integer answer and a list of Choice entries,
 * all mapped by Gson.
 */
package com.melnovia.tanim.melnovia.model.question;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Option {
    @Expose
    @SerializedName("answer")
    private Integer answer;
    /**
     * Starts null and stays null unless the JSON has "choice" or setChoice is called. Readers must
     * handle a null list as well as an empty one.
     */
    @Expose
    @SerializedName("choice")
    private List<Choice> choice = null;
    /**
     * Only the question's numeric id, not a nested Question object.
     */
    @Expose
    @SerializedName("question")
    private Integer question;

    public Option() {
    }

    public Integer getAnswer() {
        return this.answer;
    }

    public List<Choice> getChoice() {
        return this.choice;
    }

    public Integer getQuestion() {
        return this.question;
    }

    public void setAnswer(Integer answer) {
        this.answer = answer;
    }

    public void setChoice(List<Choice> choice) {
        this.choice = choice;
    }

    public void setQuestion(Integer question) {
        this.question = question;
    }
}
