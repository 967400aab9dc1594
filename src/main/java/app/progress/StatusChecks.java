/*
 * Maps integer status codes to states: 0 is not attempted, 1 answered, 2 skipped and 3 review, and
 * any other value matches none of the four checks.
 */
package app.progress;

public abstract class StatusChecks {

  public static final boolean isStatusNotAttempted(int status) {
    return status == 0;
  }

  public static final boolean isStatusReview(int status) {
    return status == 3;
  }

  public static final boolean isStatusAnswered(int status) {
    return status == 1;
  }

  public static final boolean isStatusSkipped(int status) {
    return status == 2;
  }
}
