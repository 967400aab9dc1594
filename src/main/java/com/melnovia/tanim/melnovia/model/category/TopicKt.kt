/*
 * Sorts a Topic by its runtime subclass (Category, Subcategory or Chapter) and derives from that a
 * numeric level, a checked downcast, a child test and an exam type. examInfoBuilder combines these
 * to start building an exam from one topic.
 */
@file:JvmName("TopicKt")

package com.melnovia.tanim.melnovia.model.category

import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.ExamType

/**
 * Category gives 0, Subcategory 1 and Chapter 2; any other Topic also falls back to 0.
 */
fun Topic.categoryType(): Int {

    if (this.isCategory()) {
        return 0
    }

    if (this.isSubCategory()) {
        return 1
    }

    if (this.isChapter()) {
        return 2
    }

    return 0
}

fun Topic.isCategory() = this is Category

fun Topic.isSubCategory() = this is Subcategory

fun Topic.isChapter() = this is Chapter

fun Topic.toCategory() = if (this.isCategory())
    this as Category
else
    throw Exception("This is not Category")

fun Topic.toSubCategory() = if (this.isSubCategory())
    this as Subcategory
else
    throw Exception("This is not Subcategory")

@Throws(Exception::class)
fun Topic.toChapter() = if (this.isChapter())
    this as Chapter
else
    throw Exception("This is not Chapter")


/**
 * This is true only with more than one child, so a category holding exactly one subcategory
 * reports false; a null list also gives false.
 */
fun Topic.hasChild(): Boolean {
    if (this.isCategory()) {
        return (this.toCategory().subcategories != null && this.toCategory().subcategories?.size!! > 1)

    } else if (this.isSubCategory()) {
        return (this.toSubCategory().chapters != null) && this.toSubCategory().chapters?.size!! > 1

    } else if (this.isChapter()) {
        return false
    } else {
        return false
    }
}

/**
 * The topic id serves both as the exam id and as the only entry in the category id list.
 */
fun Topic.examInfoBuilder(): ExamInformation.ExamInformationBuilder {

    return ExamInformation.ExamInformationBuilder()
        .withExamId(id)
        .withCategoriesId(arrayListOf(id))
        .withTotal(count)
        .withExamType(examType())
        .withTitle(name)
}

fun Topic.examType() =
    if (isCategory())
        ExamType.category
    else
        if (isSubCategory())
            ExamType.subcategory
        else
            if (isChapter())
                ExamType.chapter
            else
                ExamType.none
