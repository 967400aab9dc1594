package marklist;

import android.os.Bundle;

import com.melnovia.tanim.melnovia.model.category.Category;

/**
 * Reads the mark list screen's arguments: the category under "category" (null when missing).
 */
public class ArgsReader {
    private final Category category;

    private ArgsReader(Category category) {
        this.category = category;
    }

    public static ArgsReader read(Bundle bundle) {
        if (bundle == null) {
            return new ArgsReader(null);
        }
        bundle.setClassLoader(ArgsReader.class.getClassLoader());
        return new ArgsReader((Category) bundle.getSerializable("category"));
    }

    public Category getCategory() {
        return category;
    }
}
