package com.melnovia.tanim.melnovia.model.packages

import androidx.annotation.Keep
import java.io.Serializable
import kc.c_2

/**
 * All fields are non-null; tkBd is the only number, and the dates stay as raw strings for callers
 * to parse.
 */
@Keep
data class PurHistoryInfo(
    @c_2 ("taka")
    val tkBd: Int,
    @c_2 ("package_name")
    val packageName: String,
    @c_2 ("cycle")
    val cycle: String,
    @c_2 ("due_date")
    val dueDate: String,
    @c_2 ("id")
    val id: String,
    @c_2 ("lenden_id")
    val lendenId: String,
    @c_2 ("status")
    val status: String,
    @c_2 ("membership_id")
    val memsubId: String,
    @c_2 ("tran_date")
    val tranDate: String,
    @c_2 ("tran_id")
    val tranId: String,
    @c_2 ("user_id")
    val userId: String
): Serializable
