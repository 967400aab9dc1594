package listener

import app.progress.QuestionState

/**
 * Callbacks of a question list adapter to its screen: a question was answered, the list should
 * scroll to a position, a position was bound.
 */
interface PageListener {
    fun onViewManagerReady(questionViewManager: QuestionState) {}

    fun scrollTo(position: Int)

    fun onPositionChanged(position: Int) {}
}
