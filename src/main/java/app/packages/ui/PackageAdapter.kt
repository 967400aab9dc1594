/*
 * Shows a list of packages split into sections. submitPackages flattens the packages into one
 * items list, inserting a packageType string header before each run of packages that share a type.
 * getItemViewType tells rows apart by element class, and onCreateViewHolder and onBindViewHolder
 * branch on that value to inflate and fill either a package row or a header row. Clicking a
 * package row passes its PackageInfo to onItemClickListener. setClickListener must set that
 * listener before the first click, because the field is lateinit.
 */
package app.packages.ui

import app.BR
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melnovia.tanim.melnovia.model.packages.PackageInfo
import com.melnovia.tanim.melnovia.utils.QuizUtils
import app.databinding.PackageBinding
import app.databinding.StatusBinding
import extensions.hide
import extensions.show
import app.header.HeaderViewHolder
import listeners.ExamSelectionListener
import app.nav.ColorIds
import app.nav.LayoutIds

class PackageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var packages: List<PackageInfo>? = null
    /**
     * Holds the rows in display order: String elements are section headers and PackageInfo
     * elements are package rows. Every position lookup in the adapter reads this list.
     */
    private var items: MutableList<Any> = mutableListOf()
    lateinit var onItemClickListener: ExamSelectionListener

    /**
     * Casts the element at position to PackageInfo, so only package rows can use this; a header
     * position here would throw ClassCastException.
     */
    private fun onItemClick(view: View?, position: Int) {
        onItemClickListener.onPackageSelected(items[position] as PackageInfo)
    }

    /**
     * Builds a fresh list and swaps it in at the end, so items is never half-built; a null input
     * leaves the current items unchanged.
     */
    fun groupPackages(packages: MutableList<PackageInfo>?) {
        if (packages == null) return

        val data: MutableList<Any> = mutableListOf()

        var previousCampaignName: String? = null

        // Example: types A, A, B, null, B, A give "A", p1, p2, "B", p3, p4, p5, "A", p6. A null
        // type adds no header and does not reset the last name, so p4 sits under B and p5 gets no
        // new header. A type that returns after another one gets a second header.
        for (pkg in packages) {
            // যদি ক্যাম্পেইনের নাম আগেরটির থেকে আলাদা হয়, তাহলে একটি শিরোনাম (Header) যোগ করা হবে।
            if (pkg.packageType != previousCampaignName && pkg.packageType != null) {
                data.add(pkg.packageType!!)
                previousCampaignName = pkg.packageType
            }
            data.add(pkg)
        }
        this.items = data
    }

    fun submitPackages(packages: MutableList<PackageInfo>?) {
        this.packages = packages
        groupPackages(packages)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only the element's class decides the type, so any element that is not a PackageInfo is typed
     * as a header.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PackageInfo -> 0 // প্রোগ্রামের জন্য View Type 0
            else -> 4 // শিরোনামের জন্য View Type 4
        }
    }

    class PackageViewHolder(var binding: PackageBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) { // প্রোগ্রাম আইটেম বাইন্ড করুন
            val holder1 = viewHolder as PackageViewHolder
            val item = items[position] as PackageInfo
            // executePendingBindings right after setVariable applies the data immediately, so the
            // row is filled before it is measured rather than on a later frame.
            holder1.binding.setVariable(13, item)
            holder1.binding.executePendingBindings()
            // Combines the strike-through flag with or, which keeps the other paint flags already
            // set on featuresText.
            holder1.binding.featuresText?.paintFlags =
                holder1.binding.featuresText?.paintFlags?.or(
                    Paint.STRIKE_THRU_TEXT_FLAG
                )!!
            holder1.binding.rootLayout.setOnClickListener { view: View? ->
                onItemClick(
                    view,
                    position
                )
            }

            // A tag shows both tvTag and viewTagGatis. A null or empty tag hides both, so a
            // recycled row does not keep the previous item's tag.
            if (item.tag != null && !item.tag.isNullOrEmpty()) {
                holder1.binding.tvTag.show()
                holder1.binding.viewTagGatis.show()
                holder1.binding.tvTag.text = item.tag
                val colorEmpty = item.tagColor.isNullOrEmpty()
                if (!colorEmpty) {
                    // A non-empty tagColor is parsed with Color.parseColor for both backgrounds,
                    // and this throws IllegalArgumentException for a string it cannot read. The
                    // text color resource comes from QuizUtils.getTextColorForHex for the same
                    // string.
                    holder1.binding.tvTag.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(item.tagColor))
                    holder1.binding.tvTag.setTextColor(
                        ContextCompat.getColor(
                            holder1.binding.tvTag.context,
                            QuizUtils.getTextColorForHex(item.tagColor)
                        )
                    )
                    holder1.binding.viewTagGatis.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(item.tagColor))
                } else {
                    // Without a tagColor, both views fall back to the ColorIds.tagBackground tint
                    // and the ColorIds.tagText color, which replaces any tint left over from a
                    // recycled row.
                    holder1.binding.tvTag.backgroundTintList = ContextCompat.getColorStateList(
                        holder1.binding.tvTag.context,
                        ColorIds.tagBackground
                    )
                    holder1.binding.viewTagGatis.backgroundTintList = ContextCompat.getColorStateList(
                        holder1.binding.tvTag.context,
                        ColorIds.tagBackground
                    )
                    holder1.binding.tvTag.setTextColor(
                        ContextCompat.getColor(
                            holder1.binding.tvTag.context,
                            ColorIds.tagText
                        )
                    )
                }
            } else {
                holder1.binding.tvTag.hide()
                holder1.binding.viewTagGatis.hide()
            }
        } else { // শিরোনাম আইটেম বাইন্ড করুন
            // Header rows use the status layout. Its badge is hidden on every bind and headerText
            // takes the element cast to String, so a header element must be a String.
            val holder1 = viewHolder as HeaderViewHolder
            (holder1.binding as StatusBinding).badge.hide()
            holder1.binding.setVariable(BR.headerText, items[position] as String)
            holder1.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Must match getItemViewType: 0 inflates the package layout, and every other value gets
        // the header layout.
        return if (viewType == 0) {
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    LayoutIds.item_package2,
                    parent,
                    false
                ) as PackageBinding
            PackageViewHolder(binding)
        } else {
            val binding2 =
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    LayoutIds.headerItem,
                    parent,
                    false
                ) as StatusBinding
            HeaderViewHolder(binding2)
        }
    }

    /** The packages screen passes a lambda: it is wrapped as the listener onItemClick calls. */
    fun setClickListener(listener: (PackageInfo?) -> Unit) {
        // onPackageSelected takes Any?, so the argument is cast back to PackageInfo? before the
        // lambda gets it; calling this again replaces the previous listener.
        onItemClickListener = object : ExamSelectionListener {
            override fun onPackageSelected(item: Any?) = listener(item as PackageInfo?)
        }
    }
}
