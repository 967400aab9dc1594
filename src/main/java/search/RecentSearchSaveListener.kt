package search

import com.melnovia.tanim.melnovia.data.RecentSearch
import com.melnovia.tanim.melnovia.search.SearchFragment
import listeners.ExamSelectionListener

/**
 * A tap on a recent search: the fragment records it again (onRecentSearchSave).
 */
class RecentSearchSaveListener(private val fragment: SearchFragment) : ExamSelectionListener {
    override fun onSelected(item: Any?) {
        if (item is RecentSearch) fragment.onRecentSearchSave(item)
    }
}
