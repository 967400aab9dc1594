/*
 * Exercises the exam, search and quiz view models and helpers against a local backend server that
 * each test starts on port 8765 and stops afterwards. The services come from the component graph
 * of the Robolectric Application. logIn must run before any call that goes through the server,
 * because it stores the decrypted token and the user in the session manager. The exam test only
 * calls the pure ExamUtils builders. The other two tests wait on LiveData and Room flows through
 * awaitOnMain, which drives the main looper by hand.
 */
package app.di

import android.os.Looper
import android.util.Base64
import app.progress.QuestionState
import app.search.SearchViewModel
import backend.BackendServer
import com.google.gson.Gson
import com.melnovia.tanim.melnovia.App
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.ExamType
import com.melnovia.tanim.melnovia.data.RecentSearch
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo
import com.melnovia.tanim.melnovia.exam.ExamUtils
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.question.Option
import com.melnovia.tanim.melnovia.model.question.Question
import com.melnovia.tanim.melnovia.model.quiz.QuizScoreRequest
import com.melnovia.tanim.melnovia.model.result.Result
import com.melnovia.tanim.melnovia.utils.QuizUtils
import crypto.CryptoHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quiz.CategoryViewModel
import java.util.concurrent.Executors

/**
 * Rules the exam, search and quiz view models decide, against the backend replacement: the exam's
 * result and topic breakdown, the recent-search list the search screen keeps, and the quiz level
 * a passed round unlocks.
 */
@RunWith(RobolectricTestRunner::class)
class StudyViewModelsTest {
    private lateinit var server: BackendServer
    private lateinit var graph: AppComponent

