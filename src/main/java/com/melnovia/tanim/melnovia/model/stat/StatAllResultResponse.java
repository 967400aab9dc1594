/*
 * Wraps one Stat object under the key stat together with a boxed success flag that is null when
 * that key is absent.
 */
package com.melnovia.tanim.melnovia.model.stat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatAllResultResponse {
    @Expose
    @SerializedName("stat")
    private Stat stat;

    @Expose
    @SerializedName("success")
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
