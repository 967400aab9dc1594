package quizui;

import android.os.Bundle;

import com.melnovia.tanim.melnovia.model.category.Category;

/**
 * Arguments of the quiz level screen, under the keys PromoBuilder.actionNavigateQuizLevel puts.
 */
public class QuizLevelFragmentArgs {
    private final String title;
    private final Category category;
    private final int quizLevel;

    private QuizLevelFragmentArgs(String title, Category category, int quizLevel) {
        this.title = title;
        this.category = category;
        this.quizLevel = quizLevel;
    }

    public static QuizLevelFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(QuizLevelFragmentArgs.class.getClassLoader());
        return new QuizLevelFragmentArgs(bundle.getString("title"), (Category) bundle.getSerializable("category"),
                bundle.getInt("quizLevel", 0));
    }

    public String getTitle() {
        return title;
    }

    public Category getCategory() {
        return category;
    }

    public int getQuizLevel() {
        return quizLevel;
    }
}
