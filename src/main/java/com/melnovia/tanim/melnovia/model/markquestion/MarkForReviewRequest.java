package com.melnovia.tanim.melnovia.model.markquestion;

import kc.a_2;
import kc.c_2;

/**
 * Both ids are boxed Integers, so a field never set stays null rather than 0.
 */
public class MarkForReviewRequest {

    @c_2("category")
    @a_2
    private Integer category;

    @c_2("question")
    @a_2
    private Integer question;

    public Integer getCategory() {
        return category;
    }

    public Integer getQuestion() {
        return question;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setQuestion(Integer question) {
        this.question = question;
    }
}
