/*
 * Turns query results into the category model by mutating the Category and Subcategory objects
 * that each tree holds, instead of building new ones; trees with a null category drop out.
 */
package com.melnovia.tanim.melnovia.data.database

import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.category.Subcategory

// Attaches the stored subcategories and chapters to their categories, skipping missing entries.
fun List<CategoryTree>.flattenCategories(): List<Category> {
    // Any exception, including a failed cast of an item to SubcategoryGroup, throws away all
    // results and returns an empty list.
    return try {
        this.mapNotNull { categoryTree ->
            val category = categoryTree.category
            if (categoryTree.subcategories != null) {
                category?.subcategories = categoryTree.subcategories.mapNotNull<Any?, Subcategory> { item ->
                    val subcategory = (item as SubcategoryGroup).subcategory
                    if (item.items != null && subcategory != null) {
                        subcategory.chapters = item.items
                    }
                    subcategory
                }
            }
            category
        }
    } catch (e: Exception) {
        e.printStackTrace()
        arrayListOf()
    }
}
