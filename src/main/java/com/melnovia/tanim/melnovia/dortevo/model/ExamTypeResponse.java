package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import kc.a_2;
import kc.c_2;

/**
 * isSuccess is a primitive boolean, so an absent value reads as false rather than null.
 */
@Keep
public final class ExamTypeResponse {

    @a_2
    @c_2("success")
    private boolean isSuccess;

    @a_2
    @c_2("exam_type")
    private DorteVoType dorteVoType;

    public final DorteVoType getDorteVoType() {
        return dorteVoType;
    }

    public final boolean isSuccess() {
        return isSuccess;
    }

    public final void setDorteVoType(DorteVoType dorteVoType) {
        this.dorteVoType = dorteVoType;
    }

    public final void setSuccess(boolean success) {
        this.isSuccess = success;
    }


}
