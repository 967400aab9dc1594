package app.examresult;

import com.melnovia.tanim.melnovia.data.ExamInformation;

import app.nav.MainNavDirections;

/**
 * The result list's way into the exam screen: the graph's global exam action.
 */
public abstract class ExamFragmentDirections {
    public static MainNavDirections.NavigateExam actionNavigateExam(String title, ExamInformation examInfo) {
        return MainNavDirections.actionNavigateExam(title, examInfo);
    }
}
