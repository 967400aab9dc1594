/*
 * One participant row as Gson reads it from JSON: counts of correct and wrong answers, points, a
 * float mark, a position, the nested user object and an "mt_id" value. Every field has a plain
 * getter/setter pair. Integer fields stay null when their key is absent, while mark falls back to
 * 0.0.
 */
package com.melnovia.tanim.melnovia.model.dailytest;

import com.melnovia.tanim.melnovia.model.user.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Participant {

    @SerializedName("correct")
    @Expose
    private Integer correct ;

    @SerializedName("id")
    @Expose
    private Integer id ;

    /**
     * Primitive float, so a missing "mark" can't be told apart from a real mark of 0.
     */
    @SerializedName("mark")
    @Expose
    private float mark ;

    /**
     * Bound to the JSON key "mt_id"; Gson uses the annotation string, so renaming the field is
     * harmless but changing the string breaks parsing.
     */
    @SerializedName("mt_id")
    @Expose
    private Integer mtId ;

    @SerializedName("points")
    @Expose
    private Integer points ;

    /**
     * Boxed Integer, so a participant without "position" yields null, and unboxing it without a
     * check throws NullPointerException.
     */
    @SerializedName("position")
    @Expose
    private Integer position;

    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("wrong")
    @Expose
    private Integer wrong;

    public Integer getCorrect() {
        return correct;
    }

    public Integer getId() {
        return id;
    }

    public float getMark() {
        return mark;
    }

    public Integer getMtId() {
        return mtId;
    }

    public Integer getPoints() {
        return points;
    }

    public Integer getPosition() {
        return position;
    }

    public User getUser() {
        return user;
    }

    public Integer getWrong() {
        return wrong;
    }

    public void setCorrect(Integer correct) {
        this.correct = correct;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMark(float mark) {
        this.mark = mark;
    }

    public void setMtId(Integer mt_id) {
        this.mtId = mt_id;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setWrong(Integer wrong) {
        this.wrong = wrong;
    }
}
