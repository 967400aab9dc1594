/*
 * Six exam kinds; the lowercase names are the exact strings that valueOf and name() use.
 */
package com.melnovia.tanim.melnovia.data;

import androidx.annotation.Keep;

@Keep
public enum ExamType {
    total, category, subcategory,chapter, live,none
}
