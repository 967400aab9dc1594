package app.lesson;

import android.os.Bundle;

import com.melnovia.tanim.melnovia.dortevo.model.Lesson;

/**
 * The lesson screen's arguments, as MainNavDirections.actionNavigationLesson puts them: "title"
 * and the Serializable "lesson" (null when absent).
 */
public class LessonFragmentArgs {
    private String title;
    private Lesson lesson;

    private LessonFragmentArgs() {
    }

    public static LessonFragmentArgs fromBundle(Bundle bundle) {
        LessonFragmentArgs result = new LessonFragmentArgs();
        bundle.setClassLoader(LessonFragmentArgs.class.getClassLoader());
        result.title = bundle.getString("title");
        result.lesson = (Lesson) bundle.getSerializable("lesson");
        return result;
    }

    public String getTitle() {
        return title;
    }

    public Lesson getLesson() {
        return lesson;
    }
}
