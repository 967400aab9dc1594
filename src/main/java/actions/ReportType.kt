package actions

/** The report screens the more screen's "action" argument opens (compared by name). */
enum class ReportType {
    REPORT, UPDATED_REPORT
}
