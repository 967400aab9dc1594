/*
 * A search screen in which a query typed or picked from recent searches is sent to the view model,
 * which loads results page by page. One RecyclerView shows either the recent-search adapter or the
 * question adapter, depending on whether searchResults holds a list. Observers of searchResource
 * set the title, progress bar, empty view and toasts for the loading, success and error states,
 * while searchResults feeds pages into QuestionAdapter. A scroll listener asks for the next page
 * at the end of the list, and every text change, close or click on the search view calls
 * clearSearch.
 */
package com.melnovia.tanim.melnovia.search

import app.util.Logger
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExamListBaseBinding
import app.di.FragmentInjector
import app.nav.LayoutIds
import app.progress.QuestionState
import app.report.adapter.QuestionAdapter
import app.search.RecentSearchAdapter
import search.RecentSearchDeleteListener
import search.RecentSearchSaveListener
import app.search.SearchViewModel
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.RecentSearch
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.model.SearchResponse
import com.melnovia.tanim.melnovia.remoteconfig.TextRemoteConfig
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import javax.inject.Inject
import app.ui.ViewVisibility
import kotlinx.coroutines.launch
import quiz2.QuestionFragment

class SearchFragment : ScopedBaseFragment<ExamListBaseBinding, SearchViewModel>() {

    override fun getLayoutId() = LayoutIds.exam_list_base


