/*
 * Builds a navigation action that carries an exam title and an ExamInformation object to its
 * destination. The static examAction factory is the only way to create one, since the nested
 * class's constructor is private; it stores both values in a map. The navigation library later
 * calls getArguments() to copy them into a Bundle and getActionId() to pick the action. equals,
 * hashCode and toString all read that same map through the getters.
 */
package app.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.melnovia.tanim.melnovia.data.ExamInformation;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public abstract class ExamDirections {

    /**
     * Both arguments must be non-null; a null title or examInfo makes this throw
     * IllegalArgumentException instead of returning an action.
     */
    public static ExamDirections.ActionNavigateExam examAction(String title,
                                                               ExamInformation examInfo) {
        return new ExamDirections.ActionNavigateExam(title, examInfo);
    }

    public static class ActionNavigateExam implements NavDirections {

        /**
         * Once the constructor returns, both keys are always present, so the containsKey checks in
         * getArguments() and equals always pass for instances built here.
         */
        private final HashMap arguments = new HashMap();

        /**
         * title is checked and stored before examInfo is checked, so a call with both null reports
         * the title; when either check throws, the constructor never returns, so no half-filled
         * object escapes.
         */
        private ActionNavigateExam(String title, ExamInformation examInfo) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            arguments.put("title", title);
            if (examInfo == null) {
                throw new IllegalArgumentException("Argument \"examInfo\" is marked as non-null but was passed a null value.");
            }
            arguments.put("examInfo", examInfo);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so adding or removing keys in the returned
            // Bundle does not change the stored map.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __outBundle.putString("title", title);
            }
            if (arguments.containsKey("examInfo")) {
                ExamInformation examInfo = (ExamInformation) arguments.get("examInfo");
                // The branch is chosen from ExamInformation's declared type, not from the object.
                // If the type implements Parcelable, putParcelable is used; otherwise a
                // Serializable type goes in with putSerializable. With neither, the last branch
                // throws UnsupportedOperationException on every call.
                if (Parcelable.class.isAssignableFrom(ExamInformation.class) || examInfo == null) {
                    __outBundle.putParcelable("examInfo", (Parcelable) Parcelable.class.cast(examInfo));
                } else if (Serializable.class.isAssignableFrom(ExamInformation.class)) {
                    __outBundle.putSerializable("examInfo", (Serializable) Serializable.class.cast(examInfo));
                } else {
                    throw new UnsupportedOperationException(ExamInformation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // The id is read from Ids.actionNavigateExam on each call and is also folded into
            // equals and hashCode.
            return Ids.actionNavigateExam;
        }

        @SuppressWarnings("unchecked")
        public ExamInformation getExamInfo() {
            // Returns the stored object itself; for instances built by examAction it is never
            // null.
            return ( ExamInformation ) arguments.get("examInfo");
        }

        @SuppressWarnings("unchecked")
        public String getTitle() {
            return ( String ) arguments.get("title");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Compares with getClass() rather than instanceof, so an instance of any other class,
            // a subclass included, is never equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ExamDirections.ActionNavigateExam that = (ExamDirections.ActionNavigateExam) object;
            // title, examInfo and the getActionId() result must all match for two actions to be equal.
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (arguments.containsKey("examInfo") != that.arguments.containsKey("examInfo")) {
                return false;
            }
            if (getExamInfo() != null ? !getExamInfo().equals(that.getExamInfo()) : that.getExamInfo() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals. Example with title hash h1, examInfo hash h2 and getActionId()
            // = n: (31 * (31 + h1) + h2) * 31 + n = 29791 + 961h1 + 31h2 + n.
            int result = 1;
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getExamInfo() != null ? getExamInfo().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Example: for title "Final" and action id n this yields
            // ActionNavigateExam(actionId=n){title=Final, examInfo=...}, with examInfo printed
            // through its own toString.
            return "ActionNavigateExam(actionId=" + getActionId() + "){"
                    + "title=" + getTitle()
                    + ", examInfo=" + getExamInfo()
                    + "}";
        }
    }
}
