package com.melnovia.tanim.melnovia.model.youtube;

import kc.a_2;
import kc.c_2;

/**
 * Any field absent from the data stays null. videoPublishedAt is kept as text, and no date parsing
 * happens here.
 */
public class ContentDetails {


    @a_2
    @c_2(value = "itemCount")
    private Integer itemCount;

    /**
     * This is a nested object; check it for null before reading its playlist IDs.
     */
    @a_2
    @c_2(value = "relatedPlaylists")
    private RelatedPlaylists relatedPlaylists;

    @a_2
    @c_2(value = "videoId")
    private String videoId;

    @a_2
    @c_2(value = "videoPublishedAt")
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
