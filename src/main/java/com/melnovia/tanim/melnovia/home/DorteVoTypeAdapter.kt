/*
 * Shows DorteVoType items as cards in a RecyclerView, sizing each holder once from the screen
 * width and filling it on every bind. onCreateViewHolder inflates the card and calls
 * resizeItemView. onBindViewHolder hands each bind to bindItem, which sets margins, picks the
 * image card or the coloured title card, toggles the running container and the tag label, and
 * routes clicks to the listener from setOnItemClickListener. setLiveExams swaps the list and
 * rebinds all rows. isGrid is fixed at construction and picks the card width, the image field and
 * the margin scheme.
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
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.dortevo.model.image
import com.melnovia.tanim.melnovia.dortevo.model.thumbnail
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.melnovia.tanim.melnovia.utils.UiHelper
import com.squareup.picasso.Picasso
import app.databinding.CardPairBinding
import extensions.gone
import extensions.hide
import extensions.show

/**
 * Shows DorteVoType items as fixed-size cards. Each card holds either an image or a coloured
 * title.
 */
class DorteVoTypeAdapter(
    private val context: Context,
    private val isGrid: Boolean
) : RecyclerView.Adapter<DorteVoTypeAdapter.DorteVoTypeViewHolder>() {
    /**
     * Stays null until setLiveExams is called; while it is null, bindItem only applies margins and
     * getItemCount returns zero.
     */
    private var liveExams: List<DorteVoType>? = null
    private var listener: OnDorteVoTypeClickListener? = null

    interface OnDorteVoTypeClickListener {
        fun onItemClick(dorteVoType: DorteVoType)
    }

    class DorteVoTypeViewHolder(val binding: CardPairBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Calls the listener only if one is set; the view argument is not read.
     */
    private fun handleClick(
        adapter: DorteVoTypeAdapter,
        dorteVoType: DorteVoType,
        view: View
    ) {
        adapter.listener?.onItemClick(dorteVoType)
    }

    /**
     * Card width is a fraction of the screen width and height is 1.33 times that width, truncated
     * by toInt. On a 1080 px screen a grid card is 270 x 359 and a list card 459 x 610. The params
     * edited here come from the parent, because inflate was given the parent without attaching.
     */
    private fun resizeItemView(binding: ViewDataBinding, group: ViewGroup) {
        val context = group.context
        var width = UiHelper.getScreenWidth(context).toDouble()
        width *= if (isGrid) 0.25 else 0.425

        binding.root.layoutParams.width = width.toInt()
        binding.root.layoutParams.height = (width * 1.33).toInt()
    }

    fun bindItem(holder: DorteVoTypeAdapter.DorteVoTypeViewHolder, position: Int) {
        val params = holder.itemView.layoutParams as MarginLayoutParams
        val margin = context.resources.getDimension(R.dimen.item_margin).toInt()
        val spacing = context.resources.getDimension(R.dimen.item_spacing).toInt()

        if (isGrid) {
            // A holder that showed a single card at full width gets the grid width back.
            params.width = (UiHelper.getScreenWidth(context) * 0.25).toInt()
            // A lone grid card stretches to the parent's width with the outer margin on both
            // sides. Otherwise the first card gets the outer margin on its left and the others get
            // spacing only.
            if (itemCount == 1) {
                params.setMargins(margin, spacing, margin, spacing)
                params.width = LayoutParams.MATCH_PARENT
            } else if (position == 0) {
                params.setMargins(margin, spacing, spacing, spacing)
            } else {
                params.setMargins(spacing, spacing, spacing, spacing)
            }
        } else {
            // List cards have no side margins; with item_margin 16 they get 8 above and 4 below,
            // by integer division.
            params.setMargins(0, margin / 2, 0, margin / 4)
        }

        if (null == liveExams) {
            return
        }

        val currentItem = liveExams!![position]

        // Grid cards use the thumbnail and list cards the full image.
        val image = if (!isGrid) currentItem.image() else currentItem.thumbnail()
        holder.binding.firstLabel.text = currentItem.title
        // A null or empty image hides the image card and shows the coloured title card; the title
        // text is set before this, in both cases.
        if (image.isNullOrEmpty()) {
            holder.binding.firstCard.visibility = View.GONE
            holder.binding.secondCard.visibility = View.VISIBLE
            if (null != currentItem.color) {
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // parse.
                holder.binding.firstLabel.setBackgroundColor(Color.parseColor(currentItem.color))
                holder.binding.firstLabel.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.firstLabel.context, QuizUtils.getTextColorForHex(
                            currentItem.color!!
                        )
                    )
                )

                // The compound drawables get the same colour resource as the text, so icons and
                // title match.
                UiHelper.tintCompoundDrawables(
                    holder.binding.firstLabel,
                    QuizUtils.getTextColorForHex(currentItem.color!!)
                )

            } else {
                holder.binding.firstLabel.setBackgroundColor(ContextCompat.getColor(holder.binding.firstLabel.context,
                    R.color.title_background))
                holder.binding.firstLabel.setTextColor(ContextCompat.getColor(holder.binding.firstLabel.context,
                    R.color.default_text))
                UiHelper.tintCompoundDrawables(
                    holder.binding.firstLabel,
                    R.color.default_text
                )

            }
        } else {
            holder.binding.firstCard.visibility = View.VISIBLE
            holder.binding.secondCard.visibility = View.GONE
            // A failed load shows image_error in the icon.
            Picasso.get().load(image).error(R.drawable.image_error).into(
                holder.binding.firstIcon
            )
        }



        // Applied immediately so no pending binding overrides the visibility changes made below.
        holder.binding.setVariable(10, isGrid)
        holder.binding.executePendingBindings()


        // Both conditions are needed: running above zero alone, or a resultTime with running at
        // zero, keeps the container hidden.
        if (currentItem.running > 0 && currentItem.resultTime != null) {
            holder.binding.container.show()
        } else {
            holder.binding.container.hide()
        }

        if (null != currentItem.tag) {
            holder.binding.secondLabel.show()
            holder.binding.secondLabel.text = currentItem.tag
            // The tag colour fills the label's background tint, and QuizUtils picks a readable
            // text colour resource for it; without a tag colour, fixed tag resources are used.
            if (null != currentItem.tagColor) {
                holder.binding.secondLabel.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(currentItem.tagColor))
                holder.binding.secondLabel.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.secondLabel.context,
                        QuizUtils.getTextColorForHex(currentItem.tagColor!!)
                    )
                )
            } else {
                holder.binding.secondLabel.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.tag_background)
                holder.binding.secondLabel.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.secondLabel.context,
                        R.color.tag_text
                    )
                )
            }
        } else {
            holder.binding.secondLabel.gone()
        }





        // Set on each bind, so the captured currentItem always matches the row's present data.
        holder.binding.root.setOnClickListener { view -> handleClick(this@DorteVoTypeAdapter, currentItem, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DorteVoTypeAdapter.DorteVoTypeViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.live_exam_type_item, parent, false
        )

        // Sizing happens once per holder, not per bind, because the width depends only on the
        // screen and isGrid.
        resizeItemView(binding, parent)

        return DorteVoTypeViewHolder(binding as CardPairBinding)
    }

    /**
     * The list is stored as given and every visible row is rebound.
     */
    fun setLiveExams(liveExams: List<DorteVoType?>?) {
        this.liveExams = liveExams as List<DorteVoType>?
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onClickItems: OnDorteVoTypeClickListener) {
        this.listener = onClickItems
    }

    override fun getItemCount(): Int {
        return liveExams?.size ?: 0
    }

    override fun onBindViewHolder(holder: DorteVoTypeAdapter.DorteVoTypeViewHolder, position: Int) {
        bindItem(holder, position)
    }


}
