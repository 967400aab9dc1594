package listeners

import app.progress.ReportedQuestionState

/**
 * Called by ReportListAdapter when the report (or primary) action of a reported question row is
 * chosen, with that row's state. A fun interface, so the report screens may pass a lambda.
 */
fun interface ItemActionListener {
    fun onItemAction(question: ReportedQuestionState)
}
