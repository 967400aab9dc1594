/*
 * Turns a nullable list of CourseType items into RecyclerView rows inflated through data binding.
 * onCreateViewHolder inflates each row, and onBindViewHolder hands every bind to bindItem.
 * bindItem sets the grid sizing and margins, the selection colours, the running icon, the tag chip
 * and a Picasso picture, then routes row clicks to the listener from setOnItemClickListener.
 * setCourseTypes swaps the list and rebinds every row, and getItemCount counts that list plus one
 * when hasFooter is set.
 */
package com.melnovia.tanim.melnovia.home

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.dortevo.model.CourseType
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.squareup.picasso.Picasso
import app.databinding.ToggleItemBaseBinding
import extensions.gone
import extensions.hide
import extensions.show

class CourseTypeAdapter(private val context: Context, private val isGrid: Boolean) :
    RecyclerView.Adapter<CourseTypeAdapter.CourseTypeViewHolder>() {
    /**
     * Stays null until setCourseTypes is called; bindItem returns early after the layout and
     * binding setup while it is null.
     */
    private var courseTypes: List<CourseType>? = null
    private var listener: OnCourseTypeClickListener? = null
    private var hasFooter = false
    /**
     * When true, bindItem compares each item's id with selectedId and sets the background and
     * title colour both ways; when false, those views are left as they are.
     */
    private var highlightSelected = false
    private var selectedId: Int = 0

    interface OnCourseTypeClickListener {
        fun onItemClick(courseType: CourseType)
    }

    class CourseTypeViewHolder(val binding: ToggleItemBaseBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Forwards to the listener only if one is set, so clicks before setOnItemClickListener are
     * dropped; the view argument is not read.
     */
    private fun handleClick(adapter: CourseTypeAdapter, courseType: CourseType, view: View) {
        adapter.listener?.onItemClick(courseType)
    }

    private fun configureView(binding: ViewDataBinding, group: ViewGroup) {}


    /**
     * Runs on every bind of a recycled holder, so each view whose state depends on the item is set
     * in both branches, to avoid showing a previous item's state.
     */
    fun bindItem(holder: CourseTypeAdapter.CourseTypeViewHolder, position: Int) {
        val params = holder.itemView.rootView.layoutParams as MarginLayoutParams
        val margin = context.resources.getDimension(R.dimen.item_margin).toInt()
        val spacing = context.resources.getDimension(R.dimen.item_spacing).toInt()

        if (isGrid) {
            params.width = LayoutParams.WRAP_CONTENT
            params.height = LayoutParams.WRAP_CONTENT

            val textParams = holder.binding.titleText.layoutParams as MarginLayoutParams
            textParams.width = LayoutParams.WRAP_CONTENT
            holder.binding.titleText.layoutParams = textParams

            // The first item takes the outer margin on its left and spacing elsewhere; with
            // item_margin 16 and item_spacing 4 it gets 16,4,4,4 and every later item 4 on all
            // sides.
            if (position == 0) {
                params.setMargins(margin, spacing, spacing, spacing)
            } else {
                params.setMargins(spacing, spacing, spacing, spacing)
            }

            // Assigning the params back makes the view request a layout pass with the new size and
            // margins.
            holder.itemView.rootView.layoutParams = params
        }

        // executePendingBindings applies the variable now instead of on the next frame, so later
        // view changes in this method are not overwritten by a pending binding.
        holder.binding.setVariable(10, isGrid)
        holder.binding.executePendingBindings()

        if (null == courseTypes) {
            return
        }

        val currentItem = courseTypes!![position]

        if (highlightSelected) {
            if (currentItem.id == selectedId) {
                holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_item_selected)
                holder.binding.titleText.setTextColor(
                    ContextCompat.getColor(holder.binding.titleText.context, R.color.selected_text)
                )
            } else {
                holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_item)
                holder.binding.titleText.setTextColor(
                    ContextCompat.getColor(holder.binding.titleText.context, R.color.default_text)
                )
            }
        }

        // A count of zero or below hides the icon.
        if (currentItem.running_exam_count > 0) {
            holder.binding.runningIcon.show()
        } else {
            holder.binding.runningIcon.hide()
        }

        holder.binding.titleText.text = currentItem.title

        if (null != currentItem.tag) {
            holder.binding.tagText.show()
            holder.binding.tagText.text = currentItem.tag
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            // QuizUtils.getTextColorForHex yields a colour resource id that is resolved against
            // the label's context.
            if (null != currentItem.tag_color) {
                holder.binding.tagText.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(currentItem.tag_color))
                holder.binding.tagText.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.tagText.context,
                        QuizUtils.getTextColorForHex(currentItem.tag_color!!)
                    )
                )
            } else {
                holder.binding.tagText.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.tag_background)
                holder.binding.tagText.setTextColor(
                    ContextCompat.getColor(holder.binding.tagText.context, R.color.tag_text)
                )
            }
        } else {
            holder.binding.tagText.gone()
        }

        // Without an image, a generated initials avatar is loaded instead
        val placeholder = if (currentItem.image.isNullOrEmpty()) {
            // Both values are hex digits without '#' because they are concatenated into a query
            // string; the text colour is one of two fixed values, chosen by whether QuizUtils
            // judges the item colour dark.
            val color: String
            val textColor: String

            if (null != currentItem.color) {
                color = currentItem.color!!.replace("#", "")
                textColor = if (QuizUtils.isDarkColorHex(currentItem.color!!)) "DBDBDB" else "424242"
            } else {
                color = "E3F2FD"
                textColor = "626262"
            }

            // QuizUtils joins the title words with '+' so the name can sit inside the query
            // string.
            Picasso.get().load("https://ui-avatars.com/api/?name=" + QuizUtils.toPlusSeparatedTitleCase(currentItem.title) + "&background=" + color + "&color=" + textColor + "&size=48&rounded=true&font-size=0.4&length=2")
        } else {
            Picasso.get().load(currentItem.image)
        }

        // Picasso replaces any earlier request on the same ImageView, so a recycled holder does
        // not receive the previous item's picture. A failed load shows the placeholder colour.
        placeholder.placeholder(R.color.image_placeholder).error(R.color.image_placeholder).into(holder.binding.pictureImage)


        // The lambda captures this bind's currentItem, and rebinding replaces it, so a recycled
        // row always reports the item it now shows.
        holder.binding.rootLayout.setOnClickListener { view -> handleClick(this@CourseTypeAdapter, currentItem, view) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CourseTypeAdapter.CourseTypeViewHolder {
        // The cast throws ClassCastException if the layout's generated binding is of another
        // class.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.course_type_item,
            parent,
            false
        ) as ToggleItemBaseBinding

        configureView(binding, parent)

        return CourseTypeViewHolder(binding)
    }

    /**
     * Passing null empties the adapter, and notifyDataSetChanged rebinds every visible row.
     */
    fun setCourseTypes(courseTypes: List<CourseType>?) {
        this.courseTypes = courseTypes
        notifyDataSetChanged()
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnItemClickListener(onClickItems: OnCourseTypeClickListener) {
        this.listener = onClickItems
    }

    override fun getItemCount(): Int {
        return if (hasFooter) {
            (courseTypes?.size ?: 0) + 1
        } else {
            courseTypes?.size ?: 0
        }


    }

    override fun onBindViewHolder(holder: CourseTypeAdapter.CourseTypeViewHolder, position: Int) {
        bindItem(holder, position)
    }

}
