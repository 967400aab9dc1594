/*
 * Holds six layout ids copied from R.layout into non-final static fields when the class loads;
 * some names match the layout files, others are camelCase.
 */
package res;

import com.melnovia.tanim.melnovia.R;

/**
 * Layout ids under the names the binding classes read.
 */
public abstract class LayoutIds {
    public static int item_card = R.layout.item_card;
    public static int item_marked_text_view = R.layout.item_marked_text_view;
    public static int layoutQuizMessage = R.layout.layout_quiz_message;
    public static int layoutQuizScore = R.layout.layout_quiz_score;
    public static int layoutQuizStart = R.layout.layout_quiz_start;
    public static int layout_filter_status = R.layout.layout_filter_status;
}
