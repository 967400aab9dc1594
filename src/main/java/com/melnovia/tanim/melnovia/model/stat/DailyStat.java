/*
 * Gson model of one entry of the daily statistics: the four fields take the keys of their
 * serialized names, and the accessors only read and write them.
 */
package com.melnovia.tanim.melnovia.model.stat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of results: the day (epoch seconds) and the number of questions answered.
 */
public class DailyStat {

    /**
     * These boxed fields stay null when a key is missing, so a caller that unboxes one, as in int
     * n = getTotal(), throws NullPointerException.
     */
    @SerializedName("date")
    @Expose
    private Long date;

    @SerializedName("total")
    @Expose
    private Integer total;

    @SerializedName("correct")
    @Expose
    private Integer correct;

    @SerializedName("wrong")
    @Expose
    private Integer wrong;

    public Long getDate() {
        return date;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getCorrect() {
        return correct;
    }

    public Integer getWrong() {
        return wrong;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setCorrect(Integer correct) {
        this.correct = correct;
    }

    public void setWrong(Integer wrong) {
        this.wrong = wrong;
    }
}
