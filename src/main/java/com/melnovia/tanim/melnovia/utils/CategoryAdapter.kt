package com.melnovia.tanim.melnovia.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nav.LayoutIds
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.model.category.Category

/**
 * The category rows of QuestionFilterSheet: one checkbox row per category, whose check state is
 * the category's enable flag. Toggling a row writes the flag back into the same Category object,
 * so getCategories returns the list with the user's choices.
 */
class CategoryAdapter(private val context: Context) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    private var categories: MutableList<Category> = ArrayList()

    fun getCategories(): MutableList<Category> = categories

    fun setCategories(categories: List<Category>?) {
        this.categories = categories?.toMutableList() ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(LayoutIds.item_filter_category, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.title.text = category.name
        holder.subtitle.text = QuizUtils.toBanglaDigits(String.format("%s", category.count))
        // The listener is cleared first, so setting the recycled row's state does not write back.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = category.isEnable
        holder.checkBox.setOnCheckedChangeListener { _, checked -> category.isEnable = checked }
    }

    override fun getItemCount(): Int = categories.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.itemTitle)
        val subtitle: TextView = itemView.findViewById(R.id.itemSubtitle)
        val checkBox: CheckBox = itemView.findViewById(R.id.itemCheckBox)
    }
}
