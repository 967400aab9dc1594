/*
 * Each function writes one member of a given QuestionAdapter; the three touch separate members, so
 * their order does not matter.
 */
package app.report.adapter

import com.melnovia.tanim.melnovia.base.AppExecutors
import com.melnovia.tanim.melnovia.managers.DataManager
import exam.repository.DataRepository

/** Sets the members the fragment component injects into a QuestionAdapter. */
object SearchInjector {
    @JvmStatic
    fun injectDataManager(instance: QuestionAdapter, dataManager: DataManager) {
        instance.manager = dataManager
    }

    @JvmStatic
    fun injectExecutors(instance: QuestionAdapter, executors: AppExecutors) {
        // The AppExecutors goes into the member named baseActivity.
        instance.baseActivity = executors
    }

    @JvmStatic
    fun injectRepository(instance: QuestionAdapter, repository: DataRepository) {
        // The DataRepository goes into repository.
        instance.repository = repository
    }
}
