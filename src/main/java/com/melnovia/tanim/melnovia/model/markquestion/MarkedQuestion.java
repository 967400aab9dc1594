/*
 * One saved question record from JSON. It holds its own id, numeric category and user ids, a
 * nested Question object, an untyped note, and creation and update timestamps kept as raw strings.
 * Gson fills each field from its snake_case key, and the class only exposes getter/setter pairs.
 */
package com.melnovia.tanim.melnovia.model.markquestion;

import com.melnovia.tanim.melnovia.model.question.Question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarkedQuestion {

    @SerializedName("category")
    @Expose
    private Integer category;

    /**
     * Kept as the unparsed string from the JSON; no date parsing happens in this class.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Declared as Object, so Gson picks the Java type from the JSON value. It becomes a String, a
     * Double for numbers, a Boolean, a map for objects, a list for arrays, or null.
     */
    @SerializedName("note")
    @Expose
    private Object note;

    @SerializedName("question")
    @Expose
    private Question question;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Holds only the user's numeric id, not a nested user object.
     */
    @SerializedName("user")
    @Expose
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
