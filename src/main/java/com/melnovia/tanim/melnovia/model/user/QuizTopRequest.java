/*
 * Carries the body Gson writes for a quiz result: a category id, points and score, each sent under
 * the key named in @SerializedName.
 */
package com.melnovia.tanim.melnovia.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizTopRequest {

    /**
     * Sent under the key "category", not "categoryId"; with Gson's default settings a null value
     * is left out of the output entirely.
     */
    @Expose
    @SerializedName(value = "category")
    private Integer categoryId;

    @Expose
    @SerializedName(value = "points")
    private Integer points;

    @Expose
    @SerializedName(value = "score")
    private Integer score;

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getPoints() {
        return points;
    }

    public Integer getScore() {
        return score;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
