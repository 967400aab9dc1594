package search

import com.melnovia.tanim.melnovia.data.RecentSearch
import com.melnovia.tanim.melnovia.search.SearchFragment
import listeners.ExamSelectionListener

/**
 * The recent search row's second button: the fragment puts the search back into the search box
 * and submits it (onRecentSearchSelected).
 */
class RecentSearchDeleteListener(private val fragment: SearchFragment) : ExamSelectionListener {
    override fun onSelected(item: Any?) {
        if (item is RecentSearch) fragment.onRecentSearchSelected(item)
    }
}
