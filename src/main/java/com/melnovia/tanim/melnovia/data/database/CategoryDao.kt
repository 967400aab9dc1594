/*
 * Declares category storage operations and combines them in insertCategoryTree, which writes a
 * whole category hierarchy one level at a time.
 */
package com.melnovia.tanim.melnovia.data.database

import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.category.Chapter
import com.melnovia.tanim.melnovia.model.category.Subcategory

abstract class CategoryDao {

    abstract fun getCategories(): List<CategoryTree>

    abstract fun insertCategory(category: Category)

    abstract fun insertCategories(categories: List<Category>)

    abstract fun insertSubcategory(subcategory: Subcategory)

    abstract fun insertSubcategories(subcategories: List<Subcategory>)

    abstract fun insertChapter(chapter: Chapter)

    abstract fun insertChapters(chapters: List<Chapter>)

    abstract fun deleteAll()

    // Replaces the stored categories with the given ones, including their subcategories and chapters.
    open fun insertCategoryTree(categories: List<Category>?) {
        // A null list leaves the stored data untouched, but an empty list still reaches deleteAll
        // and clears it.
        if (categories != null) {
            deleteAll()
            // Writes all categories first, then each category's subcategories, then each
            // subcategory's chapters, so parents are always inserted before their children.
            insertCategories(categories)
            for (category in categories) {
                if (category.subcategories != null) {
                    insertSubcategories(category.subcategories!!)
                    for (subcategory in category.subcategories ?: arrayListOf()) {
                        if (subcategory.chapters != null) {
                            insertChapters(subcategory.chapters!!)
                        }
                    }
                }
            }
        }
    }
}
