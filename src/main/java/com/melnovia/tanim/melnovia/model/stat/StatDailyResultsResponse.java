/*
 * Wraps a list of DailyStat entries and a boxed success flag from a decoded response.
 */
package com.melnovia.tanim.melnovia.model.stat;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatDailyResultsResponse {
    /**
     * The key stat holds an array here; the list stays null when it is absent.
     */
    @Expose
    @SerializedName("stat")
    private List<DailyStat> dailyStat = null;

    @Expose
    @SerializedName("success")
    private Boolean success;

    public List<DailyStat> getDailyStat() {
        return dailyStat;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setDailyStat(List<DailyStat> dailyStat) {
        this.dailyStat = dailyStat;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
