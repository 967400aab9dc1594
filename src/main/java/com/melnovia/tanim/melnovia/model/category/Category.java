package com.melnovia.tanim.melnovia.model.category;

import androidx.annotation.Keep;

import java.util.List;

import kc.a_2;
import kc.c_2;

/**
 * Extends Topic. subcategories and quizTime stay null until set, so check quizTime before unboxing
 * it.
 */
@Keep
public final class Category extends Topic {

    @c_2("subcategories")
    @a_2
    private List<Subcategory> subcategories;
    @c_2("quiz_time")
    @a_2
    private Integer quizTime;


    public final List<Subcategory> getSubcategories() {
        return this.subcategories;
    }

    public final Integer getQuizTime() {
        return this.quizTime;
    }

    public final void setSubcategories(List<Subcategory> subcategories) {
        this.subcategories = subcategories;
    }

    public final void setQuizTime(Integer quizTime) {
        this.quizTime = quizTime;
    }
}
