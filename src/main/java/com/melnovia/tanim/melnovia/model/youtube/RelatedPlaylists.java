package com.melnovia.tanim.melnovia.model.youtube;

import kc.a_2;
import kc.c_2;

/**
 * Each field is a plain string ID with no validation, and any may be null. The tags keep camelCase
 * (watchHistory, watchLater), unlike the snake_case tags in the user models.
 */
public class RelatedPlaylists {

    @a_2
    @c_2(value = "favorites")
    private String favorites;

    @a_2
    @c_2(value = "likes")
    private String likes;

    @a_2
    @c_2(value = "uploads")
    private String uploads;

    @a_2
    @c_2(value = "watchHistory")
    private String watchHistory;

    @a_2
    @c_2(value = "watchLater")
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
