package com.melnovia.tanim.melnovia.common;

import androidx.annotation.Keep;

import kc.a_2;

/**
 * Keep stops the shrinker removing or renaming these fields and accessors; each string argument
 * repeats its field's name.
 */
@Keep
public final class Notice {
  @a_2
  @kc.c_2("action")
    private String action;
  @a_2
  @kc.c_2("button")
    private String button;
  @a_2
  @kc.c_2("date")
    private String date;
  @a_2
  @kc.c_2("description")
    private String description;
  /**
   * Dates stay raw strings; no parsing or format check happens here.
   */
  @a_2
  @kc.c_2("expire")
    private String expire;
  @a_2
  @kc.c_2("image")
    private String image;
  /**
   * Primitive, so it reads 0 when never assigned and is never null.
   */
  @a_2
  @kc.c_2("id")
    private int id;
  /**
   * Boxed with a default of 0, but a setter can store null, so callers unboxing these three fields
   * must allow for that.
   */
  @a_2
  @kc.c_2("banner")
    private Integer banner = 0;
  @a_2
  @kc.c_2("version")
    private Integer version = 0;
  @a_2
  @kc.c_2("enable")
    private Integer enable = 0;
    @a_2 @kc.c_2("title")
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
