/*
 * Gson-mapped reply listing Category entries under the JSON key "favouriteCounts", plus success
 * and message flags.
 */
package com.melnovia.tanim.melnovia.model.markquestion;

import androidx.annotation.Keep;

import com.melnovia.tanim.melnovia.model.category.Category;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class MarkedCountResponse {
    /**
     * The field is named categories but bound to "favouriteCounts"; the key string, not the field
     * name, decides what Gson reads.
     */
    @Expose
    @SerializedName("favouriteCounts")
    private List<Category> categories;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * Gives Gson a plain no-argument constructor to create the instance before it fills the
     * fields.
     */
    public MarkedCountResponse() {
    }

    public List<Category> getCategories() {
        return this.categories;
    }

    public String getMessage() {
        return this.message;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
