/*
 * Shows a fixed list of strings as single-choice rows and remembers one selected index. A tap
 * stores the row's position, rebinds the rows so only that row is checked, and then passes the
 * index to the listener. setSelectedPosition can also be called directly; it redraws the rows but
 * does not call the listener.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A single-choice list of strings; a tap selects the row and reports its index.
 */
class StringListAdapter(private val items: List<String>) :
    RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {

    /**
     * -1 matches no row, so nothing is checked until a selection is made.
     */
    private var selectedPosition = -1
    private var onItemSelected: ((Int?) -> Unit)? = null

    class StringViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        /**
         * Rebinds every row so the row that was checked before is cleared.
         */
        notifyDataSetChanged()
    }

    fun setOnItemSelectedListener(listener: (Int?) -> Unit) {
        onItemSelected = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
        return StringViewHolder(view)
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        holder.textView.text = items[position]
        holder.textView.isChecked = position == selectedPosition
        holder.textView.setOnClickListener {
            // Read when the tap happens, not captured from position, because the row may have
            // moved since it was bound; NO_POSITION during removal or layout ignores the tap.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                setSelectedPosition(index)
                onItemSelected?.invoke(index)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
