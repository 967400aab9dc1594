/*
 * Static helpers that fill and colour exam views from a DorteVo exam and its DorteVoType, choosing
 * the status, countdown, time range and result text. Status precedence comes from the type's
 * running, upcoming and user-result counts, and colours are ColorIds entries resolved through
 * ContextCompat. The countdown methods share one calculation: the exam's "yyyy-MM-dd" date plus
 * its end time, moved one day later when the end is before the start, then the milliseconds from
 * now clamped at zero. A zero result means the window is over. Visibility uses the Android
 * constants 0 (VISIBLE), 4 (INVISIBLE, keeps layout space) and 8 (GONE).
 */
package app.exam.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;
import com.melnovia.tanim.melnovia.utils.DateUtils;
import com.melnovia.tanim.melnovia.utils.DateConverter;
import com.melnovia.tanim.melnovia.utils.QuizUtils;

import app.nav.ColorIds;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;

public abstract class ExamStatusViews {

  /**
   * A TextView gets both a label and a text colour, while any other view only gets the colour as
   * its background resource. Running wins over upcoming, which wins over archived. For example,
   * running=1 gives "Running", running=3 gives "Running (3)", and running=0 with upcoming=2 gives
   * "Upcoming (2)".
   */
  public static void applyStatusStyle(View view, DorteVoType examType) {
    Context context;
    if (view instanceof TextView) {
      TextView textView = (TextView) view;
      if (examType.getRunning() > 0 || examType.getUpcoming() > 0) {
        if (examType.getRunning() > 0) {
          String statusText;
          if (examType.getRunning() == 1) {
            statusText = "Running";
          } else {
            statusText = String.format("Running (%s)", Integer.valueOf(examType.getRunning()));
          }
          textView.setText(statusText);
          context = textView.getContext();
          int colorId = ColorIds.colorRunning;
          int color = ContextCompat.getColor(context, colorId);
          textView.setTextColor(color);
        } else {
          if (examType.getUpcoming() > 0) {
            Context context2 = textView.getContext();
            int colorId = ColorIds.colorUpcoming;
            int color = ContextCompat.getColor(context2, colorId);
            textView.setTextColor(color);
            textView.setText(String.format("Upcoming (%s)", Integer.valueOf(examType.getUpcoming())));
            return;
          }
          textView.setText("Archived");
          context = textView.getContext();
          int colorId = ColorIds.colorInactive;
          int color = ContextCompat.getColor(context, colorId);
          textView.setTextColor(color);
        }
      } else {
        textView.setText("Archived");
        context = textView.getContext();
        int colorId = ColorIds.colorInactive;
        int color = ContextCompat.getColor(context, colorId);
        textView.setTextColor(color);
      }
    } else {
      int colorId;
      if (examType.getRunning() > 0 || examType.getUpcoming() > 0) {
        if (examType.getRunning() > 0) {
          colorId = ColorIds.colorRunning;
        } else if (examType.getUpcoming() > 0) {
          colorId = ColorIds.colorUpcoming;
        } else {
          colorId = ColorIds.colorInactive;
        }
      } else {
        colorId = ColorIds.colorInactive;
      }
      // For non-text views the colour resource id is used directly as the background, with no
      // ContextCompat lookup.
      view.setBackgroundResource(colorId);
    }
  }

  /**
   * An exam with no type is never active, and a type with no result time is always active.
   * Otherwise the exam is active only while its end moment lies ahead. For example, a 22:00–02:00
   * window on day D ends at 02:00 on D+1, because the end time is before the start time on the
   * same date.
   */
  public static boolean isActive(DorteVo exam) {
    DorteVoType examType = exam.getExamType();
    if (examType != null) {
      if (examType.getResultTime() != null) {
        Date examDate = DateUtils.parseDate(
            exam.getDate(), "yyyy-MM-dd");
        LocalTime endTime = LocalTime.parse(examType.getEndTime());
        LocalTime startTime = LocalTime.parse(examType.getStartTime());
        LocalTime startTimeParsed = LocalTime.parse(examType.getStartTime());
        LocalTime endTimeParsed = LocalTime.parse(examType.getEndTime());
        LocalDate localDate = DateConverter.toLocalDate(examDate);
        LocalDateTime endDateTime = LocalDateTime.of(localDate, endTimeParsed);
        // An end time before the start time means the exam ends on the next day
        if (endDateTime.isBefore(LocalDateTime.of(localDate, startTimeParsed))) {
          endDateTime = endDateTime.plusDays(1L);
        }
        LocalDateTime now = LocalDateTime.now();
        // Any moment at or after the end gives a duration that is negative or exactly zero, which
        // becomes zero, so the method returns false from the end instant onwards.
        long duration = now.until(endDateTime, ChronoUnit.MILLIS);
        if (duration < 0L) {
          duration = 0L;
        }
        return duration != 0L;
      }
      return true;
    }
    return false;
  }

