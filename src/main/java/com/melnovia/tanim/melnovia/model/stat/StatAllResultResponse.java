package com.melnovia.tanim.melnovia.model.stat;

import kc.a_2;
import kc.c_2;

public class StatAllResultResponse {
    /**
     * This holds a single Stat under "stat". StatCategoryResultsResponse uses the same string for
     * a list.
     */
    @a_2
    @c_2("stat")
    private Stat stat;

    @a_2
    @c_2("success")
    private Boolean success;

    public Stat getStat() {
        return stat;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setStat(Stat stat) {
        this.stat = stat;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
