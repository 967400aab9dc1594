/*
 * Runs a level-based quiz round. It fetches questions for the selected category and current level,
 * shows them one at a time, moves on after each answer, and finally tallies and posts the score.
 * The normal path is startNextLevel, then fetchQuestions, onQuestionsLoaded and loadNextQuestion;
 * each answer reported through answerListener schedules advanceQuestion. advanceQuestion either
 * loads the next question or, past the last one, sets Stop and calls submitScore. questionIndex,
 * questionList, state and the handler's pending callbacks are shared by all these steps, and reset
 * cancels those callbacks before clearing the round.
 */
package quiz

import app.util.Logger
import android.os.Handler
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.progress.QuestionState
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.AnswerStatus
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.exam.ExamUtils
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.question.Question
import com.melnovia.tanim.melnovia.model.question.QuestionResponse
import com.melnovia.tanim.melnovia.model.quiz.QuizScoreRequest
import com.melnovia.tanim.melnovia.model.quiz.QuizScoreResponse
import com.melnovia.tanim.melnovia.model.result.Result
import com.melnovia.tanim.melnovia.views.ui.QuizView
import exam.repository.DataRepository
import network.ApiService
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class QuizViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    /**
     * Initial and Stop are the only states in which isReadyToStart can be true; Stop is set after
     * the last question, and LevelComplete after a successful score submission.
     */
    enum class QuizState {
        Initial, Running, LevelComplete, Pause, Stop
    }

    /**
     * Holds correct answers minus half a mark per wrong answer; reset sets it to 0.
     */
    val score = ObservableField<Float>()
    @JvmField
    val state: ObservableField<QuizState> = ObservableField(QuizState.Initial)
    /**
     * Index into questionList of the question on screen; after the last answer it equals the list
     * size, which marks the end of the round.
     */
    val questionIndex = ObservableInt(0)
    @JvmField
    val level = ObservableInt(1)
    @JvmField
    val questionLimit = ObservableInt(20)
    @JvmField
    val attempts = ObservableInt(1)
    @JvmField
    val stepSize = ObservableInt(1)

    private val scoreResource = ConfigLiveData<QuestionState>()
    private val questionsResource = ConfigLiveData<Resource<QuestionResponse>>()

    private val questionList = MutableLiveData<List<QuestionState>>()
    private val submitResource = ConfigLiveData<Resource<QuizScoreResponse>>()
    private val selectedCategory = ObservableField<Category>()
    private var result = ObservableField<Result>()
    /**
     * Created without an explicit Looper, so it posts to the looper of the thread that builds this
     * view model; it only carries the delayed advance after each answer.
     */
    private val handler = Handler()

    fun getSelectedCategory(): ObservableField<Category> {
        return selectedCategory
    }

    /**
     * Each read builds a new listener that forwards to onAnswered.
     */
    val answerListener: QuizView.AnswerStatusListener
        get() = QuizView.AnswerStatusListener { status -> onAnswered(status) }


    fun onResume() {

    }

    val questionsLiveData: LiveData<Resource<QuestionResponse>>
        get() = questionsResource

    fun getQuestionList(): LiveData<List<QuestionState>> {
        return questionList
    }

    /**
     * Does nothing when no list is loaded or the index has run past the end, so state stays
     * unchanged in those cases.
     */
    private fun loadNextQuestion() {
        val list = questionList.value
        if (list == null || list.isEmpty() || list.size <= questionIndex.get()) return
        val state = list[questionIndex.get()]
        // A skipped question is published through its clone() result rather than the stored list
        // entry.
        if (state.isSkipped) {
            this.scoreResource.setValue(state.clone() as QuestionState)
        } else {
            this.scoreResource.setValue(state)
        }
        this.state.set(QuizState.Running)
    }

    private fun onAnswered(status: AnswerStatus) {
        if (questionList.value != null) {
            // The next question appears 3500 ms after an answer; reset removes this pending
            // callback so it cannot advance a cleared round.
            handler.postDelayed({ advanceQuestion() }, 3500)
        }
    }

    /**
     * With 20 questions, answering index 19 moves the index to 20, which equals the size, so the
     * round stops and the score is submitted.
     */
    private fun advanceQuestion() {
        questionIndex.set(questionIndex.get() + 1)
        val list = questionList.value
        if (list != null && questionIndex.get() == list.size) {
            state.set(QuizState.Stop)
            submitScore()
        } else {
            Logger.log("Start quiz")
            loadNextQuestion()
        }
    }

    private fun incrementLevel() {
        level.set(level.get() + 1)
    }

    /**
     * Keeps the current level so that a new fetch asks for the same or the raised level; restart
     * is the path that goes back to level 1.
     */
    fun reset() {
        handler.removeCallbacksAndMessages(null)
        questionIndex.set(0)
        score.set(0f)
        isLoading.set(false)
        questionsResource.value = null
        questionList.value = null
        submitResource.value = null
        state.set(QuizState.Initial)
    }

    fun restart() {
        reset()
        level.set(1)
    }

    val resultHolder: ObservableField<Result>
        get() = result

    fun getScoreResource(): ConfigLiveData<QuestionState> {
        return scoreResource
    }

    val isReadyToStart: Boolean
        get() {
            return (state.get() === QuizState.Initial || state.get() === QuizState.Stop) and !isLoading.get()
        }

    fun startNextLevel() {
        val list = questionList.value
        // With no questions loaded, or right after a successful submission, a fresh round is
        // fetched for the current level.
        if (list == null || list.isEmpty() || state.get() == QuizState.LevelComplete) {
            reset()
            fetchQuestions()
        } else if (state.get() === QuizState.Stop) {
            if (submitResource.value == null) {
                submitScore()
            } else {
                val value = submitResource.value
                if (value != null && value.status == Status.ERROR) {
                    submitScore()
                } else if (value != null && value.status == Status.LOADING) {
                    // A submission still in progress finishes before a new round may start.
                } else {
                    Logger.log("Clear data 2")
                    reset()
                    fetchQuestions()
                }
            }
        }
    }

    fun setCategory(category: Category?) {
        selectedCategory.set(category)
    }

    /**
     * Without a selected category the coroutine returns before a loading state is published.
     */
    private fun fetchQuestions() {
        viewModelScope.launch {
            val category = selectedCategory.get() ?: return@launch
            val id = category.id

            questionsResource.value = Resource.loading()
            // Every emitted resource is mirrored to questionsResource; only a SUCCESS with data
            // starts the round, and an ERROR shows its message as a toast.
            dataRepository.getQuizQuestions(id, level.get()).collect(object : FlowCollector<Resource<QuestionResponse>> {
                override suspend fun emit(value: Resource<QuestionResponse>) {
                    questionsResource.value = value
                    Logger.log("Fetch Question Answers")
                    if (value.status == Status.SUCCESS) {
                        val data = value.data
                        if (data != null) {
                            this@QuizViewModel.onQuestionsLoaded(data)
                        }
                    } else if (value.status == Status.ERROR) {
                        toastMessage.value = value.message as ResourceString
                    }
                }
            })
        }
    }

    fun onQuestionsLoaded(questionResponse: QuestionResponse) {
        // If processQuestion returns null, questionList becomes null and the following
        // loadNextQuestion returns early, so the round does not start.
        if (questionResponse.success && questionResponse.questions != null) {
            val questions: List<Question>? = ExamUtils.processQuestion(questionResponse.questions)
            this.questionList.value = if (questions != null) mapToViewManagers(questions) else null
            loadNextQuestion()
        }
    }

    /**
     * The tally is stored in result even when no request can be built.
     */
    private fun submitScore() {
        val questions = questionList.value
        val tempResult = if (questions != null) ExamUtils.tallyResult(questions) else null
        result.set(tempResult)
        
        val category = selectedCategory.get()
        var request: QuizScoreRequest? = null
        val correctCount = tempResult?.correct

        // Example: 14 correct and 6 wrong give 14 − 6 × 0.5 = 11.0; the request is built only when
        // a category and a correct count exist.
        if (category != null && tempResult != null && correctCount != null) {
             val correct = correctCount.toInt()
             // Each wrong answer costs half a mark
             score.set(correct - (tempResult.wrong!! * 0.50f))
             
             val wrong = tempResult.wrong!!
             // The user id is sent as null when no user is set.
             val userId = dataManager.user?.id 
             
             request = QuizScoreRequest(
                 category.id,
                 correct,
                 level.get(), 
                 wrong, 
                 userId
             )
        }
        
        // If no request was built, the coroutine returns and submitResource keeps its previous
        // value.
        viewModelScope.launch {
            val finalRequest = request ?: return@launch
            submitResource.value = Resource.loading()
            dataRepository.postQuizScore(finalRequest).collect { resource ->
                submitResource.value = resource
                if (resource.status === Status.SUCCESS) {
                    val data = resource.data
                    // The level is raised before LevelComplete is set, so the next startNextLevel
                    // fetches questions for the new level.
                    if (data != null && data.levelUp) {
                        incrementLevel()
                    }
                    state.set(QuizState.LevelComplete)
                } else if (resource.status === Status.ERROR) {
                    toastMessage.value = resource.message as ResourceString
                }
            }
        }
    }

    fun getSubmitLiveData(): MutableLiveData<Resource<QuizScoreResponse>> {
        return submitResource
    }

    // Wraps each question in a fresh, unanswered view state
    private fun mapToViewManagers(questions: List<*>): MutableList<QuestionState> {
        val viewQuestions = ArrayList<QuestionState>()
        for (question in questions) {
             val viewQuestion = QuestionState()
             viewQuestion.setQuestion(question as Question)
             // New entries start marked correct, unanswered and not incorrect.
             viewQuestion.setCorrect(true)
             viewQuestion.setAnswered(false)
             viewQuestion.setIncorrect(false)
             viewQuestions.add(viewQuestion)
        }
        return viewQuestions
    }

    companion object {
    }
}
