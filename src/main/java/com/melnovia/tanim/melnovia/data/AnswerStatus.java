/*
 * Seven answer states; @Keep preserves the constant names during shrinking.
 */
package com.melnovia.tanim.melnovia.data;

import androidx.annotation.Keep;

@Keep
public enum AnswerStatus {
    CorrectAnswered, CorrectUnAnswered,
    WrongAnswered, CorrectView, Enable, Disable, Answered
}
