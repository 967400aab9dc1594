package app.exam

/**
 * Tap and long press on a page (a block of 50 questions) of QuestionPageAdapter.
 */
interface ExamRangeListener {
    fun onPageClick(page: Int)

    fun onPageLongClick(page: Int)
}
