package com.melnovia.tanim.melnovia.data;

import androidx.annotation.Keep;

@Keep
public class ExamTypeConverter {
    /**
     * Case-sensitive; unknown text throws IllegalArgumentException. Null, which the nullable
     * examType column holds for an exam without a type, stays null.
     */
    public ExamType convertToEnum(String name) {
        return name == null ? null : ExamType.valueOf(name);
    }

    public String convertToString(ExamType anEnum) {
        return anEnum == null ? null : anEnum.name();
    }
}
