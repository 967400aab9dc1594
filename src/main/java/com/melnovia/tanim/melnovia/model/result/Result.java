/*
 * Holds one exam result decoded by Gson and adds derived values on top of the raw fields. getMark
 * falls back to correct minus half of wrong when no mark arrived, getRatio turns that mark into a
 * percentage of total clamped at zero, and getTotalMark falls back to total. @Keep and
 * Serializable let instances survive shrinking and go through Java serialization.
 */
package com.melnovia.tanim.melnovia.model.result;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Result implements Serializable {
    @Expose
    @SerializedName("correct")
    private Integer correct;


    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("exam_id")
    private Integer examId;

    @Expose
    @SerializedName("exam_time")
    private Integer examTime;

    @Expose
    @SerializedName("exam_type")
    private Integer examType;

    /**
     * Primitive, so a missing haveQuestion key decodes as false.
     */
    @Expose
    @SerializedName("haveQuestion")
    private boolean haveQuestion;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("late")
    private Integer late;

    /**
     * Boxed so that a missing mark stays null, which is what switches getMark to its computed
     * fallback.
     */
    @Expose
    @SerializedName("mark")
    private Float mark;

    @Expose
    @SerializedName("points")
    private Integer points;

    @Expose
    @SerializedName("position")
    private Integer position;

    @Expose
    @SerializedName("solve_time")
    private Integer solveTime;

    @Expose
    @SerializedName("submit_time")
    private String submitTime;

    @Expose
    @SerializedName("topic")
    private String topic;

    @Expose
    @SerializedName("total")
    private Integer total;

    @Expose
    @SerializedName("total_mark")
    private Integer totalMark;

    @Expose
    @SerializedName("user")
    private Object user;

    @Expose
    @SerializedName("wrong")
    private Integer wrong;

    /**
     * Boxed and read by both getDailyTest and isDailyTest, which return the same value, including
     * null.
     */
    @Expose
    @SerializedName("daily_test")
    private Boolean isDailyTest;

    /**
     * Both overloads store into the same field: a Boolean argument picks this one and keeps null,
     * while a primitive argument picks the next one and is boxed.
     */
    public void setDailyTest(Boolean dailyTest) {
        isDailyTest = dailyTest;
    }

    public void setDailyTest(boolean dailyTest) {
        isDailyTest = dailyTest;
    }

    public Integer getCorrect() {
        return correct;
    }

    public Boolean getDailyTest() {
        return isDailyTest;
    }

    public String getDate() {
        return date;
    }

    public Integer getExamId() {
        return examId;
    }

    public Integer getExamTime() {
        return examTime;
    }

    public Integer getExamType() {
        return examType;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLate() {
        return late;
    }

    public Float getMark() {
        // Example: mark null, correct 8, wrong 4 gives 8 - 0.5 * 4 = 6.0; the fallback unboxes
        // both counts, so it throws NullPointerException if either is null.
        if (mark == null)
            return ((float) getCorrect() - (float) 0.5 * getWrong());
        return mark;
    }

    public Integer getPoints() {
        return points;
    }

    public Integer getPosition() {
        return position;
    }

    public double getRatio() {
        // Example: mark 6, total 10 gives 60.0; a negative mark gives 0. Divides by total rather
        // than getTotalMark, and with total 0 the float division yields Infinity, or NaN when the
        // mark is also 0, which Math.max passes through.
        return Math.max(0, (double) ((getMark() * 100.0F) / getTotal()));
    }

    public Integer getSolveTime() {
        return solveTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getTopic() {
        return topic;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getTotalMark() {
        // Example: no total_mark key and total 50 returns 50; the result is still null if total is
        // also missing.
        if (totalMark == null)
            return total;
        return totalMark;
    }

    public Object getUser() {
        return user;
    }

    public Integer getWrong() {
        return wrong;
    }

    public Boolean isDailyTest() {
        return isDailyTest;
    }

    /**
     * Returns the same date string as getDate.
     */
    public String isDate() {
        return date;
    }

    public boolean isHaveQuestion() {
        return haveQuestion;
    }

    public void setCorrect(Integer correct) {
        this.correct = correct;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExamId(Integer examId) {
        this.examId = examId;
    }

    public void setExamTime(Integer examTime) {
        this.examTime = examTime;
    }

    public void setExamType(Integer examType) {
        this.examType = examType;
    }

    public void setHaveQuestion(boolean haveQuestion) {
        this.haveQuestion = haveQuestion;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLate(Integer late) {
        this.late = late;
    }

    public void setMark(Float mark) {
        this.mark = mark;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setSolveTime(Integer solveTime) {
        this.solveTime = solveTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setTotalMark(Integer totalMark) {
        this.totalMark = totalMark;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public void setWrong(Integer wrong) {
        this.wrong = wrong;
    }
}
