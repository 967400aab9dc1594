/*
 * Static lookups and checks over lists of Category, plus a merge that carries the marked flag from
 * a fresh category tree onto the tree already held. Most helpers treat a null list as absent,
 * returning null or false instead of throwing. computeMarkedChanges walks the category,
 * subcategory and chapter levels in step, matching items by id and writing into the current
 * objects in place, so anything holding those objects sees the new flags. getMessageForStatus maps
 * a question status, tested through StatusChecks, to one of four configured messages.
 */
package com.melnovia.tanim.melnovia.utils

import kotlin.Pair
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.category.Chapter
import com.melnovia.tanim.melnovia.model.category.Subcategory
import app.progress.StatusChecks

object CategoryUtils {

    @JvmStatic
    fun findCategoryById(categories: List<Category>?, categoryId: Int?): Category? {
        // A null list and a null id both count as not found; otherwise the first category with an
        // equal id wins, so a later duplicate id is never returned.
        if (categories == null || categoryId == null) return null
        for (category in categories) {
            if (category.id == categoryId) {
                return category
            }
        }
        return null
    }

    @JvmStatic
    fun findClonedCategoryById(categories: List<Category>?, categoryId: Int): Category? {
        if (categories == null) return null
        for (category in categories) {
            if (category.id == categoryId) {
                // Hands back what clone() returns for the first match rather than the list item
                // itself; the cast assumes clone() yields a Category.
                return category.clone() as Category
            }
        }
        return null
    }

    @JvmStatic
    fun getMessageForStatus(status: Int): String? {
        // Destructuring is positional, so these four names bind to the config's components in this
        // order, whatever those components are called.
        val (notAnsweredMarked, notAnswered, answered, answeredMarked) =
            RemoteConfigs.getMessagesConfig()

        // The checks run top to bottom and the first true one picks the message; a status that
        // none of the four checks accepts gives null.
        return when {
            StatusChecks.isStatusSkipped(status) -> notAnsweredMarked
            StatusChecks.isStatusAnswered(status) -> answered
            StatusChecks.isStatusNotAttempted(status) -> notAnswered
            StatusChecks.isStatusReview(status) -> answeredMarked
            else -> null
        }
    }

    @JvmStatic
    fun allCategoriesEnabled(categories: List<Category>?): Boolean {
        if (categories == null) return false
        // all is true on an empty list, so an empty list counts as all enabled while null counts
        // as not.
        return categories.all { it.isEnable }
    }

    @JvmStatic
    fun anyCategoryEnabled(categories: List<Category>?): Boolean {
        if (categories == null) return false
        for (category in categories) {
            if (category.isEnable) return true
        }
        return false
    }

    // Copies the marked flags of newCategories onto the matching items of currentCategories
    // and returns them together with every category, subcategory and chapter that changed.
    @JvmStatic
    fun computeMarkedChanges(
        newCategories: List<Category>?,
        currentCategories: List<Category>?
    ): Pair<List<Category>?, List<Any>>? {
        // Stays empty unless at least one flag changed, and is returned either way.
        val updatedList = mutableListOf<Any>()
        var changed = false

        if (newCategories == null) {
            // With no new data the current list comes back untouched with an empty change list; a
            // null current list with non-null new data instead makes the whole result null.
            return Pair(currentCategories, updatedList)
        }

        if (currentCategories == null) return null

        val updatedCategories = mutableListOf<Category>()
        val updatedSubCategories = mutableListOf<Subcategory>()
        val updatedTopics = mutableListOf<Chapter>()

        for (newCategory in newCategories) {
            // For each new category the first current one with the same id is updated and the
            // search stops; new ids with no match are skipped, and current items missing from the
            // new list keep their flags.
            for (oldCategory in currentCategories) {
                if (oldCategory.id == newCategory.id) {
                    if (oldCategory.marked != newCategory.marked) {
                        oldCategory.marked = newCategory.marked
                        updatedCategories.add(oldCategory)
                        changed = true
                    }

                    val newSubs = newCategory.subcategories
                    val oldSubs = oldCategory.subcategories

                    // Children are compared only when both sides have a subcategory list; if
                    // either is null, that level and the chapters beneath it are left alone.
                    if (newSubs != null && oldSubs != null) {
                        for (newSub in newSubs) {
                            for (oldSub in oldSubs) {
                                if (oldSub.id == newSub.id) {
                                    if (oldSub.marked != newSub.marked) {
                                        oldSub.marked = newSub.marked
                                        updatedSubCategories.add(oldSub)
                                        changed = true
                                    }

                                    val newTopics = newSub.chapters
                                    val oldTopics = oldSub.chapters
                                    if (newTopics != null && oldTopics != null) {
                                        for (newTopic in newTopics) {
                                            for (oldTopic in oldTopics) {
                                                if (oldTopic.id == newTopic.id) {
                                                    if (oldTopic.marked != newTopic.marked) {
                                                        oldTopic.marked = newTopic.marked
                                                        updatedTopics.add(oldTopic)
                                                        changed = true
                                                    }
                                                    // The first chapter with this id ends the inner
                                                    // search, even when its flag was already equal.
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                    break
                }
            }
        }

        // Changed items are grouped by level: categories first, then subcategories, then chapters.
        // Example: if category 7 and two of its chapters flip, the list holds that category and
        // then the two chapters. A new list that repeats an id with differing flags can add the
        // same object twice.
        if (changed) {
            updatedList.addAll(updatedCategories)
            updatedList.addAll(updatedSubCategories)
            updatedList.addAll(updatedTopics)
        }

        return Pair(currentCategories, updatedList)
    }

    /** True when the list holds at least one category. */
    @JvmStatic
    fun hasItems(categories: List<Category>?): Boolean = !categories.isNullOrEmpty()

    /** The topic of the list with the given id, or null. */
    @JvmStatic
    fun findTopic(topics: List<*>?, topicId: Int): com.melnovia.tanim.melnovia.model.category.Topic? =
        topics?.firstOrNull { it is com.melnovia.tanim.melnovia.model.category.Topic && it.id == topicId }
            as com.melnovia.tanim.melnovia.model.category.Topic?
}
