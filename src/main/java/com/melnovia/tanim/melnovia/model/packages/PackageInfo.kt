/*
 * Describes one purchasable package read from JSON, with each property bound to its wire key
 * through @SerializedName. Every property is nullable, so a key missing from the response leaves
 * that property null. The var properties can be changed after parsing, and clone gives a copy to
 * change without touching the original.
 */
package com.melnovia.tanim.melnovia.model.packages

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class PackageInfo(
    @SerializedName("actual_dam")
    val actualDam: Int?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("cycle")
    val cycle: String?,
    @SerializedName("tag")
    var tag: String?,
    @SerializedName("tag_color")
    var tagColor: String?,
    @SerializedName("package_type")
    var packageType: String?,

    @SerializedName("discount")
    val discount: Int?,
    @SerializedName("enable")
    val enable: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("membership")
    var membership: Boolean?,

    @SerializedName("showNitimala")
    var showNitimala: Boolean?,
    @SerializedName("showPromo")
    var showPromo: Boolean?,

    @SerializedName("membership_id")
    val memSubId: String?,
    @SerializedName("is_percent")
    val isPercent: Int?,
    @SerializedName("long_description")
    val longDescription: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("dam")
    val dam: Int?,
    @SerializedName("short_description")
    var shortDescription: String?,
    @SerializedName("auto_renew")
    val autoRenew: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("validity")
    val validity: Int?,
    @SerializedName("channels")
    val channels: List<Channel>?
) : Serializable,Cloneable{
    /**
     * super.clone makes a shallow copy, so the copy shares the same channels list; only
     * reassigning its var fields leaves the original untouched.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
