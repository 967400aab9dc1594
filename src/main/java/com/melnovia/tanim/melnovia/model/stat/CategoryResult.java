/*
 * Holds per-category answer counts decoded by Gson: correct, wrong, unanswered and total, plus a
 * name and a sign string. Unlike Stat, it derives no ratios or marks, so any percentages must be
 * computed by callers from these boxed counts.
 */
package com.melnovia.tanim.melnovia.model.stat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryResult {
    @Expose
    @SerializedName("correct")
    private Integer correct;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The sign text is kept exactly as received; nothing here checks or parses it.
     */
    @Expose
    @SerializedName("sign")
    private String sign;

    @Expose
    @SerializedName("total")
    private Integer total;

    /**
     * Bound to the key unanswer, while Stat reads the key unanswered.
     */
    @Expose
    @SerializedName("unanswer")
    private Integer unanswer;

    @Expose
    @SerializedName("wrong")
    private Integer wrong;

    public Integer getCorrect() {
        return correct;
    }

    public String getName() {
        return name;
    }

    public String getSign() {
        return sign;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getUnanswer() {
        return unanswer;
    }

    public Integer getWrong() {
        return wrong;
    }

    public void setCorrect(Integer correct) {
        this.correct = correct;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setUnanswer(Integer unanswer) {
        this.unanswer = unanswer;
    }

    public void setWrong(Integer wrong) {
        this.wrong = wrong;
    }
}
