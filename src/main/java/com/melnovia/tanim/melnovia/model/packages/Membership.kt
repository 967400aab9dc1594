/*
 * Membership record whose dates stay as strings and whose auto_renew and enable flags are stored
 * as Int values.
 */
package com.melnovia.tanim.melnovia.model.packages

import androidx.annotation.Keep

@Keep
data class Membership(
    val auto_renew: Int,
    val created_at: String,
    val enable: Int,
    val end_date: String,
    val id: Int,
    val invo_id: String,
    val package_id: Int,
    val request_id: String,
    val start_date: String,
    val status: String,
    val membership_id: String,
    val updated_at: String,
    val user_id: Int
)
