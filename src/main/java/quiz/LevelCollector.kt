/*
 * Receives the Resource updates from CategoryViewModel's flow and stores only successful, non-null
 * data in its levels LiveData. Other statuses and empty data are dropped, so the last stored value
 * stays in place.
 */
package quiz

import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.model.quiz.QuizLevel
import kotlinx.coroutines.flow.FlowCollector

internal class LevelCollector(private val viewModel: CategoryViewModel) :
    FlowCollector<Resource<QuizLevel>> {
    override suspend fun emit(value: Resource<QuizLevel>) {
        val resource = value
        if (resource.status === Status.SUCCESS && resource.data != null) {
            viewModel.levels.setValue(resource.data!!)
        }
    }
}
