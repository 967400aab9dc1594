package com.melnovia.tanim.melnovia.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tab of the symbol editor: its name and the symbols it offers.
 */
public class Unicode {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("value")
    @Expose
    private List<String> value;

    public String getName() {
        return name;
    }

    public List<String> getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
