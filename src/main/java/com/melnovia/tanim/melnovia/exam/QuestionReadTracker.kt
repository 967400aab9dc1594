/*
 * Counts distinct questions marked read, capped at the question total, and copies the count into
 * an attached CategoryProgress. Call setCategoryProgress before setQuestions so the stored count
 * is seeded when the read set is rebuilt.
 */
package com.melnovia.tanim.melnovia.exam

import com.melnovia.tanim.melnovia.model.progress.CategoryProgress

import kotlin.math.min

class QuestionReadTracker {

    private var totalQuestions: Int = 0
    private var readCount: Int = 0
    private var categoryProgress: CategoryProgress? = null
    private val questionIds: MutableList<Int> = mutableListOf()

    private var readIds = mutableListOf<Int>()

    fun markRead(questionId: Int) {
        if (!readIds.contains(questionId)) {
            readIds.add(questionId)
            // Capped at the total: with 10 questions and 10 already counted, a new id keeps the
            // count at 10.
            val questionRead = min(readCount + 1, totalQuestions)
            readCount = questionRead
            categoryProgress?.questionRead = questionRead
        }
    }

    fun getTotalQuestions(): Int = totalQuestions

    fun getReadCount(): Int = readCount

    /**
     * A null progress leaves readCount unchanged but turns tracking off.
     */
    fun setCategoryProgress(progress: CategoryProgress?) {
        progress?.let {
            this.readCount = it.questionRead
        }
        this.categoryProgress = progress
    }

    fun setQuestions(queIds: List<Int>, read: List<Int>) {
        totalQuestions = queIds.size
        questionIds.clear()
        questionIds.addAll(queIds)
        val list = mutableListOf<Int>()

        // When the stored count exceeds the known read ids, unread ids fill the gap: readCount 5,
        // read [1,2] and questions 1..6 give [1,2,3,4,5]. Otherwise the count drops to read.size.
        if (readCount >= read.size) {
            list.addAll(read)
            var index = 0
            // Pad the read ids with unread questions until the stored read count is reached
            queIds.forEach { questionId ->
                if (index + read.size >= readCount) return@forEach
                if (!read.contains(questionId)) {
                    list.add(questionId)
                    index += 1
                }
            }
        } else {
            list.addAll(read)
            readCount = read.size
        }

        readIds = list
    }

    /** Read tracking is on only while a practice session's category progress is loaded. */
    fun isEnabled(): Boolean = categoryProgress != null
}
