package listener

import com.melnovia.tanim.melnovia.data.ExamInformation

/**
 * Receives the ExamInformation an exam-settings or exam-type sheet has built. A fun interface, so
 * Kotlin callers may pass a lambda.
 */
fun interface ExamCreateListener {
    fun onExamCreated(information: ExamInformation)
}
