/*
 * Describes one exam's marks, timing, type, flags and category ids as a mutable, serializable
 * object assembled through the nested builder. Each with* call writes straight into the builder's
 * single instance, and build hands back that same instance, so any field left unset keeps the
 * default declared here. clone copies the settings for callers that need to change them without
 * touching the original.
 */
package com.melnovia.tanim.melnovia.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ExamInformation : Serializable, Cloneable {

    var examId: Int = 0

    /**
     * Only code inside this class, including the builder, can assign the list, but outside callers
     * can still add to or remove from the list it holds.
     */
    var categoriesId: ArrayList<Int>? = null
        private set

    var title: String? = null

    var total: Int = 0

    var examType: ExamType? = null

    /**
     * Both mark fields are nullable and start at 1 and 0.5, and withUnitMark and withNegativeMark
     * can replace either one with null.
     */
    var unitMark: Float? = 1f

    var negativeMark: Float? = 0.5f

    var examTime: Long=10

    var isExam: Boolean = false

    var isViewOnly: Boolean = false

    var isResultPublish: Boolean = false

    var isFavourite: Boolean = false

    var syllabus: String? = null

    /**
     * Both times start at -1, and no builder method sets them, so they change only through direct
     * assignment.
     */
    var startTime: Long = -1L

    var endTime: Long = -1L

    var page: Int? = null

    /**
     * Object.clone copies fields shallowly, so the clone shares the categoriesId list and its
     * other references with the original.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    class ExamInformationBuilder {
        private val examInformation = ExamInformation()
        fun withExamId(examId: Int): ExamInformationBuilder {
            examInformation.examId = examId
            return this
        }

        fun withCategoriesId(categoriesId: ArrayList<Int>): ExamInformationBuilder {
            examInformation.categoriesId = categoriesId
            return this
        }

        fun withTitle(title: String): ExamInformationBuilder {
            examInformation.title = title
            return this
        }

        fun withTotal(total: Int): ExamInformationBuilder {
            examInformation.total = total
            return this
        }

        fun withExamType(examType: ExamType): ExamInformationBuilder {
            examInformation.examType = examType
            return this
        }

        fun withUnitMark(unitMark: Float?): ExamInformationBuilder {
            examInformation.unitMark = unitMark
            return this
        }

        fun withNegativeMark(negativeMark: Float?): ExamInformationBuilder {
            examInformation.negativeMark = negativeMark
            return this
        }

        fun withExamTime(examTime: Long): ExamInformationBuilder {
            examInformation.examTime = examTime
            return this
        }

        fun withExam(exam: Boolean): ExamInformationBuilder {
            examInformation.isExam = exam
            return this
        }

        fun withViewOnly(viewOnly: Boolean): ExamInformationBuilder {
            examInformation.isViewOnly = viewOnly
            return this
        }

        fun withResultPublish(resultPublish: Boolean): ExamInformationBuilder {
            examInformation.isResultPublish = resultPublish
            return this
        }

        fun withFavourite(favourite: Boolean): ExamInformationBuilder {
            examInformation.isFavourite = favourite
            return this
        }

        fun withSyllabus(syllabus: String): ExamInformationBuilder {
            examInformation.syllabus = syllabus
            return this
        }

        fun withPage(page: Int?): ExamInformationBuilder {
            examInformation.page = page
            return this
        }

        /**
         * Returns the builder's own instance, not a copy, so any with* call made afterward changes
         * the object already returned.
         */
        fun build(): ExamInformation {
            return examInformation
        }
    }
}
