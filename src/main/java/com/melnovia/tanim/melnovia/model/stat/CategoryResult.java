package com.melnovia.tanim.melnovia.model.stat;

import kc.a_2;
import kc.c_2;

public class CategoryResult {
    @a_2
    @c_2("correct")
    private Integer correct;

    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("sign")
    private String sign;

    @a_2
    @c_2("total")
    private Integer total;

    /**
     * All counts here are boxed and may be null. This field is annotated "unanswer", while Stat
     * uses "unanswered" for its matching field.
     */
    @a_2
    @c_2("unanswer")
    private Integer unanswer;

    @a_2
    @c_2("wrong")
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
