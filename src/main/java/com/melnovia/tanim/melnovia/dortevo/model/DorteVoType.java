/*
 * Maps one JSON object from the API onto a plain bean that Gson fills by reflection, and the app
 * reads it back through the getters. Each field binds to a snake_case JSON key through
 * @SerializedName. Boxed Integer fields stay null when their key is absent, while int fields fall
 * back to 0, so a missing key and a zero look different only for the boxed ones. The type holds no
 * logic and checks nothing, so any combination of values, including all nulls, is accepted.
 */
package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class DorteVoType implements Serializable {
    @Expose
    @SerializedName("color")
    private String color;

    /**
     * Timestamps are kept as the raw strings from the JSON; no format is parsed or checked here,
     * so callers that compare or display them must parse them first.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("creator_id")
    private Integer creatorId;

    @Expose
    @SerializedName("creator_name")
    private String creatorName;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * A primitive int, so an object without display_order reads as 0 rather than null.
     */
    @Expose
    @SerializedName("display_order")
    private int displayOrder;

    @Expose
    @SerializedName("end_time")
    private String endTime;

    /**
     * Boxed, unlike running and upcoming: getEnded returns null when the key is absent, so
     * unboxing it in a comparison such as getEnded() == 1 throws a NullPointerException.
     */
    @Expose
    @SerializedName("ended")
    private Integer ended;

    /**
     * Boxed: an object without an id leaves this null, so code that uses getId as a map key or
     * unboxes it must handle null.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("rating")
    private Integer rating;

    /**
     * Boxed, so a missing required_points reads as null rather than 0.
     */
    @Expose
    @SerializedName("required_points")
    private Integer requiredPoints;

    @Expose
    @SerializedName("result_time")
    private String resultTime;

    /**
     * running, standardExam, upcoming and userResult are primitives: absent keys read as 0, so a
     * missing flag cannot be told apart from a flag sent as 0.
     */
    @Expose
    @SerializedName("running")
    private int running;

    @Expose
    @SerializedName("standard_exam")
    private int standardExam;

    @Expose
    @SerializedName("start_time")
    private String startTime;

    @Expose
    @SerializedName("tag")
    private String tag;

    @Expose
    @SerializedName("tag_color")
    private String tagColor;

    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("upcoming")
    private int upcoming;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("user_result")
    private int userResult;

    /**
     * The getters and setters only read and write the fields; no defaults, copies or validation
     * are applied in either direction.
     */
    public final String getColor() {
        return this.color;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final Integer getCreatorId() {
        return this.creatorId;
    }

    public final String getCreatorName() {
        return this.creatorName;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getDisplayOrder() {
        return this.displayOrder;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final Integer getEnded() {
        return this.ended;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final Integer getRating() {
        return this.rating;
    }

    public final Integer getRequiredPoints() {
        return this.requiredPoints;
    }

    public final String getResultTime() {
        return this.resultTime;
    }

    public final int getRunning() {
        return this.running;
    }

    public final int getStandardExam() {
        return this.standardExam;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getTagColor() {
        return this.tagColor;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getUpcoming() {
        return this.upcoming;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final int getUserResult() {
        return this.userResult;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCreatorId(Integer creatorId) {
        this.creatorId = creatorId;
    }

    public final void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setEnded(Integer ended) {
        this.ended = ended;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setRating(Integer rating) {
        this.rating = rating;
    }

    public final void setRequiredPoints(Integer requiredPoints) {
        this.requiredPoints = requiredPoints;
    }

    public final void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public final void setRunning(int running) {
        this.running = running;
    }

    public final void setStandardExam(int standardExam) {
        this.standardExam = standardExam;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public final void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUpcoming(int upcoming) {
        this.upcoming = upcoming;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setUserResult(int userResult) {
        this.userResult = userResult;
    }
}
