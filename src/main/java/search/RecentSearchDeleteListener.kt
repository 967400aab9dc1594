package search

import com.melnovia.tanim.melnovia.data.RecentSearch
import listeners.ExamSelectionListener

/**
 * The recent search row's Delete button: the fragment removes the search (onRecentSearchDelete).
 */
class RecentSearchDeleteListener(private val onRecentSearch: (RecentSearch) -> Unit) : ExamSelectionListener {
    override fun onSelected(item: Any?) {
        if (item is RecentSearch) onRecentSearch(item)
    }
}