    @Before
    fun setUp() {
        // A new server for every test, so state written by one test's posts does not carry into
        // the next.
        server = BackendServer(8765)
        server.start()
        graph = (RuntimeEnvironment.getApplication() as App).appComponent
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun logIn(): Int {
        // The `!!` fails the test at once if login returns no body. The token arrives encrypted
        // and is stored only after QuizUtils.decryptString.
        val body = runBlocking { graph.apiService.login(AuthenticationRequest("01712345678", "secret123")) }.body()!!
        graph.sessionManager.setToken(QuizUtils.decryptString(body.apiToken))
        graph.sessionManager.setUser(body.user)
        // The user id is returned for calls that need it, such as the quiz score request.
        return body.user.id!!
    }

    /**
     * Polls up to 500 times, idling the main looper so posted LiveData and flow updates land, then
     * sleeping 10 ms. That gives roughly five seconds before it fails with the last value. Nulls
     * are passed to done unfiltered, so each check must handle null itself.
     */
    private fun <T> awaitOnMain(value: () -> T, done: (T) -> Boolean): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val current = value()
            if (done(current)) return current
            Thread.sleep(10)
        }
        throw AssertionError("timed out; last value " + value())
    }

    /** A question of [category] whose option [correct] (1-based) is right, answered with [chosen]. */
    private fun answered(id: Int, category: Int, correct: Int, chosen: Int) = QuestionState().apply {
        question = Question().also { q ->
            q.id = id
            q.category = category
            // Options 1 to 4 carry answer 1 only at the correct position; a chosen value of 0
            // means the question was left unanswered.
            q.options = (1..4).map { i -> Option().apply { answer = if (i == correct) 1 else 0 } }
        }
        chosenOption = chosen
    }

    @Test
    fun theExamResultCountsRightWrongAndUnansweredAndCarriesTheRating() {
        // Question 1 picks option 2, which is correct (mark 2). Question 2 picks 1 where 3 is
        // correct (mark 1). Question 3 in category 2 is unanswered (mark 0).
        val states = listOf(answered(1, 1, 2, 2), answered(2, 1, 3, 1), answered(3, 2, 4, 0))
        val practice = ExamInformation().apply { title = "Fractions"; total = 3; examTime = 10 }

        // The end time is set four minutes ahead while examTime 10 gives 600000 ms, so the solve
        // time is 600000 - 240000 = 360000 ms, give or take a second of clock drift.
        val request = ExamUtils.buildPostResultRequest(null, states, practice, System.currentTimeMillis() + 240_000, "note", 4)
        assertEquals(1, request.correct)
        assertEquals(1, request.wrong)
        assertEquals(listOf(2, 1, 0), request.answers!!.map { it.mark })
        assertEquals("Fractions", request.topic)
        assertEquals(600_000, request.examTime)
        // About four of the ten minutes were left, so about six were spent.
        assertTrue(request.solveTime!! in 359_000..361_000)

        val categories = listOf(Category().apply { id = 1; name = "Mathematics" }, Category().apply { id = 2; name = "Science" })
        val breakdown = ExamUtils.buildTopicBreakdown(states, Result(), categories, null, null).associateBy { it.categoryName }
        assertEquals(0.5f, breakdown.getValue("Mathematics").mark) // 1 right - 0.5 for 1 wrong
        assertEquals(2, breakdown.getValue("Mathematics").total)
        // Science holds only the unanswered question, so its mark stays 0.
        assertEquals(0f, breakdown.getValue("Science").mark)

        // A live exam carries the exam id, the rating and the comment as RatingDialog encodes it.
        val live = ExamInformation().apply { examType = ExamType.live; isExam = true }
        // A "time" of 30 in the exam JSON yields 30 × 60000 = 1800000 ms of exam time.
        val exam = Gson().fromJson("""{"id":7,"time":30,"ended":1}""", DorteVo::class.java)
        val comment = CryptoHelper.encode("Good set, hard last question")
        val liveRequest = ExamUtils.buildPostResultRequest(exam, states, live, System.currentTimeMillis(), comment, 4)
        assertEquals(7, liveRequest.exam)
        assertEquals(0, liveRequest.late)
        assertEquals(4, liveRequest.rating)
        assertEquals(1_800_000, liveRequest.examTime)
        // The comment goes out as CryptoHelper encoded it, and Base64 decoding it gives back the
        // UTF-8 text.
        assertEquals("Good set, hard last question", String(Base64.decode(liveRequest.comment, Base64.DEFAULT), Charsets.UTF_8))
    }

    @Test
    fun recentSearchesKeepTheNewestTwentyAndATapMovesOneToTheTop() {
        logIn()
        val viewModel = SearchViewModel(graph.apiService, graph.sessionManager, graph.repository)
        // Each search waits until the stored list has grown to i rows, so every save lands before
        // the next one. The 2 ms pause spaces the saves apart in time, keeping their order
        // unambiguous.
        for (i in 1..20) {
            viewModel.search(RecentSearch("term $i", 0))
            awaitOnMain({ runBlocking { graph.sessionManager.database.recentSearchDao.observeRecentSearches().first() as List<*> }.size }) { it == i }
            Thread.sleep(2)
        }
        // A search through the server saves its query too and trims the list to twenty.
        viewModel.loadSearchPage("fraction")
        val resource = awaitOnMain({ viewModel.searchResource.value }) { it != null && it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, resource!!.status)
        assertFalse(viewModel.isLoading.get())
        Thread.sleep(2)
        // Terms 1 to 20 plus "fraction" make 21 rows, and trimming drops "term 1". Searching "term
        // 5" again moves it to the top rather than adding a duplicate.
        viewModel.search(RecentSearch("term 5", 0))

        // A new view model reads the list back from the database, which shows the order was stored
        // and not only held in memory.
        val reopened = SearchViewModel(graph.apiService, graph.sessionManager, graph.repository)
        val shown = awaitOnMain({ reopened.recentSearches.value }) { it != null }!!.map { it.search }
        assertEquals(20, shown.size)
        assertEquals(listOf("term 5", "fraction", "term 20"), shown.take(3))
        assertFalse("the oldest search is dropped", "term 1" in shown)
    }

    @Test
    fun passingTheCurrentQuizLevelUnlocksTheNextOneInTheLevelList() {
        val userId = logIn()
        // The category rows the sync worker stores (quiz levels refer to them).
        val seedCategories = listOf("Mathematics", "General Science", "English").mapIndexed { i, n -> Category().apply { id = i + 1; name = n } }
        // The insert runs on a separate thread and get() waits for it, because Room refuses
        // queries on the main thread by default.
        Executors.newSingleThreadExecutor().submit { graph.sessionManager.database.categoryDao.insertCategories(seedCategories) }.get()
        // The levels the topic screen stores (GET quiz/level), as TopicViewModel.loadUserResults does.
        runBlocking { graph.repository.getUserResultsFlow(userId).first() }
        val levels = CategoryViewModel(graph.apiService, graph.sessionManager, graph.repository)
        levels.category = Category().apply { id = 1; name = "Mathematics" }
        levels.loadLevels()
        // The starting level is whatever the stored level rows give for Mathematics.
        val before = awaitOnMain({ levels.levels.value }) { it != null }!!.level

        // What QuizViewModel.submitScore posts after a round of three with two right.
        val posted = runBlocking {
            graph.repository.postQuizScore(QuizScoreRequest(1, 2, before, 1, userId)).first()
        }
        assertEquals(Status.SUCCESS, posted.status)
        assertTrue(posted.data!!.levelUp)
        // The open view model's level moves to before + 1 with no second loadLevels call, so it
        // follows the stored rows.
        assertEquals(before + 1, awaitOnMain({ levels.levels.value!!.level }) { it == before + 1 })

        // A round below the pass mark keeps the level.
        val failed = runBlocking {
            // Posted at the new level with fewer right; the level must stay at before + 1.
            graph.repository.postQuizScore(QuizScoreRequest(1, 1, before + 1, 2, userId)).first()
        }
        assertFalse(failed.data!!.levelUp)
        assertNotNull(levels.levels.value)
        assertEquals(before + 1, levels.levels.value!!.level)
    }
}
