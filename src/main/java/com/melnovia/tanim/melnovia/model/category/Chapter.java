/*
 * Topic at the leaf of the category tree. It records both its category id and, as its parent, its
 * subcategory id.
 */
package com.melnovia.tanim.melnovia.model.category;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class Chapter extends Topic {

    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    /**
     * Read from "sub_category_id", so the parent id returned by getParentId is the owning
     * subcategory, not the category.
     */
    @SerializedName("sub_category_id")
    @Expose
    private Integer parentId;


    public final Integer getCategoryId() {
        return this.categoryId;
    }

    @Override
    public Integer getParentId() {
        return this.parentId;
    }

    public final void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }
}
