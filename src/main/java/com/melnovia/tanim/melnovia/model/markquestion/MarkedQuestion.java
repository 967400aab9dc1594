package com.melnovia.tanim.melnovia.model.markquestion;

import com.melnovia.tanim.melnovia.model.question.Question;

import kc.a_2;
import kc.c_2;

/**
 * user and category are plain Integer ids, while question is a full Question object. note is typed
 * Object, so its content is unchecked until cast.
 */
public class MarkedQuestion {

    @c_2("category")
    @a_2
    private Integer category;

    @c_2("created_at")
    @a_2
    private String createdAt;

    @c_2("id")
    @a_2
    private Integer id;

    @c_2("note")
    @a_2
    private Object note;

    @c_2("question")
    @a_2
    private Question question;

    @c_2("updated_at")
    @a_2
    private String updatedAt;

    @c_2("user")
    @a_2
    private Integer user;

    public Integer getCategory() {
        return category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Callers must check the runtime type of note before casting it, since a wrong cast throws
     * ClassCastException.
     */
    public Object getNote() {
        return note;
    }

    public Question getQuestion() {
        return question;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUser() {
        return user;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setCreatedAt(String created_at) {
        this.createdAt = created_at;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNote(Object note) {
        this.note = note;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setUpdatedAt(String updated_at) {
        this.updatedAt = updated_at;
    }

    public void setUser(Integer user) {
        this.user = user;
    }
}
