/*
 * Progress record for one category, subcategory and chapter, counting questionRead against
 * questionCount. Gson maps its fields to snake_case keys, except timeStamp, which keeps its
 * camel-case key, and status holds its SyncStatus.
 */
package com.melnovia.tanim.melnovia.model.progress

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import sync.SyncStatus

@Keep
data class CategoryProgress(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("category_id")
    val categoryId: Int?,
    @Expose
    @SerializedName("subcategory_id")
    val subCategoryId: Int?,
    @Expose
    @SerializedName("chapter_id")
    var chapterId: Int?,
    @Expose
    @SerializedName("page")
    var page: Int?,
    @Expose
    @SerializedName("user_id")
    var userId: Int?,
    @Expose
    @SerializedName("question_count")
    var questionCount: Int,
    @Expose
    @SerializedName("question_read")
    var questionRead: Int,
    @Expose
    @SerializedName("timeStamp")
    var timeStamp: Long?,
    @Expose
    @SerializedName("status")
    var status: SyncStatus?
)
