/*
 * Holds the stats screen state. fetchStats cancels any running load, marks overview, daily and
 * category as loading, then fills them one after another from DataRepository flows for the chosen
 * period and selectedCategory. The period and the day labels are created lazily, so getPeriodDays
 * must run before getDateLabels, updatePeriod or reloadStats can work. updatePeriod refetches,
 * rebuilds the labels and then stores the new period. A period of -1 is treated as 365 days for
 * both fetching and labels.
 */
package app.ui2

import android.text.format.DateFormat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.managers.DataManager

import exam.repository.DataRepository

import network.ApiService

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.util.Calendar

/**
 * Stats ViewModel: loads the overview, daily and category stats for a period
 * of days and the selected category, exposes them through LiveData and keeps
 * the day labels of the period.
 */
class StatViewModel(
    apiService: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiService, dataManager, dataRepository) {

    private var periodDays: MutableLiveData<Int>? = null
    private var dateLabels: MutableLiveData<List<String>>? = null

    private val overview = MutableLiveData<Resource<Any>>()
    private val daily = MutableLiveData<Resource<Any>>()
    private val category = MutableLiveData<Resource<Any>>()

    private var statsJob: Job? = null

    /**
     * -1 is the starting category id and goes to the repository unchanged until
     * setSelectedCategory replaces it.
     */
    private val selectedCategory = MutableLiveData(-1)

    /**
     * Does nothing until getDateLabels has created dateLabels. Labels run from oldest day to
     * today, so dayCount 3 on the 10th gives the 8th, 9th and 10th, matching the x slots of
     * StatChartBuilder.buildDailyChart.
     */
    private fun fillDateLabels(dayCount: Int) {
        val list = dateLabels ?: return
        val labels = ArrayList<String>()
        val days = if (dayCount == -1) 365 else dayCount
        for (i in 0 until days) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -days + i + 1)
            labels.add(DateFormat.format("dd MMM", calendar.time) as String)
        }
        list.value = labels
    }

    fun fetchStats(day: Int) {
        val resolvedDay = if (day == -1) 365 else day

        statsJob?.cancel()
        statsJob = viewModelScope.launch {
            overview.value = Resource.loading()
            daily.value = Resource.loading()
            category.value = Resource.loading()
            // Each collect suspends until its flow completes, so the daily request starts only
            // after the overview flow finishes. Cancelling statsJob stops whichever request is
            // still pending.
            dataRepository.getOverview(resolvedDay, selectedCategory.value)
                .collect { overview.value = it }
            dataRepository.getDaily(resolvedDay, selectedCategory.value)
                .collect { daily.value = it }
            dataRepository.getCategory(resolvedDay, selectedCategory.value)
                .collect { category.value = it }
        }
    }

    fun getPeriodDays(): MutableLiveData<Int> {
        if (periodDays == null) {
            periodDays = MutableLiveData(30) // default dayCount
        }
        return periodDays!!
    }

    fun getDateLabels(): MutableLiveData<List<String>> {
        if (dateLabels == null) {
            dateLabels = MutableLiveData()
            fillDateLabels(periodDays!!.value!!)
        }
        return dateLabels!!
    }

    fun getOverview(): LiveData<Resource<Any>> = overview

    fun getDaily(): LiveData<Resource<Any>> = daily

    fun getCategory(): LiveData<Resource<Any>> = category

    /** Re-runs the last period fetch with the current `selectedCategory`. */
    fun reloadStats() {
        val day = periodDays?.value ?: return
        fetchStats(day)
    }

    /**
     * Does not refetch by itself; call reloadStats afterwards to apply the new category.
     */
    fun setSelectedCategory(categoryId: Int) {
        selectedCategory.value = categoryId
    }

    fun updatePeriod(dayCount: Int) {
        fetchStats(dayCount)
        fillDateLabels(dayCount)
        periodDays!!.value = dayCount
    }
}
