/*
 * Holds optional display texts, icons and tags; every property is nullable, so any of them may be
 * absent.
 */
package com.melnovia.tanim.melnovia.remoteconfig

import androidx.annotation.Keep

@Keep
data class TextRemoteConfig(val text_exam: String?, val text_course: String?, val text_course_type: String?,
                            val text_onushilon: String?, val icon_quiz: String?, val icon_subjective: String?,
                            val text_central_routine: String?, val text_quiz_detail: String?, val text_search_hint: String?,
                            val text_subjective_detail: String?, val tag_onushilon: String?, val tag_subjective:String?, val tag_question_bank:String?, val tag_notes:String?,
                            val tag_warning_message:String?, val text_package_update_message:String?, val text_see_all_course:String?)
