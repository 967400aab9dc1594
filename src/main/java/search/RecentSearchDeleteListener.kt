package search

import com.melnovia.tanim.melnovia.data.RecentSearch
import listeners.ExamSelectionListener

/**
 * The recent search row's second button: the fragment puts the search back into the search box
 * and submits it (onRecentSearchSelected).
 */
class RecentSearchDeleteListener(private val onRecentSearch: (RecentSearch) -> Unit) : ExamSelectionListener {
    override fun onSelected(item: Any?) {
        if (item is RecentSearch) onRecentSearch(item)
    }
}
