/*
 * Gson model listing DorteVoType entries together with a count, a message and a success flag.
 */
package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class ExamTypeListResponse {

    @Expose
    @SerializedName("exam_type_count")
    private int examTypeCount;

    @Expose
    @SerializedName("exam_types")
    private List<DorteVoType> dorteVoTypes;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("success")
    private Boolean success;

    public final int getExamTypeCount() {
        return examTypeCount;
    }

    public final List<DorteVoType> getDorteVoTypes() {
        return dorteVoTypes;
    }

    public final String getMessage() {
        return message;
    }

    public final Boolean getSuccess() {
        return success;
    }

    public final void setExamTypeCount(int examTypeCount) {
        this.examTypeCount = examTypeCount;
    }

    public final void setDorteVoTypes(List<DorteVoType> dorteVoTypes) {
        this.dorteVoTypes = dorteVoTypes;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }


}
