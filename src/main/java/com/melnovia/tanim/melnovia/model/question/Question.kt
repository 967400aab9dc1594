/*
 * Gson model of one question with its options, explanation, and category, subcategory and chapter
 * ids. Both image getters turn an empty path into null, so callers check only for null.
 */
package com.melnovia.tanim.melnovia.model.question

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class Question {
    /**
     * Property names differ from the JSON keys: category holds category_id and chapter holds
     * chapter_id.
     */
    @Expose
    @SerializedName("category_id")
    var category: Int? = null

    @Expose
    @SerializedName("chapter_id")
    var chapter: Int? = null

    /**
     * Private with no accessor, so Gson fills it from JSON by reflection but nothing outside the
     * class can read it.
     */
    @Expose
    @SerializedName("content_creator")
    private var contentCreator: Int? = null

    @Expose
    @SerializedName("explanation")
    var explanation: String? = null

    // An empty image path is reported as no image
    @Expose
    @SerializedName("explanation_img")
    var explanationImg: String? = null
        get() = if (field.isNullOrEmpty()) null else field

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("link")
    var link: String? = null

    @Expose
    @SerializedName("mark")
    var mark: Int? = null

    /**
     * optionImg and optionProb are likewise private and set only by Gson.
     */
    @Expose
    @SerializedName("option_img")
    private var optionImg: String? = null

    @Expose
    @SerializedName("option_prob")
    private var optionProb: String? = null

    @Expose
    @SerializedName("options")
    var options: List<Option>? = null

    @Expose
    @SerializedName("question")
    var question: String? = null

    // An empty image path is reported as no image
    @Expose
    @SerializedName("question_img")
    var questionImg: String? = null
        get() = if (field.isNullOrEmpty()) null else field

    @Expose
    @SerializedName("sub_category_id")
    var subCategory: Int? = null

}
