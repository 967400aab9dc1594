package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import java.util.List;

import kc.a_2;
import kc.c_2;

/**
 * success and lessonTypes stay null when unset. Callers must treat a null list apart from an empty
 * one.
 */
@Keep
public final class LessonTypeResponse {

    @a_2
    @c_2("success")
    private Boolean success;

    @a_2
    @c_2("lesson_types")
    private List<LessonType> lessonTypes;

    @a_2
    @c_2("message")
    private String message;

    public final List<LessonType> getLessonTypes() {
        return lessonTypes;
    }

    public final String getMessage() {
        return message;
    }

    public final Boolean getSuccess() {
        return success;
    }

    public final void setLessonTypes(List<LessonType> lessonTypes) {
        this.lessonTypes = lessonTypes;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }
}
