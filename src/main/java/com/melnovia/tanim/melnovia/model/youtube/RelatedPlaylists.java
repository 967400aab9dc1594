/*
 * Maps a JSON object of related playlist ids to five string fields, one per key named in
 * @SerializedName; Gson fills only the keys present, so any of favorites, likes, uploads,
 * watchHistory and watchLater can be null. The class does no checking or conversion, and its
 * getters return the stored strings as they are.
 */
package com.melnovia.tanim.melnovia.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelatedPlaylists {

    @Expose
    @SerializedName(value = "favorites")
    private String favorites;

    @Expose
    @SerializedName(value = "likes")
    private String likes;

    /**
     * Reached through ContentDetails.getRelatedPlaylists(), which may itself return null.
     */
    @Expose
    @SerializedName(value = "uploads")
    private String uploads;

    @Expose
    @SerializedName(value = "watchHistory")
    private String watchHistory;

    @Expose
    @SerializedName(value = "watchLater")
    private String watchLater;

    public String getFavorites() {
        return favorites;
    }

    public String getLikes() {
        return likes;
    }

    public String getUploads() {
        return uploads;
    }

    public String getWatchHistory() {
        return watchHistory;
    }

    public String getWatchLater() {
        return watchLater;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setUploads(String uploads) {
        this.uploads = uploads;
    }

    public void setWatchHistory(String watchHistory) {
        this.watchHistory = watchHistory;
    }

    public void setWatchLater(String watchLater) {
        this.watchLater = watchLater;
    }
}
