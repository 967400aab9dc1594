package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import java.util.List;

import kc.a_2;
import kc.c_2;

/**
 * next is a primitive and reads false when unset. total and success are boxed and stay null, so
 * unboxing them can throw NullPointerException.
 */
@Keep
public final class LessonResponse {

    @a_2
    @c_2("success")
    private Boolean success;

    @a_2
    @c_2("lessons")
    private List<Lesson> lessons;

    @a_2
    @c_2("total")
    private Integer total;

    @a_2
    @c_2("next")
    private boolean next;

    @a_2
    @c_2("message")
    private String message;

    public final List<Lesson> getLessons() {
        return lessons;
    }

    public final String getMessage() {
        return message;
    }

    public final boolean getNext() {
        return next;
    }

    public final Boolean getSuccess() {
        return success;
    }

    public final Integer getTotal() {
        return total;
    }

    public final void setLessons(List<Lesson> lessons) {
        this.lessons = lessons;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setNext(boolean next) {
        this.next = next;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }

}
