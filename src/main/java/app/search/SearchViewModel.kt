/*
 * Drives the search screen. It mirrors the repository's recent-search stream into LiveData and
 * saves new queries. loadSearchPage collects a resource flow, publishes each emission as
 * searchResource, and appends mapped entries to searchResults while advancing page. Because
 * results are appended, clearSearch must run before a new query so results from different queries
 * don't mix.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.progress.QuestionState
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.data.RecentSearch
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.SearchResponse
import exam.repository.DataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.Logger
import network.ApiService

class SearchViewModel constructor(
    apiService: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) :
    BaseViewModel(apiService, dataManager, dataRepository) {

    /**
     * This is the next zero-based page to request; -1 means the last page has been loaded and
     * stops further loads.
     */
    var page = 0

    private val mSearchResource: MutableLiveData<Resource<SearchResponse>?> = MutableLiveData()

    private val mSearchResults: MutableLiveData<MutableList<QuestionState>?> = MutableLiveData()

    val searchResource: LiveData<Resource<SearchResponse>?>
        get() {
            return mSearchResource
        }

    val searchResults: LiveData<MutableList<QuestionState>?>
        get() {
            return mSearchResults
        }

    private val mRecentSearch: MutableLiveData<List<RecentSearch>> = MutableLiveData()

    val recentSearches: LiveData<List<RecentSearch>> get() = mRecentSearch

    private var searchJob: Job? = null

    init {
        // This runs for the ViewModel's lifetime and replaces the list on every repository
        // emission.
        viewModelScope.launch {
            dataRepository
                .observeRecentSearches()
                .collect {
                    @Suppress("UNCHECKED_CAST")
                    mRecentSearch.value = it as List<RecentSearch>
                }
        }
    }

    fun clearSearch() {
        Logger.log("Clear Search Result")
        searchJob?.cancel()
        searchJob = null
        setIsLoading(false)
        mSearchResource.value = null
        mSearchResults.value = null
        page = 0
    }

    /**
     * This only persists the query text; results come from loadSearchPage.
     */
    fun search(recentSearch: RecentSearch) {
        viewModelScope.launch {
            dataRepository
                .saveRecentSearch(recentSearch.search)
        }
    }

    fun loadSearchPage(searchQuery: String) {
        // The method returns early when there are no more pages, when the loading flag is set, or
        // when the resource is still LOADING.
        if (page == -1) {
            return
        }


        if (isLoading.get()) {
            return
        }

        if (mSearchResource.value?.status == Status.LOADING) {
            return
        }

        // A LOADING resource is published only when nothing is shown yet, so later pages don't
        // replace the existing resource before their data arrives.
        if (mSearchResource.value == null) {
            mSearchResource.value = Resource.loading()
        }

        setIsLoading(true)

        searchJob = viewModelScope.launch {
            val resourceFlow = dataRepository.searchPage(searchQuery, page)
            resourceFlow
                .collect { data ->
                    Logger.log("Data ViewModel %s", data)
                    mSearchResource.value = data
                    // The flag is cleared on each emission whatever its status. A LOADING emission
                    // still blocks new loads through the status check above.
                    setIsLoading(false)

                    if (data.status == Status.SUCCESS) {
                        val response = data.data as SearchResponse?

                        if (response == null) {
                            mSearchResults.value = ArrayList()
                            return@collect
                        }

                        if (response.success) {

                            val result = response.result

                            if (result.isEmpty()) {
                                // An empty page keeps the results already shown and leaves page
                                // unchanged.
                                mSearchResults.value = mSearchResults.value ?: ArrayList()
                                return@collect
                            }

                            // For example, with totalPages 2, loading pages 0 and 1 each advances
                            // page, and after page 2 loads, page becomes -1.
                            if (response.totalPages == page) {
                                page = -1
                            } else {
                                page++
                            }

                            // The new page is appended to the current list, so LiveData gets the
                            // same list instance back, grown.
                            var items = mSearchResults.value

                            if (items == null) {
                                items = ArrayList()
                            }

                            items.addAll(QuestionMapper.toSearchItems(result))

                            mSearchResults.value = items

                            return@collect
                        }

                        // A response whose success flag is false replaces the results with an
                        // empty list.
                        mSearchResults.value = ArrayList()

                        return@collect
                    }

                    // Any status other than SUCCESS also empties the results.
                    mSearchResults.value = ArrayList()
                }
        }
    }
}
