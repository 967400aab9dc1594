/*
 * Each function writes one member of a given ReportListAdapter and returns; none depends on
 * another, so they may run in any order.
 */
package app.report.adapter

import com.melnovia.tanim.melnovia.managers.DataManager
import exam.repository.DataRepository
import network.ApiService

/** Sets the members the fragment component injects into a ReportListAdapter. */
object RecentUpdateHelperInjector {
    @JvmStatic
    fun injectDataManager(instance: ReportListAdapter, dataManager: DataManager) {
        instance.manager = dataManager
    }

    @JvmStatic
    fun injectApiService(instance: ReportListAdapter, apiService: ApiService) {
        // The ApiService goes into the member named dataRepository.
        instance.dataRepository = apiService
    }

    @JvmStatic
    fun injectRepository(instance: ReportListAdapter, repository: DataRepository) {
        instance.markQuestionRepository = repository
    }
}