    @Inject
    lateinit var questionAdapter: QuestionAdapter

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectSearch(this)
    }

    override fun getBindingVariable() = 23


    fun onRecentSearchSave(search: RecentSearch) {
        saveRecentSearch(search)

    }

    fun onRecentSearchSelected(search: RecentSearch) {
        applySearchQuery(search)
    }

    fun onRecentSearchDelete(search: RecentSearch) {
        // The delete runs in the view model's scope and is not awaited, so the local removal below
        // happens at once, whatever the repository does.
        viewModel.viewModelScope.launch { viewModel.dataRepository.deleteSearch(search.search) }
        // The shown list is read once, so the row is taken out of it here.
        (viewDataBinding.statusList.adapter as? RecentSearchAdapter)?.apply { items?.remove(search); notifyDataSetChanged() }
    }

    private fun applySearchQuery(
        recentSearch: RecentSearch
    ) {
        // Passing true also submits, so onQueryTextSubmit below loads the first page for this
        // query.
        viewDataBinding.searchView.setQuery(recentSearch.search, true)
    }

    private fun saveRecentSearch(recentSearch: RecentSearch) {
        viewModel.search(recentSearch)
    }

    /**
     * A null state opens nothing, so clicks on rows without a question state are ignored.
     */
    private fun showFilterDialog(questionState: QuestionState?){
        val manager = childFragmentManager.beginTransaction()
        val quizResultFragment = if (questionState != null) QuestionFragment(questionState) else null
        quizResultFragment?.show(manager, QuestionFragment::class.java.simpleName)

    }

    /**
     * A non-null list means results exist: the footer is shown once page is above zero (page 0
     * gives no footer, page 2 gives one), and the question adapter is installed only if not
     * already set, so appending pages keeps the scroll position. Null falls back to the
     * recent-search view.
     */
    private fun updateRecentSearches(adaptar: RecentSearchAdapter, list: List<*>?){
        if(list != null) {
            questionAdapter.setHasFooter(viewModel.page > 0)
            // Unchecked cast; the list is assumed to hold QuestionState items.
            questionAdapter.addQuestions(list as MutableList<QuestionState>?)
            if(viewDataBinding.statusList.adapter !is QuestionAdapter) viewDataBinding.statusList.adapter = questionAdapter
        } else {
            ViewVisibility.hide(viewDataBinding.emptyView)
            viewDataBinding.titleText.text = "Recent Search"
            ViewVisibility.show(viewDataBinding.titleText)
            if(viewDataBinding.statusList.adapter !is RecentSearchAdapter) viewDataBinding.statusList.adapter = adaptar
        }

        // Refreshes whichever adapter ended up installed by either branch.
        viewDataBinding.statusList.adapter?.notifyDataSetChanged()
    }

    private fun applySearchHint() {
        val remoteConfigs = FirebaseRemoteConfig.getInstance()
        // The hint comes from the remote config key "texts", read as JSON into TextRemoteConfig.
        val text = Gson().fromJson(remoteConfigs.getString("texts"),TextRemoteConfig::class.java) as TextRemoteConfig
        viewDataBinding.searchView.queryHint = text.text_search_hint
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This single instance is shared by the recent-searches observer, the delete handler and
        // updateRecentSearches.
        val adaptar = RecentSearchAdapter()

        viewDataBinding.imageView.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }

        val layoutManager = WrapContentLinearLayoutManager(requireContext())

        viewDataBinding.statusList.adapter = adaptar
        viewDataBinding.statusList.layoutManager = layoutManager


        adaptar.onItemClickListener = RecentSearchSaveListener(::onRecentSearchSelected)
        adaptar.onDeleteClickListener = RecentSearchDeleteListener(::onRecentSearchDelete)
        viewModel.searchResource.observe(viewLifecycleOwner) {
            // A null resource means no search is active, so only the recent-search title stays
            // visible.
            if(it == null) {
                viewDataBinding.titleText.text = "Recent Search"
                ViewVisibility.show(viewDataBinding.titleText)
                ViewVisibility.hide(viewDataBinding.progressBar)
                ViewVisibility.hide(viewDataBinding.emptyView)
            }
            else {
                // The query is HTML-escaped before it is put into the markup below, so tags typed
                // by the user show as text.
                val query = TextUtils.htmlEncode(viewDataBinding.searchView.query.toString())
                if (it.status == Status.LOADING) {
                    viewDataBinding.titleText.text =
                        Html.fromHtml("Searching <b>\"$query\"<b>")
                    ViewVisibility.hide(viewDataBinding.emptyView)
                    ViewVisibility.show(viewDataBinding.progressBar)
                    // Input is blocked while a page loads, and is enabled again by any finished
                    // state.
                    viewDataBinding.searchView.isEnabled = false
                } else {
                    viewDataBinding.searchView.isEnabled = true
                    viewDataBinding.titleText.text =
                        Html.fromHtml("Search result for <b>\"$query\"<b>")
                    ViewVisibility.hide(viewDataBinding.progressBar)
                    // The when yields the empty-view message. A successful response that has
                    // results returns early, so the message is not set then.
                    viewDataBinding.emptyView.setTextNoData(when {
                        it.status == Status.SUCCESS -> {
                            // A missing body or success false counts as failure: the server
                            // message is toasted and shown in the empty view.
                            if (it.data == null || !(it.data as SearchResponse).success) {
                                showToast((it.data as SearchResponse?)?.message)
                                ViewVisibility.show(viewDataBinding.emptyView)
                                (it.data as SearchResponse?)?.message
                            } else {
                                // An empty page after earlier pages ends the list; only an empty
                                // first page means nothing was found.
                                if ((it.data as SearchResponse).result.isEmpty() && viewModel.searchResults.value.isNullOrEmpty()) {
                                    ViewVisibility.show(viewDataBinding.emptyView)
                                    viewDataBinding.emptyView.setTextNoData("Sorry, we didn't find any results matching this search")
                                }
                                return@observe
                            }
                        }
                        else -> {
                            // Error messages are ResourceString values formatted with the context,
                            // then logged, toasted and shown.
                            Logger.log("Toast %s", (it.message as ResourceString?)?.format(requireContext()))
                            showLongToast((it.message as ResourceString?)?.format(requireContext()))
                            ViewVisibility.show(viewDataBinding.emptyView)
                            (it.message as ResourceString?)?.format(requireContext())
                        }
                    })
                }
            }
        }

        questionAdapter.setClickListener { showFilterDialog(it) }
        viewModel.searchResults.observe(viewLifecycleOwner) { updateRecentSearches(adaptar, it) }
        // Loads the next page once the result list is scrolled to its end
        viewDataBinding.statusList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls over search results can trigger paging, not the
                // recent-search list.
                if (dy > 0 && viewDataBinding.statusList.adapter is QuestionAdapter) {
                    val visibleItemCount: Int = layoutManager.childCount
                    val pastVisibleItems: Int = layoutManager.findFirstVisibleItemPosition()
                    val totalItemCount: Int = layoutManager.itemCount
                    // isLoading blocks a second request while a page is still in flight.
                    if (viewModel != null && !viewModel.isLoading.get()) {
                        // For example, 5 visible rows with the first at position 15 and 20 rows in
                        // total gives 5 + 15 >= 20, so the next page loads. An empty list never
                        // triggers paging.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount && totalItemCount > 0) {
                            viewModel.loadSearchPage(viewDataBinding.searchView.query.toString())
                        }
                    }

                }
            }
        })

        // A mutable copy is used so onRecentSearchDelete can remove rows without waiting for this
        // LiveData to emit again.
        viewModel.recentSearches.observe(viewLifecycleOwner) {
            adaptar.items = it.toMutableList()
            adaptar.notifyDataSetChanged()
        }
        viewDataBinding.searchView.setOnClickListener { Logger.log("Cleared 1")
            viewModel.clearSearch() }
        // Returning false keeps the SearchView's own close handling after the search is cleared.
        viewDataBinding.searchView.setOnCloseListener {
            Logger.log("Cleared 2")
            viewModel.clearSearch()
            false
        }
        viewDataBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Every edit clears the current search, including the text change caused by setQuery
            // before its submit.
            override fun onQueryTextChange(newText: String): Boolean {
                Logger.log("Cleared 3")

                viewModel.clearSearch()
                return false
            }

            // Returning false leaves the SearchView's default submit handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.loadSearchPage(query)
                return false
            }

        })


        // Runs after the listeners are set; the hint is only a display change.
        applySearchHint()

    }

}
