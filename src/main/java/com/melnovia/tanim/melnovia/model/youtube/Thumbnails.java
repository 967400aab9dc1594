/*
 * Groups up to five Thumbnail objects parsed by Gson, one per size key: default, high, maxres,
 * medium and standard. Keys absent from the JSON leave their fields null.
 */
package com.melnovia.tanim.melnovia.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumbnails {


    @Expose
    @SerializedName(value = "default")
    private Thumbnail defaultThubnail;

    @Expose
    @SerializedName(value = "high")
    private Thumbnail high;

    @Expose
    @SerializedName(value = "maxres")
    private Thumbnail maxres;

    @Expose
    @SerializedName(value = "medium")
    private Thumbnail medium;

    @Expose
    @SerializedName(value = "standard")
    private Thumbnail standard;


    public Thumbnail getDefault() {
        return defaultThubnail;
    }

    public Thumbnail getHigh() {
        return high;
    }

    public Thumbnail getMaxres() {
        return maxres;
    }

    public Thumbnail getMedium() {
        return medium;
    }

    public Thumbnail getStandard() {
        return standard;
    }

    public void setDefault(Thumbnail defaultThubnail) {
        this.defaultThubnail = defaultThubnail;
    }

    public void setHigh(Thumbnail high) {
        this.high = high;
    }

    public void setMaxres(Thumbnail maxres) {
        this.maxres = maxres;
    }

    public void setMedium(Thumbnail medium) {
        this.medium = medium;
    }

    public void setStandard(Thumbnail standard) {
        this.standard = standard;
    }
}
