package results;

import android.widget.Button;
import android.widget.TextView;

import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.data.mapper.Status;

/** The quiz level panel: the level's action button and its summary line. */
public final class LevelResultAdapters {
    private LevelResultAdapters() {
    }

    /** Names the level the button starts; it is disabled while questions or a score are loading. */
    public static void bindButton(Button button, int level, int questionLimit, Resource<?> questions,
            Resource<?> score) {
        button.setText("Start Level " + level);
        button.setEnabled(!isLoading(questions) && !isLoading(score));
    }

    /** For example level 3 with 20 questions reads "Level 3 - 20 questions". */
    public static void bindText(TextView view, int level, int questionLimit, Resource<?> questions,
            Resource<?> score) {
        view.setText("Level " + level + " - " + questionLimit + " questions");
    }

    private static boolean isLoading(Resource<?> resource) {
        return resource != null && resource.getStatus() == Status.LOADING;
    }
}
