package app.ui2

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import app.nav.LayoutIds
import app.nav.ResourceIds
import l6.g_2
import m6.b_2
import m6.j_2

class BarMarkerView(context: Context) : g_2(context, LayoutIds.barMarker) {

    private var offset: u6.c_2? = null
    private val dateLabel: TextView
    private val valueLabel: TextView

    init {
        findViewById<View>(ResourceIds.markerContainer)
        dateLabel = findViewById(ResourceIds.markerDate)
        valueLabel = findViewById(ResourceIds.markerValue)
    }

    override fun a(canvas: Canvas, posX: Float, posY: Float) {
        super.a(canvas, posX, posY)
        c(posX, posY)
    }

    override fun b(e: j_2, highlight: o6.c_2) {
        val dataSet = chartView.data.d(highlight.c()) as b_2
        dateLabel.text = String.format("%s", e.a())
        valueLabel.text = String.format("%s: %s", dataSet.D(), e.c().toInt())
        super.b(e, highlight)
    }

    override fun getOffset(): u6.c_2 {
        if (offset == null) {
            offset = u6.c_2(-(width / 2.0f), -height.toFloat())
        }
        return offset!!
    }
}
