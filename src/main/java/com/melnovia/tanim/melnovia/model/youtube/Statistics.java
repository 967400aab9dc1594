/*
 * Holds a statistics JSON object parsed by Gson: comment, subscriber, video and view counts plus a
 * flag for hidden subscriber counts.
 */
package com.melnovia.tanim.melnovia.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statistics {

    /**
     * The counts are strings, not numbers, so callers parse them before arithmetic; a count beyond
     * int range makes Integer.parseInt throw NumberFormatException, while Long.parseLong still
     * handles it.
     */
    @Expose
    @SerializedName(value = "commentCount")
    private String commentCount;

    /**
     * Boxed Boolean: null when the key is absent, so compare with Boolean.TRUE.equals rather than
     * unboxing.
     */
    @Expose
    @SerializedName(value = "hiddenSubscriberCount")
    private Boolean hiddenSubscriberCount;

    @Expose
    @SerializedName(value = "subscriberCount")
    private String subscriberCount;

    @Expose
    @SerializedName(value = "videoCount")
    private String videoCount;

    @Expose
    @SerializedName(value = "viewCount")
    private String viewCount;


    public String getCommentCount() {
        return commentCount;
    }

    public Boolean getHiddenSubscriberCount() {
        return hiddenSubscriberCount;
    }

    public String getSubscriberCount() {
        return subscriberCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setHiddenSubscriberCount(Boolean hiddenSubscriberCount) {
        this.hiddenSubscriberCount = hiddenSubscriberCount;
    }

    public void setSubscriberCount(String subscriberCount) {
        this.subscriberCount = subscriberCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
