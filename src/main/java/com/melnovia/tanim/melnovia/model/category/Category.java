/*
 * Extends Topic with the top-level fields of the category tree: a list of subcategories, each
 * holding chapters, and a quiz time. Gson fills both from the "subcategories" and "quiz_time"
 * keys.
 */
package com.melnovia.tanim.melnovia.model.category;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class Category extends Topic {

    @SerializedName("subcategories")
    @Expose
    private List<Subcategory> subcategories;
    /**
     * Boxed Integer, so it is null when the reply leaves out "quiz_time".
     */
    @SerializedName("quiz_time")
    @Expose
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
