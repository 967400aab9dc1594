package listener

import app.progress.QuestionState

/**
 * Called by QuestionAdapter when the note menu item of a question row is chosen, with that row's
 * state. A fun interface, so the screens may pass a lambda to setClickListener.
 */
fun interface ItemActionListener {
    fun onNote(question: QuestionState?)
}
