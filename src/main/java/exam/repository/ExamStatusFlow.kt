package exam.repository

import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.model.markquestion.RemoveResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * What CombinedRepository.removeMarkedQuestion returns: takes the review mark off the question on
 * the server (PUT favourites, through the remote repository's fetchLeaderboard, which sends
 * removeFavourite), then records the removal locally under the question's category, subcategory
 * and chapter, as markForReview records a new mark. It emits the server's Resource<RemoveResponse>.
 */
class ExamStatusFlow(
    chapter: Int?,
    subCategory: Int?,
    category: Int?,
    repository: CombinedRepository,
    questionId: Int,
    page: Int?
) : Flow<Any> by flow({
    val response = repository.remoteRepository.fetchLeaderboard(questionId, null, null, page)
    // Only a removal the server confirms is recorded locally.
    if (response.status == Status.SUCCESS && (response.data as RemoveResponse?)?.success == true) {
        repository.localRepository.getExamResultSummary(category, subCategory, chapter, false)
    }
    emit(response)
})
