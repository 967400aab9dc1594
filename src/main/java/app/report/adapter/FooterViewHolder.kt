package app.report.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The footer row of QuestionAdapter (the empty footer_item layout). It is not bound; it only shows
 * its inflated layout. ReportListAdapter uses its own nested FooterViewHolder for the load-more row.
 */
class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
