/*
 * Builds the category screen's navigation actions: each factory makes a MainNavDirections.Action
 * with its action id and fills its arguments bundle under the keys the destination reads, such as
 * the page, topic and title that CategoryFragmentArgs reads.
 */
package com.melnovia.tanim.melnovia.topics;

import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.model.category.Category;
import com.melnovia.tanim.melnovia.model.category.Topic;
import com.melnovia.tanim.melnovia.model.quiz.QuizLevel;

import app.nav.MainNavDirections;

/**
 * The category screen's own actions (res/xml/main_nav.xml, destination navigation_category).
 */
public abstract class PromoBuilder {

    /** The next level of the topic tree, on the same status page. */
    public static NextTopic actionNavigateNextTopic(int page) {
        return new NextTopic(page);
    }

    public static MainNavDirections.Action actionNavigateQuizLevel(String title, Category category, QuizLevel quizLevel) {
        MainNavDirections.Action action = new MainNavDirections.Action(R.id.actionNavigateQuizLevel);
        action.arguments.putString("title", title);
        action.arguments.putSerializable("category", category);
        action.arguments.putSerializable("quizLevel", quizLevel);
        return action;
    }

    public static class NextTopic extends MainNavDirections.Action {
        /**
         * Package-private, so code outside this package gets a NextTopic only through
         * actionNavigateNextTopic, which always sets page.
         */
        NextTopic(int page) {
            super(R.id.actionNavigateNextTopic);
            arguments.putInt("page", page);
        }

        /**
         * Optional and chainable; an unset topic or title reaches CategoryFragmentArgs as null.
         */
        public NextTopic setTopic(Topic topic) {
            arguments.putSerializable("topic", topic);
            return this;
        }

        public NextTopic setTitle(String title) {
            arguments.putString("title", title);
            return this;
        }
    }
}
