package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import kc.a_2;
import kc.c_2;

/**
 * Implements Serializable. All fields are Integer or String, which are Serializable too, so the
 * whole object serializes. Every field may be null, and publishDate stays an unparsed String.
 */
@Keep
public final class Lesson implements Serializable {

    @a_2
    @c_2("id")
    private Integer id;

    @a_2
    @c_2("lesson_type_id")
    private Integer lessonTypeId;

    @a_2
    @c_2("creator_user_id")
    private Integer creatorUserId;

    @a_2
    @c_2("title")
    private String title;

    @a_2
    @c_2("publish_date")
    private String publishDate;

    @a_2
    @c_2("web_view_link")
    private String webViewLink;

    @a_2
    @c_2("pdf_view_link")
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
