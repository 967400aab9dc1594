package categories;

import android.os.Bundle;

import com.melnovia.tanim.melnovia.model.category.Topic;

/**
 * Arguments of the category screen, under the keys that MainNavDirections.actionNavigateCategoty
 * and PromoBuilder.NextTopic put: page (0 when missing, as the graph's default), topic and title
 * (null when missing).
 */
public class CategoryFragmentArgs {
    private final int page;
    private final Topic topic;
    private final String title;

    private CategoryFragmentArgs(int page, Topic topic, String title) {
        this.page = page;
        this.topic = topic;
        this.title = title;
    }

    public static CategoryFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(CategoryFragmentArgs.class.getClassLoader());
        return new CategoryFragmentArgs(bundle.getInt("page", 0), (Topic) bundle.getSerializable("topic"),
                bundle.getString("title"));
    }

    public int getPage() {
        return page;
    }

    public Topic getTopic() {
        return topic;
    }

    public String getTitle() {
        return title;
    }
}
