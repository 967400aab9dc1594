/*
 * Shows one row per category of a result breakdown. Each row has raw counts, the mark to two
 * decimals and three whole-number percentages of the category total. setItems replaces the whole
 * list and rebinds every row.
 */
package com.melnovia.tanim.melnovia.exam

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.TextGroupBinding
import app.nav.LayoutIds

import com.melnovia.tanim.melnovia.model.result.ResultBreakDown

import kotlin.math.max

class ResultBreakDownAdapter : RecyclerView.Adapter<ResultBreakDownAdapter.ViewHolder>() {

    private var items: List<ResultBreakDown>? = null

    class ViewHolder(viewItem: TextGroupBinding) : RecyclerView.ViewHolder(viewItem.root) {

        private var binding: TextGroupBinding = viewItem

        val viewBinding: TextGroupBinding = viewItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = DataBindingUtil.inflate<TextGroupBinding>(
                LayoutInflater.from(parent.context), LayoutIds.textGroup, parent, false
        )
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items?.get(position)
        val b = holder.viewBinding

        b.textOne.text = item?.categoryName
        b.textSix.text = "%s".format(item?.total)
        b.textTwo.text = "%s".format(item?.correct)
        b.textSeven.text = "%s".format(item?.wrong)
        b.textFour.text = "%.2f".format(item?.mark)

        // The percentages are Double and truncated by toInt, so correct 7 of total 9 gives 77.77
        // and shows 77%.
        val correctGain = item?.correct!! * 100.0 / item.total
        b.textThree.text = "%d%%".format(correctGain.toInt())
        val unCorrectGain = item.wrong * 100.0 / item.total
        b.textEight.text = "%d%%".format(unCorrectGain.toInt())
        val currentGain = item.mark * 100.0 / item.total
        // A negative mark is clamped to 0%: mark -1.5 of total 10 gives -15 and shows 0%.
        b.textFive.text = "%d%%".format(max(currentGain.toInt(), 0))
    }

    fun setItems(list: List<ResultBreakDown>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Reports zero rows until setItems has been called, so no row binds against a null list.
        return items?.size ?: 0
    }
}
