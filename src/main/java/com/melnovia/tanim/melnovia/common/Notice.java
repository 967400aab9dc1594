/*
 * Data holder for a notice record that Gson fills from JSON keys such as "title", "expire" and
 * "enable", each named by @SerializedName. Every field is marked @Expose, so Gson reads and writes
 * it when Gson is set to honour that annotation. @Keep stops shrinking tools from removing or
 * renaming the class. The getters and setters only read and assign the fields.
 */
package com.melnovia.tanim.melnovia.common;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public final class Notice {
  @Expose
  @com.google.gson.annotations.SerializedName("action")
    private String action;
  @Expose
  @com.google.gson.annotations.SerializedName("button")
    private String button;
  @Expose
  @com.google.gson.annotations.SerializedName("date")
    private String date;
  @Expose
  @com.google.gson.annotations.SerializedName("description")
    private String description;
  @Expose
  @com.google.gson.annotations.SerializedName("expire")
    private String expire;
  @Expose
  @com.google.gson.annotations.SerializedName("image")
    private String image;
  /**
   * A primitive int, so a JSON record without an "id" key leaves the value at 0.
   */
  @Expose
  @com.google.gson.annotations.SerializedName("id")
    private int id;
  /**
   * Boxed, with a default of 0. A missing "banner" key keeps the 0 because Gson assigns only the
   * keys that are present. An explicit JSON null sets the field to null, so code that unboxes the
   * value must allow for null.
   */
  @Expose
  @com.google.gson.annotations.SerializedName("banner")
    private Integer banner = 0;
  /**
   * Follows the same rule as banner: 0 when the key is absent, null when the JSON value is null.
   */
  @Expose
  @com.google.gson.annotations.SerializedName("version")
    private Integer version = 0;
  /**
   * Follows the same rule as banner: 0 when the key is absent, null when the JSON value is null.
   */
  @Expose
  @com.google.gson.annotations.SerializedName("enable")
    private Integer enable = 0;
    @Expose @com.google.gson.annotations.SerializedName("title")
    private String title;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final Integer getBanner() {
        return this.banner;
    }

    /**
     * Accepts null, which replaces the 0 default.
     */
    public final void setBanner(Integer num) {
        this.banner = num;
    }

    public final Integer getVersion() {
        return this.version;
    }

    public final void setVersion(Integer num) {
        this.version = num;
    }

    public final Integer getEnable() {
        return this.enable;
    }

    public final void setEnable(Integer num) {
        this.enable = num;
    }

    public final String getAction() {
        return this.action;
    }

    public final void setAction(String str) {
        this.action = str;
    }

    public final String getButton() {
        return this.button;
    }

    public final void setButton(String str) {
        this.button = str;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String str) {
        this.date = str;
    }

    public final String getExpire() {
        return this.expire;
    }

    public final void setExpire(String str) {
        this.expire = str;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String str) {
        this.image = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
