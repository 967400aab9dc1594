package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import kc.a_2;
import kc.c_2;

/**
 * Public mutable fields. ended is an Integer rather than a boolean and may be null.
 */
@Keep
public final class LessonType implements Serializable {

    @a_2
    @c_2("id")
    public Integer id;

    @a_2
    @c_2("title")
    public String title;

    @a_2
    @c_2("creator_name")
    public String creatorName;

    @a_2
    @c_2("ended")
    public Integer ended;

    @a_2
    @c_2("creator_id")
    public Integer creatorId;

    @a_2
    @c_2("created_at")
    public String createdAt;

    @a_2
    @c_2("updated_at")
    public String updatedAt;
}
