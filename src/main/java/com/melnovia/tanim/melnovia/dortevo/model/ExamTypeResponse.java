/*
 * Gson model of a response that carries one DorteVoType under exam_type, with a success flag.
 */
package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class ExamTypeResponse {

    @Expose
    @SerializedName("success")
    private boolean isSuccess;

    @Expose
    @SerializedName("exam_type")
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
