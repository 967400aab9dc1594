package search

import com.melnovia.tanim.melnovia.data.RecentSearch
import listeners.ExamSelectionListener

/**
 * A tap on a recent search: the fragment records it again (onRecentSearchSave).
 */
class RecentSearchSaveListener(private val onRecentSearch: (RecentSearch) -> Unit) : ExamSelectionListener {
    override fun onSelected(item: Any?) {
        if (item is RecentSearch) onRecentSearch(item)
    }
}
