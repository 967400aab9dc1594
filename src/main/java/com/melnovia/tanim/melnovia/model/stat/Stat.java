/*
 * Holds overall answer counts decoded by Gson and derives a mark and percentages from them. The
 * mark is correct minus half of wrong, and each ratio divides by total and is clamped at zero.
 */
package com.melnovia.tanim.melnovia.model.stat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stat {
    @Expose
    @SerializedName("correct")
    private Integer correct;

    @Expose
    @SerializedName("exam")
    private Integer exam;

    @Expose
    @SerializedName("passed")
    private Integer passed;

    @Expose
    @SerializedName("total")
    private Integer total;

    /**
     * Decoded from the key unanswered, unlike CategoryResult's unanswer.
     */
    @Expose
    @SerializedName("unanswered")
    private Integer unanswer;

    @Expose
    @SerializedName("wrong")
    private Integer wrong;

    public Integer getCorrect() {
        return correct;
    }

    public Integer getExam() {
        return exam;
    }

    public double getMark() {
        // Example: correct 8, wrong 4 gives 6.0; unboxing throws NullPointerException if either is
        // null.
        return (correct - 0.5 * wrong);
    }

    public Integer getPassed() {
        return passed;
    }

    public double getRatioCorrect() {
        // The zero check unboxes total, so a null total throws here, unlike getRatioMark which
        // checks for null first. Example: correct 2, total 3 gives 200 / 3 = 66, then 66.0.
        if (getTotal() == 0)
            return 0;
        // whole-number percentage
        return Math.max(0, (double) (correct * 100 / getTotal()));
    }

    public double getRatioMark() {
        if (getTotal() == null || getTotal() == 0)
            return 0;
        return Math.max(0, (double) ((getMark() * 100f) / getTotal()));
    }

    public double getRatioUnknon() {
        if (getTotal() == 0)
            return 0;
        // Multiplies by 100.0, so this ratio keeps its fraction: unanswer 1, total 3 gives about
        // 33.33.
        return Math.max(0, ((unanswer * 100.0) / getTotal()));
    }

    public double getRatioWrong() {
        if (getTotal() == 0)
            return 0;
        // whole-number percentage
        return Math.max(0, (double) (wrong * 100 / getTotal()));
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

    public void setExam(Integer exam) {
        this.exam = exam;
    }

    public void setPassed(Integer passed) {
        this.passed = passed;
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
