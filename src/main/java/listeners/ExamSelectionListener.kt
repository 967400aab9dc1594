package listeners

/** Receives the item the user picked (a recent search, a message, a retry tap). */
fun interface ExamSelectionListener {
    fun onSelected(item: Any?)
}
