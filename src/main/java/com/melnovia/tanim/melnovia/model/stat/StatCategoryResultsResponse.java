package com.melnovia.tanim.melnovia.model.stat;

import java.util.List;

import kc.a_2;
import kc.c_2;

public class StatCategoryResultsResponse {
    /**
     * Here "stat" holds a list of CategoryResult, not a single Stat. The list is null until set,
     * not empty.
     */
    @a_2
    @c_2("stat")
    private List<CategoryResult> categoryResult = null;

    @a_2
    @c_2("success")
    private Boolean success;

    public List<CategoryResult> getCategoryResult() {
        return categoryResult;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCategoryResult(List<CategoryResult> categoryResult) {
        this.categoryResult = categoryResult;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
