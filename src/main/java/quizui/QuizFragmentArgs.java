/*
 * Reads the quiz screen's arguments from a Bundle once into final fields, which the fragment reads
 * through getters; nothing changes after fromBundle.
 */
package quizui;

import android.os.Bundle;

import com.melnovia.tanim.melnovia.model.category.Category;

/**
 * Arguments of the quiz screen, under the keys MainNavDirections.actionNavigateQuiz puts.
 */
public class QuizFragmentArgs {
    private final String title;
    private final int level;
    private final int attempts;
    private final int stepSize;
    private final Category category;

    private QuizFragmentArgs(String title, int level, int attempts, int stepSize, Category category) {
        this.title = title;
        this.level = level;
        this.attempts = attempts;
        this.stepSize = stepSize;
        this.category = category;
    }

    /**
     * The bundle must be non-null; a null bundle throws NullPointerException at setClassLoader.
     */
    public static QuizFragmentArgs fromBundle(Bundle bundle) {
        // Lets the Bundle resolve the app's Category class when it deserialises that value.
        bundle.setClassLoader(QuizFragmentArgs.class.getClassLoader());
        // A missing level, attempts or stepSize reads as 1, while a missing title or category
        // reads as null.
        return new QuizFragmentArgs(bundle.getString("title"), bundle.getInt("level", 1), bundle.getInt("attempts", 1),
                bundle.getInt("stepSize", 1), (Category) bundle.getSerializable("category"));
    }

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public int getAttempts() {
        return attempts;
    }

    public int getStepSize() {
        return stepSize;
    }

    public Category getCategory() {
        return category;
    }
}
