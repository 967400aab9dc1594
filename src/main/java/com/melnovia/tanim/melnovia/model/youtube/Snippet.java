package com.melnovia.tanim.melnovia.model.youtube;

import kc.a_2;
import kc.c_2;

/**
 * localized, resourceId and thumbnails hold nested objects, and each may be null, so chain getters
 * only after checking each one.
 */
public class Snippet {

    @a_2
    @c_2(value = "channelId")
    private String channelId;

    @a_2
    @c_2(value = "channelTitle")
    private String channelTitle;

    @a_2
    @c_2(value = "description")
    private String description;

    @a_2
    @c_2(value = "localized")
    private Localized localized;

    /**
     * playlistId and channelId are stored as given; nothing here links them to other objects.
     */
    @a_2
    @c_2(value = "playlistId")
    private String playlistId;

    /**
     * position is a boxed Integer, and unboxing a null into an int throws NullPointerException.
     */
    @a_2
    @c_2(value = "position")
    private Integer position;

    /**
     * publishedAt stays a raw string. Any date handling must parse it, and nothing here checks its
     * format.
     */
    @a_2
    @c_2(value = "publishedAt")
    private String publishedAt;

    @a_2
    @c_2(value = "resourceId")
    private ResourceId resourceId;

    @a_2
    @c_2(value = "thumbnails")
    private Thumbnails thumbnails;

    @a_2
    @c_2(value = "title")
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
