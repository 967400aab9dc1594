package com.melnovia.tanim.melnovia.model.category;

import androidx.annotation.Keep;

import java.util.List;

import kc.a_2;
import kc.c_2;

/**
 * categories, message and success all start null. success is a boxed Boolean, so avoid unboxing it
 * when null.
 */
@Keep
public class CategoryResponse {

    @c_2("categories")
    @a_2
    private List<Category> categories;
    @c_2("message")
    @a_2
    private String message;
    @c_2("success")
    @a_2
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
