package app.search

import app.report.adapter.QuestionAdapter
import com.melnovia.tanim.melnovia.search.SearchFragment

/** Sets the adapter the fragment component injects into SearchFragment. */
object SearchMembersInjector {
    @JvmStatic
    fun injectAdapter(instance: SearchFragment, adapter: QuestionAdapter) {
        instance.questionAdapter = adapter
    }
}
