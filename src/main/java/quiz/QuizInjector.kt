package quiz

import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.quiz.QuizFragment

/** Sets the data manager the fragment component injects into QuizFragment. */
object QuizInjector {
    @JvmStatic
    fun injectDataManager(instance: QuizFragment, dataManager: DataManager) {
        instance.bcsManager = dataManager
    }
}
