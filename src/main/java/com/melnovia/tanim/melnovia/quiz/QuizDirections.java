/*
 * Creates the NavDirections for the navigate_quizAnswer action, which has a single required title
 * string. The static factory calls the private constructor, which throws on a null title and
 * otherwise stores it in a name-keyed map. getArguments copies the title into a Bundle under
 * "title", and equals, hashCode and toString read the same map and the action id.
 */
package com.melnovia.tanim.melnovia.quiz;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.nav.ResourceIds;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public abstract class QuizDirections {
    public static QuizDirections.ActionNavigationQuizAnswer actionNavigationQuizAnswer(@NonNull String title) {
        return new QuizDirections.ActionNavigationQuizAnswer(title);
    }

    public static class ActionNavigationQuizAnswer implements NavDirections {
        /**
         * Only ever holds "title", which is added once in the constructor and never changed
         * afterwards.
         */
        private final HashMap arguments = new HashMap();

        private ActionNavigationQuizAnswer(@NonNull String title) {
            if(title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("title", title);
            }
        }

        @Override
        public int getActionId() {
            return ResourceIds.navigate_quizAnswer;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor guarantees the key, so the Bundle always carries a non-null title.
            if(this.arguments.containsKey("title")) {
                String title = (String)this.arguments.get("title");
                __result.putString("title", title);
            }

            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            return (String)this.arguments.get("title");
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            } else if(object != null && this.getClass() == object.getClass()) {
                QuizDirections.ActionNavigationQuizAnswer that = (QuizDirections.ActionNavigationQuizAnswer)object;
                // Compares title presence, then the title value, then the action id. Objects of
                // any other class, including subclasses, are never equal.
                if(this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                } else if(this.getTitle() != null?!this.getTitle().equals(that.getTitle()):that.getTitle() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int __result = 1;
            // With a title hashing to 7, this gives 31*1+7 = 38, and the result is 31*38 + the
            // action id.
            __result = 31 * __result + (this.getTitle() != null?this.getTitle().hashCode():0);
            __result = 31 * __result + this.getActionId();
            return __result;
        }

        @Override
        public String toString() {
            return "ActionNavigationQuizAnswer(actionId=" + this.getActionId() + "){" + "title=" + this.getTitle() + "}";
        }
    }
}
