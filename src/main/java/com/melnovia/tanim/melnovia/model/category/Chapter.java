package com.melnovia.tanim.melnovia.model.category;

import androidx.annotation.Keep;

import kc.a_2;
import kc.c_2;

@Keep
public final class Chapter extends Topic {

    @c_2("category_id")
    @a_2
    private Integer categoryId;
    /**
     * Labelled "sub_category_id", so a chapter's parent id is its subcategory, kept apart from
     * categoryId.
     */
    @c_2("sub_category_id")
    @a_2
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
