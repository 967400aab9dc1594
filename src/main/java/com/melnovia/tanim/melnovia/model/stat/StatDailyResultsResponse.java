package com.melnovia.tanim.melnovia.model.stat;

import java.util.List;

import kc.a_2;
import kc.c_2;

public class StatDailyResultsResponse {
    /**
     * This list is also annotated "stat". getDailyStat returns null until it is set, not an empty
     * list.
     */
    @a_2
    @c_2("stat")
    private List<DailyStat> dailyStat = null;

    @a_2
    @c_2("success")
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
