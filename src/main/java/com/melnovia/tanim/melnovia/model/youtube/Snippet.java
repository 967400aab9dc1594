/*
 * Holds a snippet JSON object parsed by Gson: text fields such as title, description and channel
 * names, plain ids, a position, a publish time kept as text, and three nested objects for
 * localized text, a resource id and thumbnails. Each field is bound to its key by @SerializedName,
 * and keys missing from a given JSON object leave their fields null, so one class can hold objects
 * that carry only some of these keys.
 */
package com.melnovia.tanim.melnovia.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Snippet {

    @Expose
    @SerializedName(value = "channelId")
    private String channelId;

    @Expose
    @SerializedName(value = "channelTitle")
    private String channelTitle;

    @Expose
    @SerializedName(value = "description")
    private String description;

    @Expose
    @SerializedName(value = "localized")
    private Localized localized;

    @Expose
    @SerializedName(value = "playlistId")
    private String playlistId;

    /**
     * Boxed Integer, so it is null when the JSON has no "position" key; unboxing it to int in that
     * case throws NullPointerException.
     */
    @Expose
    @SerializedName(value = "position")
    private Integer position;

    @Expose
    @SerializedName(value = "publishedAt")
    private String publishedAt;

    /**
     * Nested object; reaching inner values means calling getResourceId() and then its own getters,
     * and each step can return null.
     */
    @Expose
    @SerializedName(value = "resourceId")
    private ResourceId resourceId;

    /**
     * Thumbnails holds up to five sizes; pick one through its getters, each of which may return
     * null.
     */
    @Expose
    @SerializedName(value = "thumbnails")
    private Thumbnails thumbnails;

    @Expose
    @SerializedName(value = "title")
    private String title;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getDescription() {
        return description;
    }

    public Localized getLocalized() {
        return localized;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public Integer getPosition() {
        return position;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public ResourceId getResourceId() {
        return resourceId;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public String getTitle() {
        return title;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocalized(Localized localized) {
        this.localized = localized;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setResourceId(ResourceId resourceId) {
        this.resourceId = resourceId;
    }

    public void setThumbnails(Thumbnails thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
