/*
 * Holds a Subcategory together with a list of Chapter objects in two public mutable fields, with
 * no behaviour of its own.
 */
package com.melnovia.tanim.melnovia.data.database;

import com.melnovia.tanim.melnovia.model.category.Chapter;
import com.melnovia.tanim.melnovia.model.category.Subcategory;

import java.util.List;

public final class SubcategoryGroup {
    public Subcategory subcategory;
    public List<Chapter> items;
}
