/*
 * Empty holder class whose nested enum lists four question filter choices.
 */
package com.melnovia.tanim.melnovia.data;

import androidx.annotation.Keep;

@Keep
public class FilterDataOption {

    public FilterDataOption () {

    }

    @Keep
    public enum QuestionFilterAction {
        All,Correct,Wrong,Unanswered
    }
}
