package com.melnovia.tanim.melnovia.data;

import androidx.annotation.Keep;

@Keep
public class ExamTypeConverter {
    /**
     * Case-sensitive; unknown text throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public ExamType convertToEnum(String name) {
        return ExamType.valueOf(name);
    }

    public String convertToString(ExamType anEnum) {
        return anEnum.name();
    }
}
