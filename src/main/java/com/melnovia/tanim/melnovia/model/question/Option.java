package com.melnovia.tanim.melnovia.model.question;

import androidx.annotation.Keep;

import java.util.List;

import kc.a_2;
import kc.c_2;

@Keep
public class Option {
    @a_2
    @c_2("answer")
    private Integer answer;
    /**
     * The explicit null is the same as the default. getChoice returns null, not an empty list,
     * until a list is set.
     */
    @a_2
    @c_2("choice")
    private List<Choice> choice = null;
    @a_2
    @c_2("question")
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
