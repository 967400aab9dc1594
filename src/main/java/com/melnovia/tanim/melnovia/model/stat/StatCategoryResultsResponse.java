/*
 * Wraps a list of CategoryResult entries and a boxed success flag from a decoded response.
 */
package com.melnovia.tanim.melnovia.model.stat;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatCategoryResultsResponse {
    /**
     * Here the key stat holds a JSON array, and the list stays null when that key is absent.
     */
    @Expose
    @SerializedName("stat")
    private List<CategoryResult> categoryResult = null;

    @Expose
    @SerializedName("success")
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
