/*
 * Holds a content-details JSON object parsed by Gson: an item count, a nested RelatedPlaylists
 * object, and a video id with its publish time. Fields the JSON lacks stay null.
 */
package com.melnovia.tanim.melnovia.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentDetails {


    /**
     * Boxed, so it is null rather than 0 when the key is absent.
     */
    @Expose
    @SerializedName(value = "itemCount")
    private Integer itemCount;

    @Expose
    @SerializedName(value = "relatedPlaylists")
    private RelatedPlaylists relatedPlaylists;

    @Expose
    @SerializedName(value = "videoId")
    private String videoId;

    /**
     * Kept as the raw string from the JSON; no date parsing happens here, so callers convert it
     * themselves.
     */
    @Expose
    @SerializedName(value = "videoPublishedAt")
    private String videoPublishedAt;

    public Integer getItemCount() {
        return itemCount;
    }

    public RelatedPlaylists getRelatedPlaylists() {
        return relatedPlaylists;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPublishedAt() {
        return videoPublishedAt;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public void setRelatedPlaylists(RelatedPlaylists relatedPlaylists) {
        this.relatedPlaylists = relatedPlaylists;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoPublishedAt(String videoPublishedAt) {
        this.videoPublishedAt = videoPublishedAt;
    }
}
