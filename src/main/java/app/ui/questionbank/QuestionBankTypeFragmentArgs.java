package app.ui.questionbank;

import android.os.Bundle;

/**
 * The question bank's arguments: "id", the exam type to open at once (-1, the graph's default,
 * opens none).
 */
public class QuestionBankTypeFragmentArgs {
    private int id = -1;

    private QuestionBankTypeFragmentArgs() {
    }

    public static QuestionBankTypeFragmentArgs fromBundle(Bundle bundle) {
        QuestionBankTypeFragmentArgs result = new QuestionBankTypeFragmentArgs();
        bundle.setClassLoader(QuestionBankTypeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            result.id = bundle.getInt("id");
        }
        return result;
    }

    public int getId() {
        return id;
    }
}
