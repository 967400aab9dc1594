package search

import com.melnovia.tanim.melnovia.data.RecentSearch
import listeners.ExamSelectionListener

/**
 * A tap on a recent search: the fragment puts it back into the search box and submits it
 * (onRecentSearchSelected).
 */
class RecentSearchSaveListener(private val onRecentSearch: (RecentSearch) -> Unit) : ExamSelectionListener {
    override fun onSelected(item: Any?) {
        if (item is RecentSearch) onRecentSearch(item)
    }
}
