package app.ui2

import android.content.Context
import android.widget.TextView
import app.nav.LayoutIds
import app.nav.ResourceIds
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * The daily line chart's marker: the highlighted set's label and value above the point (the same
 * layout as BarMarkerView; daily entries carry no date, so the date line stays empty).
 */
class LineMarkerView(context: Context) : MarkerView(context, LayoutIds.barMarker) {

    private var offset: MPPointF? = null
    private val dateLabel: TextView = findViewById<TextView>(ResourceIds.markerDate)
    private val valueLabel: TextView = findViewById<TextView>(ResourceIds.markerValue)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val dataSet = chartView.data.getDataSetByIndex(highlight.getDataSetIndex())
        dateLabel.text = if (e.getData() != null) String.format("%s", e.getData()) else ""
        valueLabel.text = String.format("%s: %s", dataSet.getLabel(), e.getY().toInt())
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        if (offset == null) {
            offset = MPPointF(-(width / 2.0f), -height.toFloat())
        }
        return offset!!
    }
}
