/*
 * Gson model of a lesson type with public fields and no accessors: id, title, creator name and id,
 * an ended value and two timestamps kept as strings.
 */
package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class LessonType implements Serializable {

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("creator_name")
    public String creatorName;

    @Expose
    @SerializedName("ended")
    public Integer ended;

    @Expose
    @SerializedName("creator_id")
    public Integer creatorId;

    @Expose
    @SerializedName("created_at")
    public String createdAt;

    @Expose
    @SerializedName("updated_at")
    public String updatedAt;
}
