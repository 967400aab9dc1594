/*
 * Adds extension functions that turn a DorteVo into an ExamInformation builder and classify it by
 * its ended code.
 */
package com.melnovia.tanim.melnovia.dortevo.model

import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.ExamType

/**
 * Always marks the builder as a live exam, whatever the exam type; the caller can still chain more
 * calls before building.
 */
fun DorteVo.getExamInfoBuilder(): ExamInformation.ExamInformationBuilder {
    return ExamInformation.ExamInformationBuilder()
            .withExamId(this.id)
            .withTitle(this.title)
            .withTotal(this.total)
            .withUnitMark(this.unitMark)
            .withNegativeMark(this.negativeMark)
            .withExamType(ExamType.live)
            .withExamTime(this.time)
            .withSyllabus(this.syllabusName)
}


/**
 * Each ended value matches at most one of these checks, and any other value makes all four return
 * false.
 */
fun DorteVo.isFinished(): Boolean = this.ended == 2
fun DorteVo.isRunning(): Boolean = this.ended == 1
fun DorteVo.isUpcoming(): Boolean = this.ended == 0

fun DorteVo.isArchived(): Boolean = this.ended == 3
