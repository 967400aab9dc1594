/*
 * Holds one category with its subcategory groups, as assembled by getCategories.
 */
package com.melnovia.tanim.melnovia.data.database;

import com.melnovia.tanim.melnovia.model.category.Category;

import java.util.List;

public final class CategoryTree {
    public Category category;

    public List<SubcategoryGroup> subcategories;
}
