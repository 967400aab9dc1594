package com.melnovia.tanim.melnovia.model.user;

import kc.a_2;
import kc.c_2;

/**
 * All three fields are boxed Integers and may be null until they are set.
 */
public class QuizTopRequest {

    /**
     * The Java name differs from its tag: categoryId is tagged "category". Keep the tag when
     * renaming the field.
     */
    @a_2
    @c_2(value = "category")
    private Integer categoryId;

    @a_2
    @c_2(value = "points")
    private Integer points;

    @a_2
    @c_2(value = "score")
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
