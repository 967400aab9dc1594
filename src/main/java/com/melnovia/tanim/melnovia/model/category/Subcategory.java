package com.melnovia.tanim.melnovia.model.category;

import androidx.annotation.Keep;

import java.util.List;

import kc.a_2;
import kc.c_2;

@Keep
public final class Subcategory extends Topic {

    /**
     * Labelled "category_id", so a subcategory's parent id is its category, one level above
     * Chapter's parent.
     */
    @c_2("category_id")
    @a_2
    private Integer parentId;
    @c_2("chapters")
    @a_2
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
