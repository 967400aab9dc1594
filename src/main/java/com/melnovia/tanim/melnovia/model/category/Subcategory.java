/*
 * Middle level of the category tree. Its parent is a category, and it holds a list of chapters.
 */
package com.melnovia.tanim.melnovia.model.category;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class Subcategory extends Topic {

    /**
     * Read from "category_id", so getParentId returns the owning category's id.
     */
    @SerializedName("category_id")
    @Expose
    private Integer parentId;
    @SerializedName("chapters")
    @Expose
    private List<Chapter> chapters;


    public final List<Chapter> getChapters() {
        return this.chapters;
    }

    @Override
    public Integer getParentId() {
        return this.parentId;
    }

    public final void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    @Override
    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }
}
