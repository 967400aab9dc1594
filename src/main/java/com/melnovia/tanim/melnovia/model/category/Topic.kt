/*
 * Serializable, cloneable base for the topic tree; Gson fills the annotated fields from JSON,
 * while parentId and isEnable carry no @Expose.
 */
package com.melnovia.tanim.melnovia.model.category

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
open class Topic : Serializable, Cloneable {

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("name")
    lateinit var name: String

    @Expose
    @SerializedName("questions_count")
    var count: Int = 0

    open var parentId: Int? = null

    @Expose
    @SerializedName("sign")
    var sign: String? = null

    @Expose
    @SerializedName("marked")
    var marked: Int = -1

    var isEnable: Boolean = true

    /**
     * Object.clone copies fields shallowly, so the original and the copy share the same strings.
     */
    public override fun clone(): Topic {
        return super.clone() as Topic
    }
}
