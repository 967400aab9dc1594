package listener;

/**
 * Tap on a page (a block of 50 questions) of a page list.
 */
public interface PageClickListener {
    void onPageClick(int page);
}
