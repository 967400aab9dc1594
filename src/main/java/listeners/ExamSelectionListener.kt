package listeners

/**
 * The item-selection callback the lists and dialogs share (gaps.md names this package the
 * fullest). Each caller calls one member, so every member has an empty default and an
 * implementation overrides the one its caller uses: onSelected (recent searches), onItemSelected
 * (lessons), onExamSelected (the exam info dialog), onLongPressed (categories), onPackageSelected
 * (packages).
 */
interface ExamSelectionListener {
    fun onSelected(item: Any?) {}

    fun onItemSelected(item: Any?) {}

    fun onExamSelected(item: Any?) {}

    fun onLongPressed(item: Any?) {}

    fun onPackageSelected(item: Any?) {}
}
