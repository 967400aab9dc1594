/*
 * Loads the quiz level progress for the chosen category and current user and publishes it to
 * levels. category must be assigned before loadLevels runs, and updates keep arriving while the
 * view model's scope is alive.
 */
package quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.quiz.QuizLevel
import exam.repository.DataRepository
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.melnovia.tanim.melnovia.data.mapper.Resource
import network.ApiService

class CategoryViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    val levels= MutableLiveData<QuizLevel>()
    lateinit var category: Category


      fun loadLevels(){

          viewModelScope.launch {
              // Returns without loading when there is no user or user id. Each emitted item is
              // wrapped as a success Resource and handed to LevelCollector, which stores it in
              // levels.
              val user = dataManager.user ?: return@launch
              val userId = user.getId() ?: return@launch
                dataRepository!!.observeQuestions(userId.toInt(), category.id!!).map { Resource.success(it as QuizLevel?) }
                    .collect(LevelCollector(this@CategoryViewModel))

          }

    }


}
