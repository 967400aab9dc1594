/*
 * Extension functions on ExamListState that pick placeholder text for the list. The participation
 * flag takes precedence over the archived flag, and the running/upcoming message is the fallback.
 */
package app.dortevo.nav

fun ExamListState.getEmptyMessage(): String {
    return if (participationTab == 1) {
        "Your participation exams list will appear here"
    } else if (archivedTab == 1) {
        "The list of archived exams will appear here"
    } else {
        "The list of running/upcoming exams will appear here"
    }
}

fun ExamListState.getNoResultsMessage(): String {
    return if (participationTab == 1) {
        "No results found to show"
    } else {
        "No results found to show"
    }
}
