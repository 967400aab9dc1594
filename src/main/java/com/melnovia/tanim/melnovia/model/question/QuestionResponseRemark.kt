@file:JvmName("QuestionResponseKt")

package com.melnovia.tanim.melnovia.model.question

/**
 * Formats as "title [date] [type]". Empty unless both dorteVo and dorteVoType are set.
 */
val QuestionResponse.remark: String
    get() {
        if (dorteVo != null && dorteVoType != null) {
            return String.format(
                "%s [%s] [%s]", dorteVo?.title, dorteVo?.date, dorteVoType?.title
            )
        }
        return ""
    }
