package constants

/** The screens a deep-link or push "action" argument opens from home (compared by name). */
enum class ActionType {
    EXAM_TYPE, EXAM_TYPE_LIST, LESSON, QUESTION_BANK, SUBJECT_EXAM, READ, QUIZ, EXAM
}
