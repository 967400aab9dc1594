/*
 * Unpacks the quiz level screen's Bundle once into three final fields read through getters;
 * nothing changes after fromBundle.
 */
package quizui;

import android.os.Bundle;

import com.melnovia.tanim.melnovia.model.category.Category;
import com.melnovia.tanim.melnovia.model.quiz.QuizLevel;

/**
 * Arguments of the quiz level screen, under the keys PromoBuilder.actionNavigateQuizLevel puts.
 */
public class QuizLevelFragmentArgs {
    private final String title;
    private final Category category;
    private final QuizLevel quizLevel;

    private QuizLevelFragmentArgs(String title, Category category, QuizLevel quizLevel) {
        this.title = title;
        this.category = category;
        this.quizLevel = quizLevel;
    }

    public static QuizLevelFragmentArgs fromBundle(Bundle bundle) {
        // The bundle must be non-null, and the class loader lets it resolve the app's Category and
        // QuizLevel classes.
        bundle.setClassLoader(QuizLevelFragmentArgs.class.getClassLoader());
        // A missing key reads as null; a key holding another type makes its cast throw
        // ClassCastException.
        return new QuizLevelFragmentArgs(bundle.getString("title"), (Category) bundle.getSerializable("category"),
                (QuizLevel) bundle.getSerializable("quizLevel"));
    }

    public String getTitle() {
        return title;
    }

    public Category getCategory() {
        return category;
    }

    public QuizLevel getQuizLevel() {
        return quizLevel;
    }
}
