/*
 * Request body for fetching questions. It filters by category, subcategory and chapter, pages by
 * page and number, and is written by Gson under the annotated keys.
 */
package com.melnovia.tanim.melnovia.model.question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionRequest {

    /**
     * Boxed Integers let any filter stay unset; under Gson's default settings null fields are
     * dropped from the JSON rather than sent as null.
     */
    @SerializedName("category")
    @Expose
    private Integer category;

    @SerializedName("chapter")
    @Expose
    private Integer chapter;

    /**
     * "number" and "page" are only passed through. This class applies no range checks, so zero or
     * negative values go out as given.
     */
    @SerializedName("number")
    @Expose
    private Integer number;

    @SerializedName("page")
    @Expose
    private Integer page;

    @SerializedName("subcategory")
    @Expose
    private Integer subcategory;

    public Integer getCategory() {
        return category;
    }

    public Integer getChapter() {
        return chapter;
    }

    public Integer getNumber() {
        return number;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getSubcategory() {
        return subcategory;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setChapter(Integer chapter) {
        this.chapter = chapter;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setSubcategory(Integer subcategory) {
        this.subcategory = subcategory;
    }
}
