/*
 * Gson-mapped reply that lists categories along with a message and success flag. Each category
 * carries its own subcategories and chapters, so one reply can hold the whole tree.
 */
package com.melnovia.tanim.melnovia.model.category;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CategoryResponse {

    /**
     * Null when the "categories" key is absent, not an empty list.
     */
    @SerializedName("categories")
    @Expose
    private List<Category> categories;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public List<Category> getCategories() {
        return categories;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
