/*
 * Shows PackageInfo rows in a RecyclerView through data binding and sends two kinds of tap to
 * lambdas supplied by the caller. The list is a nullable reference set by setItems and read by
 * getItemCount and bind. Each bound row wires its purchase button to the item-click listener and
 * its root view to the details listener. Both receive the item at the position captured when the
 * row was bound. Both listeners are lateinit, so both setters must run before any row is tapped,
 * or Kotlin throws UninitializedPropertyAccessException.
 */
package app.packages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PackageItemBinding
import app.nav.LayoutIds
import com.melnovia.tanim.melnovia.model.packages.PackageInfo
import listeners.ExamSelectionListener

/**
 * Adapter for the list of packages
 */
class PackageListAdapter : RecyclerView.Adapter<PackageListAdapter.PackageViewHolder>() {

    /**
     * Null means no data yet, and getItemCount then reports 0 rows.
     */
    private var items: List<PackageInfo>? = null
    lateinit var onItemClickListener: ExamSelectionListener
    lateinit var onItemDetailsListener: ExamSelectionListener

    private fun handleItemClick(position: Int, v: View) {
        onItemClickListener.onSelected(items?.get(position))
    }

    private fun handleDetailsClick(position: Int, v: View) {
        onItemDetailsListener.onSelected(items?.get(position))
    }

    private fun PackageViewHolder.bind(position:Int){
        // 13 is the data binding variable id of the item
        binding.setVariable(13, items?.get(position))
        // Applies the new item now rather than on the next frame, so a recycled row never briefly
        // shows the previous item's values.
        binding.executePendingBindings()
        binding.purchaseButton.setOnClickListener { this@PackageListAdapter.handleItemClick(position, it) }
        binding.root.setOnClickListener { this@PackageListAdapter.handleDetailsClick(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder =
            PackageViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            LayoutIds.packageItem,
                            parent,
                            false)
            )

    /**
     * Only swaps the reference and calls no notify method; rows read the new list the next time
     * the RecyclerView counts or binds them.
     */
    fun setItems(items: List<PackageInfo>?) {
        this.items = items
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        holder.bind(position)
    }

    class PackageViewHolder(val binding: PackageItemBinding): RecyclerView.ViewHolder(binding.root)

    /** The list screen passes lambdas: each is wrapped as the listener its click calls. */
    fun setOnItemClickListener(listener: (PackageInfo?) -> Unit) {
        /**
         * Casts the untyped item back to PackageInfo?, and a null item passes through as null.
         */
        onItemClickListener = object : ExamSelectionListener {
            override fun onSelected(item: Any?) = listener(item as PackageInfo?)
        }
    }

    fun setOnItemDetailsListener(listener: (PackageInfo?) -> Unit) {
        onItemDetailsListener = object : ExamSelectionListener {
            override fun onSelected(item: Any?) = listener(item as PackageInfo?)
        }
    }

}
