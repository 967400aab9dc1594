/*
 * Models one page of a playlist listing parsed by Gson: the items on this page, page info, kind
 * and etag strings, and tokens for the next and previous pages. The page tokens are plain strings
 * that stay null when the JSON omits them, and every field is bound to its key through
 * @SerializedName.
 */
package com.melnovia.tanim.melnovia.model.youtube;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayListsResponse {

    @Expose
    @SerializedName(value = "etag")
    private String etag;

    /**
     * Stays null, not an empty list, when the JSON has no "items" key, so callers check for null
     * before iterating.
     */
    @Expose
    @SerializedName(value = "items")
    private List<PlayListItem> items = null;

    @Expose
    @SerializedName(value = "kind")
    private String kind;

    @Expose
    @SerializedName(value = "nextPageToken")
    private String nextPageToken;

    @Expose
    @SerializedName(value = "pageInfo")
    private PageInfo pageInfo;

    @Expose
    @SerializedName(value = "prevPageToken")
    private String prevPageToken;


    public String getEtag() {
        return etag;
    }

    public List<PlayListItem> getItems() {
        return items;
    }

    public String getKind() {
        return kind;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public String getPrevPageToken() {
        return prevPageToken;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setItems(List<PlayListItem> items) {
        this.items = items;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setPrevPageToken(String prevPageToken) {
        this.prevPageToken = prevPageToken;
    }
}
