/*
 * Reads a fragment's navigation arguments out of a Bundle and holds them in a map keyed by
 * argument name. fromBundle is the only way to get an instance, since the constructor is private.
 * It requires "exam_id" and falls back to a fixed default title when "title" is absent. Both
 * getters cast values straight out of that map. equals, hashCode and toString are built on the
 * same two values.
 */
package com.melnovia.tanim.melnovia.meritlist;

import android.os.Bundle;

import java.util.HashMap;

public class MeritListFragmentArgs {
  /**
   * Raw map from argument name to value; "exam_id" holds a boxed Integer and "title" holds a
   * String or null.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static MeritListFragmentArgs fromBundle(Bundle bundle) {
    MeritListFragmentArgs __result = new MeritListFragmentArgs();
    // The class loader is set on the bundle before any value is read from it.
    bundle.setClassLoader(MeritListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("exam_id")) {
      int examId;
      examId = bundle.getInt("exam_id");
      __result.arguments.put("exam_id", examId);
    } else {
      // A bundle without "exam_id" never yields an instance, so getExamId's unboxing cast always
      // finds a value.
      throw new IllegalArgumentException("Required argument \"exam_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      // If the key exists but maps to null, title stays null; the default applies only when the
      // key is absent.
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "মেধা তালিকা");
    }
    return __result;
  }

  public int getExamId() {
    // Unboxes the stored Integer; fromBundle guarantees the key is present.
    return (int) arguments.get("exam_id");
  }

  public String getTitle() {
    return (String) arguments.get("title");
  }

  private MeritListFragmentArgs() {
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    MeritListFragmentArgs that = (MeritListFragmentArgs) object;
    if (arguments.containsKey("exam_id") != that.arguments.containsKey("exam_id")) {
      return false;
    }
    if (getExamId() != that.getExamId()) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    // Null-safe title comparison: two null titles are equal, and a null title never equals a
    // non-null one.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, examId 5 gives 31 + 5 = 36, and a null title then gives 36 * 31 + 0 = 1116.
    result = 31 * result + getExamId();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MeritListFragmentArgs{"
        + "examId=" + getExamId()
        + ", title=" + getTitle()
        + "}";
  }
}
