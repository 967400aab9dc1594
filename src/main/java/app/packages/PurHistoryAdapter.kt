/*
 * Shows purchase-history entries in a RecyclerView through data binding and forwards a tapped
 * row's entry to an optional lambda. The list is a nullable reference replaced by setItems and
 * read by getItemCount and bind. The click handler looks the entry up by adapterPosition at tap
 * time rather than using the position captured at bind. getOrNull turns a stale index, or
 * NO_POSITION (-1), into null instead of throwing.
 */
package app.packages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PurchaseHistoryBinding
import app.nav.LayoutIds
import com.melnovia.tanim.melnovia.model.packages.PurHistoryInfo
import listeners.ExamSelectionListener

class PurHistoryAdapter : RecyclerView.Adapter<PurHistoryAdapter.PurHistoryViewHolder>() {

    private var items: List<PurHistoryInfo>? = null
    lateinit var onItemClickListener: ExamSelectionListener

    private fun PurHistoryViewHolder.bind(position:Int){
        // 13 is the data binding variable id of the item
        binding.setVariable(13, items?.get(position))
        binding.root.setOnClickListener {
            // A tap before setOnItemClickListener has run is ignored instead of throwing on the
            // unset lateinit field.
            if (::onItemClickListener.isInitialized) {
                onItemClickListener.onSelected(items?.getOrNull(adapterPosition))
            }
        }
        // Applies the item now rather than on the next frame, so a recycled row never briefly
        // shows the previous entry.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurHistoryViewHolder =
            PurHistoryViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            LayoutIds.purchaseHistoryItem,
                            parent,
                            false)
            )

    fun setItems(items: List<PurHistoryInfo>?) {
        this.items = items
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: PurHistoryViewHolder, position: Int) {
        holder.bind(position)
    }

    class PurHistoryViewHolder(val binding: PurchaseHistoryBinding): RecyclerView.ViewHolder(binding.root)

    /** The history screen passes a lambda: it is wrapped as the click listener. */
    fun setOnItemClickListener(listener: (PurHistoryInfo?) -> Unit) {
        onItemClickListener = object : ExamSelectionListener {
            // Casts the untyped item back to PurHistoryInfo?, and the null from an out-of-range
            // position passes through unchanged.
            override fun onSelected(item: Any?) = listener(item as PurHistoryInfo?)
        }
    }

}
