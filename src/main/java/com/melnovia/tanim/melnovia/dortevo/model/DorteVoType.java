package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import json.ApiExposed;
import json.ApiField;

/**
 * Kept from code shrinking so the class and its field names survive release builds. No
 * serialVersionUID is declared, so adding, removing or retyping a field changes the default serial
 * version, and instances serialized before the change can no longer be read.
 */
@Keep
public final class DorteVoType implements Serializable {
    @ApiExposed
    @ApiField("color")
    private String color;

    @ApiExposed
    @ApiField("created_at")
    private String createdAt;

    /**
     * Boxed Integer fields can hold null. Their getters then return null, and unboxing that into
     * an int throws NullPointerException.
     */
    @ApiExposed
    @ApiField("creator_id")
    private Integer creatorId;

    @ApiExposed
    @ApiField("creator_name")
    private String creatorName;

    @ApiExposed
    @ApiField("description")
    private String description;

    /**
     * Primitive int fields can never be null. If they are never set, they read as 0, which looks
     * the same as an explicit 0.
     */
    @ApiExposed
    @ApiField("display_order")
    private int displayOrder;

    /**
     * The times are kept as raw strings. This class never parses or checks their format.
     */
    @ApiExposed
    @ApiField("end_time")
    private String endTime;

    /**
     * ended is boxed, while running and upcoming are primitive. Null-check it before comparing it
     * with an int.
     */
    @ApiExposed
    @ApiField("ended")
    private Integer ended;

    @ApiExposed
    @ApiField("id")
    private Integer id;

    @ApiExposed
    @ApiField("image")
    private String image;

    @ApiExposed
    @ApiField("rating")
    private Integer rating;

    @ApiExposed
    @ApiField("required_points")
    private Integer requiredPoints;

    @ApiExposed
    @ApiField("result_time")
    private String resultTime;

    @ApiExposed
    @ApiField("running")
    private int running;

    @ApiExposed
    @ApiField("standard_exam")
    private int standardExam;

    @ApiExposed
    @ApiField("start_time")
    private String startTime;

    @ApiExposed
    @ApiField("tag")
    private String tag;

    @ApiExposed
    @ApiField("tag_color")
    private String tagColor;

    @ApiExposed
    @ApiField("thumbnail")
    private String thumbnail;

    @ApiExposed
    @ApiField("title")
    private String title;

    @ApiExposed
    @ApiField("upcoming")
    private int upcoming;

    @ApiExposed
    @ApiField("updated_at")
    private String updatedAt;

    @ApiExposed
    @ApiField("user_result")
    private int userResult;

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

    /**
     * May return null. Unboxing it directly throws NullPointerException.
     */
    public final Integer getEnded() {
        return this.ended;
    }

    /**
     * May return null if id was never set.
     */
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
