package app.exam

/**
 * Tap and long press on a page (a block of 50 questions) of QuestionPageAdapter.
 */
interface ExamRangeListener {
    fun onPageSelected(page: Int)

    fun onSubsetRequested(page: Int)
}
