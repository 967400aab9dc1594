/*
 * Question state built from a report: setting the report also sets the question and the reporter
 * taken from it.
 */
package app.progress;

import com.melnovia.tanim.melnovia.model.question.Question;
import com.melnovia.tanim.melnovia.model.report.Report;
import com.melnovia.tanim.melnovia.model.user.User;

public class ReportedQuestionState extends QuestionState {
  private Report report;
  private User reporter;

  private void setReporter(User reporter) {
    this.reporter = reporter;
  }

  @Override
  public void setQuestion(Question question) {
    super.setQuestion(question);
  }

  public Report getReport() {
    return report;
  }

  /**
   * The report field is assigned first, so a null report is stored and then report.getQuestion
   * throws NullPointerException.
   */
  public void setReport(Report report) {
    this.report = report;
    setQuestion(report.getQuestion());
    setReporter(report.getReporter());
  }
}
