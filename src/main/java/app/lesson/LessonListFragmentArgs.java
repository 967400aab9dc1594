package app.lesson;

import android.os.Bundle;

/**
 * The lesson list's arguments, as MainNavDirections.actionNavigationLessonList puts them:
 * "pageRequest" (the lesson type id; -1 when absent) and "title".
 */
public class LessonListFragmentArgs {
    private int pageRequest = -1;
    private String title;

    private LessonListFragmentArgs() {
    }

    public static LessonListFragmentArgs fromBundle(Bundle bundle) {
        LessonListFragmentArgs result = new LessonListFragmentArgs();
        bundle.setClassLoader(LessonListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("pageRequest")) {
            result.pageRequest = bundle.getInt("pageRequest");
        }
        result.title = bundle.getString("title");
        return result;
    }

    public int getPageRequest() {
        return pageRequest;
    }

    public String getTitle() {
        return title;
    }
}
