/*
 * Turns fetched questions into QuestionState entries for search results. Every entry gets the same
 * fixed flags, so each result opens as visited, skipped, unanswered and interactive.
 */
package app.search

import app.progress.QuestionState
import com.melnovia.tanim.melnovia.model.question.Question

object QuestionMapper {

    fun toSearchItems(questions: List<Question>): MutableList<QuestionState> {
        // An empty input returns a new empty list rather than a shared one.
        if (questions.isEmpty()) {
            return ArrayList()
        }

        val result = ArrayList<QuestionState>()
        val questionStates = ArrayList<QuestionState>()

        questions.forEach { q ->
            run {
                val qs = QuestionState()
                qs.question = q
                qs.isSkipped = true
                qs.isLocked = false
                qs.isVisited = true
                qs.isCorrect = false
                qs.isAnswered = false
                qs.isIncorrect = false
                qs.isInteractive = true
                qs.isAutoAdvance = true

                // Entries keep the order of the input list.
                result.add(qs)
            }
        }
        return result
    }
}
