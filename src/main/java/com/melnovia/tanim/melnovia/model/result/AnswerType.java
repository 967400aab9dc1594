/*
 * Four answer categories; @Keep stops shrinkers removing or renaming them.
 */
package com.melnovia.tanim.melnovia.model.result;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public enum AnswerType implements Serializable{
    CORRECT,
    WRONG,
    MARK,
    UNANSWERED
}
