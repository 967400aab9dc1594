/*
 * Typed holder for the title and examInfo arguments stored in a Bundle. fromBundle is the only way
 * to build it, because the constructor is private. fromBundle checks title first and then
 * examInfo, throwing IllegalArgumentException when either is missing or null. Once built, the two
 * values live in a map that the getters, equals, hashCode and toString read.
 */
package com.melnovia.tanim.melnovia.exam;

import android.os.Bundle;
import android.os.Parcelable;

import com.melnovia.tanim.melnovia.data.ExamInformation;

import java.io.Serializable;
import java.util.HashMap;

public class ExamFragmentArgs {
    private final HashMap<String, Object> arguments = new HashMap<>();

    public static ExamFragmentArgs fromBundle(Bundle bundle) {
        ExamFragmentArgs examFragmentArgs = new ExamFragmentArgs();
        // The class loader is set first so that Parcelable or Serializable values in the bundle
        // unmarshal with the app's classes when examInfo is read.
        bundle.setClassLoader(ExamFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("title")) {
            String string = bundle.getString("title");
            if (string != null) {
                examFragmentArgs.arguments.put("title", string);
            } else {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("examInfo")) {
            // Accepts ExamInformation only if it is Parcelable or Serializable; otherwise
            // UnsupportedOperationException is thrown, even when the key is present.
            if (Parcelable.class.isAssignableFrom(ExamInformation.class) || Serializable.class.isAssignableFrom(ExamInformation.class)) {
                ExamInformation examInformation = (ExamInformation) bundle.get("examInfo");
                if (examInformation != null) {
                    examFragmentArgs.arguments.put("examInfo", examInformation);
                } else {
                    throw new IllegalArgumentException("Argument \"examInfo\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ExamInformation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"examInfo\" is missing and does not have an android:defaultValue");
        }
        return examFragmentArgs;
    }

    public ExamInformation getExamInfo() {
        return (ExamInformation) this.arguments.get("examInfo");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    /**
     * Two instances are equal when they agree on whether each key is present and on each value,
     * with null values equal only to null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExamFragmentArgs examFragmentArgs = (ExamFragmentArgs) obj;
        if (this.arguments.containsKey("title") != examFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(examFragmentArgs.getTitle()) : examFragmentArgs.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("examInfo") != examFragmentArgs.arguments.containsKey("examInfo")) {
            return false;
        }
        return getExamInfo() == null ? examFragmentArgs.getExamInfo() == null : getExamInfo().equals(examFragmentArgs.getExamInfo());
    }

    @Override
    public int hashCode() {
        // Example: a title with hash 65 and an examInfo with hash 5 give (65 + 31) * 31 + 5 =
        // 2981.
        return (((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getExamInfo() != null ? getExamInfo().hashCode() : 0);
    }

    private ExamFragmentArgs() {
    }

    @Override
    public String toString() {
        return "ExamFragmentArgs{title=" + getTitle() + ", examInfo=" + getExamInfo() + "}";
    }
}
