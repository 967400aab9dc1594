/*
 * Serializable set of on/off flags that say which highlight or guide elements of the exam screens
 * should be shown.
 */
package com.melnovia.tanim.melnovia.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HighlightConfiguration implements Serializable {
    public boolean showAllExamType,showExamTypeTab,showExamTypeGuide
            ,showCombineExamTypeGuide,showExamFilterMenu,showPersonalExams,showExamDetailsMenu;

}
