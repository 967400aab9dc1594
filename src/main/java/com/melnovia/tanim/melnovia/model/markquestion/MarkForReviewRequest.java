/*
 * Request body naming a category id and a question id, which Gson writes under the keys "category"
 * and "question".
 */
package com.melnovia.tanim.melnovia.model.markquestion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarkForReviewRequest {

    /**
     * With Gson's default settings a null field is left out of the output, so an unset category or
     * question is simply absent from the JSON.
     */
    @SerializedName("category")
    @Expose
    private Integer category;

    @SerializedName("question")
    @Expose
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
