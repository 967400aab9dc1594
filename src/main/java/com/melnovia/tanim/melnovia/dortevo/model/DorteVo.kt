/*
 * Models one exam as the API returns it, mapping snake_case JSON names to camel-case properties
 * through Gson. The ended code drives the status checks in DorteVoKt: 0 is upcoming, 1 running, 2
 * finished and 3 archived. getExamInfoBuilder copies id, title, total, marks, time and syllabus
 * into an ExamInformation builder.
 */
package com.melnovia.tanim.melnovia.dortevo.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DorteVo(
        @Expose
        @SerializedName("id")
        var id: Int,
        @Expose
        @SerializedName("exam_type")
        var examType: DorteVoType?=null,
        @Expose
        @SerializedName("exam_type_id")
        var examTypeId: Int?=null,
        @Expose
        @SerializedName("creator_user_id")
        var creatorUserId: Int?=null,
        @Expose
        @SerializedName("title")
        var title: String,
        @Expose
        @SerializedName("syllabus_name")
        var syllabusName: String,
        @Expose
        @SerializedName("date")
        var date: String?=null,
        @Expose
        @SerializedName("unit_mark")
        var unitMark: Float?=null,
        @Expose
        @SerializedName("negative_mark")
        var negativeMark: Float?=null,
        @Expose
        @SerializedName("time")
        var time: Long,
        @Expose
        @SerializedName("total")
        var total: Int,
        @Expose
        @SerializedName("late_participants")
        var lateParticipants: Int?=null,
        @Expose
        @SerializedName("ended")
        var ended: Int,
        @Expose
        @SerializedName("result")
        var result: ExamResult?=null,
        @Expose
        @SerializedName("best")
        var best: Float?=null,
        @Expose
        @SerializedName("participants")
        var participants: Int=0,
        @Expose
        @SerializedName("cut_mark")
        var cutMark: Float?=null,
        @Expose
        @SerializedName("passed")
        var passed: Int=0
) {

        // position and rating are declared in the class body, not the constructor, so the
        // generated equals, hashCode, copy and toString leave them out.
        @Expose
        @SerializedName("position")
        var position: Int?=null

        // Like position, this stays null until set, because the constructor has no argument for
        // it.
        @Expose
        @SerializedName("rating")
        var rating: Float?=null

}