  /**
   * Hidden with GONE when the exam has no type. A type without a result time shows "All Time
   * Running". Otherwise the view shows the formatted time until the end, using the same end moment
   * as isActive, or "Finished" once it has passed.
   */
  public static void setCountdownText(TextView view, Date examDate, DorteVo exam) {
    DorteVoType examType = exam.getExamType();
    if (examType == null) {
      view.setVisibility(8);
      return;
    }
    view.setVisibility(0);
    String displayText;
    if (examType.getResultTime() != null) {
      Date examDateParsed = DateUtils.parseDate(
          exam.getDate(), "yyyy-MM-dd");
      LocalTime endTime = LocalTime.parse(examType.getEndTime());
      LocalTime startTime = LocalTime.parse(examType.getStartTime());
      LocalTime startTimeParsed = LocalTime.parse(examType.getStartTime());
      LocalTime endTimeParsed = LocalTime.parse(examType.getEndTime());
      LocalDate localDate = DateConverter.toLocalDate(examDateParsed);
      LocalDateTime endDateTime = LocalDateTime.of(localDate, endTimeParsed);
      if (endDateTime.isBefore(LocalDateTime.of(localDate, startTimeParsed))) {
        endDateTime = endDateTime.plusDays(1L);
      }
      LocalDateTime now = LocalDateTime.now();
      long duration = now.until(endDateTime, ChronoUnit.MILLIS);
      if (duration < 0L) {
        duration = 0L;
      }
      if (duration != 0L) {
        displayText = QuizUtils.formatDuration(duration);
      } else {
        displayText = "Finished";
      }
    } else {
      displayText = "All Time Running";
    }
    view.setText(displayText);
  }

  /**
   * Unlike the other countdowns, the end is anchored on today's date rather than the exam date.
   * The view is shown only while the running count is positive, otherwise it is INVISIBLE. A type
   * without a result time gets an empty text.
   */
  public static void setRunningTimeLeft(TextView view, Date examDate, DorteVoType examType) {
    if (examType == null) {
      view.setVisibility(8);
      return;
    }
    if (examType.getRunning() > 0) {
      view.setVisibility(0);
      String displayText;
      if (examType.getResultTime() != null) {
        LocalTime endTime = LocalTime.parse(examType.getEndTime());
        LocalTime startTime = LocalTime.parse(examType.getStartTime());
        LocalDate today = LocalDate.now();
        long daysOffset = 0L;
        if (endTime.isBefore(startTime)) {
          daysOffset = 1L;
        }
        LocalDateTime endDateTime = endTime.atDate(today.plusDays(daysOffset));
        LocalDateTime now = LocalDateTime.now();
        long hoursUntilEnd = now.until(endDateTime, ChronoUnit.HOURS);
        // This gives the hours from the end time to the start time, so an end before the start
        // yields the window length. For 22:00–02:00 it is 20, giving 4 hours in total. For
        // 09:00–12:00 it is -3, and the min caps the total at 24.
        long hoursFromStart = endTime.until(startTime, ChronoUnit.HOURS);
        long totalHours = Math.min(24L - hoursFromStart, 24L);
        // Further away than the exam window lasts: the running window ends on the previous day
        if (hoursUntilEnd >= totalHours) {
          endDateTime = endDateTime.minusDays(1L);
        }
        long duration = now.until(endDateTime, ChronoUnit.MILLIS);
        if (duration < 0L) {
          duration = 0L;
        }
        if (duration != 0L) {
          displayText = QuizUtils.formatDuration(duration);
        } else {
          displayText = "Finished";
        }
      } else {
        displayText = "";
      }
      view.setText(displayText);
    } else {
      view.setVisibility(4);
    }
  }

