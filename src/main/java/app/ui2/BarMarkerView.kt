/*
 * Shows a popup over a highlighted bar of an MPAndroidChart chart. refreshContent fills a date
 * label and a value label from the highlighted entry and its data set, then lets the base class
 * lay the view out again. getOffset places the popup centered horizontally and directly above the
 * touch point.
 */
package app.ui2

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import app.nav.LayoutIds
import app.nav.ResourceIds
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class BarMarkerView(context: Context) : MarkerView(context, LayoutIds.barMarker) {

    private var offset: MPPointF? = null
    private val dateLabel: TextView
    private val valueLabel: TextView

    init {
        findViewById<View>(ResourceIds.markerContainer)
        dateLabel = findViewById<TextView>(ResourceIds.markerDate)
        valueLabel = findViewById<TextView>(ResourceIds.markerValue)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        super.draw(canvas, posX, posY)
        getOffsetForDrawingAtPoint(posX, posY)
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // The cast requires every data set in this chart to be a BarDataSet; any other type throws
        // ClassCastException here.
        val dataSet = chartView.data.getDataSetByIndex(highlight.getDataSetIndex()) as BarDataSet
        dateLabel.text = String.format("%s", e.getData())
        // toInt truncates toward zero, so a data set labelled "Steps" with y 42.7 shows "Steps:
        // 42".
        valueLabel.text = String.format("%s: %s", dataSet.getLabel(), e.getY().toInt())
        super.refreshContent(e, highlight)
    }

    /**
     * The offset is computed on the first call and cached, so it keeps the width and height from
     * that moment even if the marker is resized later.
     */
    override fun getOffset(): MPPointF {
        if (offset == null) {
            offset = MPPointF(-(width / 2.0f), -height.toFloat())
        }
        return offset!!
    }
}
