/*
 * Gson model of a response that carries a success flag and a list of Creator objects, with private
 * fields behind getters and setters.
 */
package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class CreatorsResponse {

    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * Read from the JSON key exam_creators, so renaming the Java field leaves parsing unchanged,
     * but changing the annotation value does not.
     */
    @Expose
    @SerializedName("exam_creators")
    private List<Creator> creators;

    public final Boolean getSuccess() {
        return success;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }

    public final List<Creator> getCreators() {
        return creators;
    }

    public final void setCreators(List<Creator> creators) {
        this.creators = creators;
    }

}
