package com.melnovia.tanim.melnovia.model.question;

import kc.a_2;
import kc.c_2;

/**
 * Every field is a boxed Integer, so any one left unset stays null instead of 0. Callers unboxing
 * them must check for null first.
 */
public class QuestionRequest {

    @c_2("category")
    @a_2
    private Integer category;

    @c_2("chapter")
    @a_2
    private Integer chapter;

    @c_2("number")
    @a_2
    private Integer number;

    @c_2("page")
    @a_2
    private Integer page;

    @c_2("subcategory")
    @a_2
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
