package com.melnovia.tanim.melnovia.model.packages

import androidx.annotation.Keep
import java.io.Serializable
import kc.c_2

/**
 * Every field is nullable, so callers must null-check each one. Keep stops shrinking from removing
 * or renaming the class.
 */
@Keep
data class PackageInfo(
    @c_2("actual_dam")
    val actualDam: Int?,
    @c_2("code")
    val code: String?,
    @c_2("cycle")
    val cycle: String?,
    @c_2("tag")
    var tag: String?,
    @c_2("tag_color")
    var tagColor: String?,
    @c_2("package_type")
    var packageType: String?,

    @c_2("discount")
    val discount: Int?,
    @c_2("enable")
    val enable: Int?,
    @c_2("id")
    val id: Int?,
    @c_2("membership")
    var membership: Boolean?,

    @c_2("showNitimala")
    var showNitimala: Boolean?,
    @c_2("showPromo")
    var showPromo: Boolean?,

    @c_2("membership_id")
    val memSubId: String?,
    @c_2("is_percent")
    val isPercent: Int?,
    @c_2("long_description")
    val longDescription: String?,
    @c_2("name")
    var name: String?,
    @c_2("dam")
    val dam: Int?,
    @c_2("short_description")
    var shortDescription: String?,
    @c_2("auto_renew")
    val autoRenew: Int?,
    @c_2("type")
    val type: String?,
    @c_2("validity")
    val validity: Int?,
    @c_2("channels")
    val channels: List<Channel>?
) : Serializable,Cloneable{
    /**
     * Object.clone is a shallow copy: the channels list is shared, while the var fields can then
     * change on the copy alone.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