  /**
   * Shown when any of the running, upcoming or user-result counts is positive, otherwise
   * INVISIBLE. Running with a published result shows the combined label. Running alone or result
   * alone uses the highlight colour. An upcoming-only type gets the inactive colour and "Upcoming
   * - N".
   */
  public static void setStatusText(TextView view, DorteVoType examType) {
    String statusText;
    int colorId;
    if (examType.getRunning() > 0 || examType.getUpcoming() > 0 || examType.getUserResult() > 0) {
      view.setVisibility(0);
      if (examType.getRunning() > 0 && examType.getUserResult() > 0) {
        statusText = "Running | Result Publish";
        view.setText(statusText);
        colorId = ContextCompat.getColor(view.getContext(),
            ColorIds.colorHighlight);
        view.setTextColor(colorId);
      } else {
        String displayText;
        if (examType.getRunning() > 0) {
          displayText = "Running";
        } else {
          if (examType.getUserResult() > 0) {
            displayText = "Result Publish";
          } else {
            colorId = ContextCompat.getColor(view.getContext(),
                ColorIds.colorInactive);
            view.setTextColor(colorId);
            displayText = String.format("Upcoming - %s", Integer.valueOf(examType.getUpcoming()));
            view.setText(displayText);
            return;
          }
        }
        view.setText(displayText);
        colorId = ContextCompat.getColor(view.getContext(),
            ColorIds.colorHighlight);
        view.setTextColor(colorId);
      }
    } else {
      view.setVisibility(4);
    }
  }

  /**
   * The caller's isActive flag decides whether the view shows anything: when false, each branch
   * hides it with GONE. The times use "hh:mm a" in the default locale, so 09:00 to 13:30 reads
   * like "09:00 AM - 01:30 PM".
   */
  public static void setTimeRange(TextView view, DorteVoType examType, boolean isActive) {
    if (examType.getRunning() > 0 || examType.getUpcoming() > 0) {
      if (examType.getResultTime() != null) {
        LocalTime endTime = LocalTime.parse(examType.getEndTime());
        LocalTime startTime = LocalTime.parse(examType.getStartTime());
        if (!isActive) {
          view.setVisibility(8);
        } else {
          DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm a");
          String displayText = String.format("%s - %s",
              startTime.format(formatter),
              endTime.format(formatter));
          view.setText(displayText);
        }
      } else {
        if (!isActive) {
          view.setVisibility(8);
        } else {
          view.setText("ALL TIME RUNNING");
        }
      }
      // The colour is applied only to a shown view. A running type uses the running-time colour,
      // and an upcoming-only type uses the inactive one.
      if (isActive) {
        int colorId;
        if (examType.getRunning() > 0) {
          colorId = ColorIds.colorRunningTime;
        } else {
          colorId = ColorIds.colorInactive;
        }
        int color = ContextCompat.getColor(view.getContext(), colorId);
        view.setTextColor(color);
      }
    } else {
      if (isActive) {
        view.setTextColor(
            ContextCompat.getColor(
                view.getContext(),
                ColorIds.colorInactive));
        view.setText("Archived");
      } else {
        view.setVisibility(8);
      }
    }
  }

  /**
   * A null type argument falls back to the exam's own type. The view is shown only when the ended
   * flag is exactly 1, a result time exists and the end moment is still ahead. Only a TextView
   * gets the remaining time as text.
   */
  public static void showResultCountdown(View view, Date examDate, DorteVo exam, DorteVoType examType) {
    if (examType == null) {
      examType = exam.getExamType();
    }
    if (examType == null) {
      view.setVisibility(8);
      return;
    }
    if (exam.getEnded() == 1) {
      view.setVisibility(0);
      if (examType.getResultTime() != null) {
        Date examDateParsed = DateUtils.parseDate(
            exam.getDate(), "yyyy-MM-dd");
        LocalTime endTime = LocalTime.parse(examType.getEndTime());
        LocalTime startTime = LocalTime.parse(examType.getStartTime());
        LocalTime startTimeParsed = LocalTime.parse(examType.getStartTime());
        LocalTime endTimeParsed = LocalTime.parse(examType.getEndTime());
        LocalDate localDate = DateConverter.toLocalDate(examDateParsed);
        LocalDateTime endDateTime = LocalDateTime.of(localDate, endTimeParsed);
        if (endDateTime.isBefore(LocalDateTime.of(localDate, startTimeParsed))) {
          endDateTime = endDateTime.plusDays(1L);
        }
        LocalDateTime now = LocalDateTime.now();
        long duration = now.until(endDateTime, ChronoUnit.MILLIS);
        if (duration < 0L) {
          duration = 0L;
        }
        if (duration != 0L) {
          if (view instanceof TextView) {
            String formattedDuration = QuizUtils.formatDuration(duration);
            ((TextView) view).setText(String.format("%s", formattedDuration));
          }
          view.setVisibility(0);
          return;
        }
      }
    }
    // This is reached when the exam has not ended, has no result time, or its end has already
    // passed.
    view.setVisibility(8);
  }
}
