/*
 * Gson model of one lesson: its id, lesson type id, creator user id, title, publish date and two
 * link strings, with a getter and a setter for each field. It implements Serializable, so an
 * instance can be written with Java serialization as long as its fields stay serializable types.
 */
package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class Lesson implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("lesson_type_id")
    private Integer lessonTypeId;

    @Expose
    @SerializedName("creator_user_id")
    private Integer creatorUserId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("publish_date")
    private String publishDate;

    @Expose
    @SerializedName("web_view_link")
    private String webViewLink;

    @Expose
    @SerializedName("pdf_view_link")
    private String pdfViewLink;

    public final Integer getCreatorUserId() {
        return creatorUserId;
    }

    public final Integer getId() {
        return id;
    }

    public final Integer getLessonTypeId() {
        return lessonTypeId;
    }

    public final String getPdfViewLink() {
        return pdfViewLink;
    }

    public final String getPublishDate() {
        return publishDate;
    }

    public final String getTitle() {
        return title;
    }

    public final String getWebViewLink() {
        return webViewLink;
    }

    public final void setCreatorUserId(Integer creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setLessonTypeId(Integer lessonTypeId) {
        this.lessonTypeId = lessonTypeId;
    }

    public final void setPdfViewLink(String pdfViewLink) {
        this.pdfViewLink = pdfViewLink;
    }

    public final void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setWebViewLink(String webViewLink) {
        this.webViewLink = webViewLink;
    }


}
