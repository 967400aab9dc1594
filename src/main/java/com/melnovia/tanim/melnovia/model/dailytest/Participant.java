package com.melnovia.tanim.melnovia.model.dailytest;

import com.melnovia.tanim.melnovia.model.user.User;

import kc.a_2;
import kc.c_2;

/**
 * Only mark is primitive and reads 0.0 when unset. Every Integer field may be null, so unboxing
 * one without a check throws NullPointerException.
 */
public class Participant {

    @c_2("correct")
    @a_2
    private Integer correct ;

    @c_2("id")
    @a_2
    private Integer id ;

    @c_2("mark")
    @a_2
    private float mark ;

    @c_2("mt_id")
    @a_2
    private Integer mtId ;

    @c_2("points")
    @a_2
    private Integer points ;

    @c_2("position")
    @a_2
    private Integer position;

    @c_2("user")
    @a_2
    private User user;

    @c_2("wrong")
    @a_2
    private Integer wrong;

    public Integer getCorrect() {
        return correct;
    }

    public Integer getId() {
        return id;
    }

    /**
     * A missing mark cannot be told apart from a real score of 0.0.
     */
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

    /**
     * The parameter keeps the snake_case spelling, while the field that carries the annotation is
     * camelCase.
     */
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
