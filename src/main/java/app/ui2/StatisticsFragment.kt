/*
 * Shows a statistics dashboard with a summary card, a daily line chart and a per-category bar
 * chart. onViewCreated reads an exam type id and a StatConfig from the arguments, passes the
 * category to the view model, and uses the config to show or hide cards and the period button. The
 * period-days LiveData drives each fetch. Separate observers then render the overview, daily,
 * category and date-label results, and each one hides its progress view once the resource is no
 * longer loading. Chart styling runs at the end of onViewCreated, and data is bound later by the
 * observers.
 */
package app.ui2

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.DashboardBinding
import app.di.FragmentInjector
import app.nav.ColorIds
import app.nav.LayoutIds
import app.nav.MenuRes
import status.StatusUtils
import app.ui.ViewVisibility
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.model.stat.Stat
import com.melnovia.tanim.melnovia.model.stat.StatAllResultResponse
import com.melnovia.tanim.melnovia.model.stat.StatCategoryResultsResponse
import com.melnovia.tanim.melnovia.model.stat.StatDailyResultsResponse
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

class StatisticsFragment :
    ScopedBaseFragment<DashboardBinding, StatViewModel>(),
    DateRangeDialog.OnRangeSelectedListener {

    /**
     * Stays -1 when the argument is missing, and is passed to setSelectedCategory unchanged.
     */
    private var examTypeId = -1


    /**
     * Null only until onViewCreated, which substitutes a default StatConfig when the arguments
     * carry none.
     */
    private var config: StatConfig? = null

    override fun getLayoutId(): Int
        = LayoutIds.statistics

    override fun getBindingVariable(): Int
        = 23

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectStatistics(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.statistics, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Styles the line chart once: legend above and right of the plot, only the left axis with grid
     * lines, x labels at the bottom, and a LineMarkerView popup for highlighted points.
     */
    private fun setupDailyChart() = with(viewDataBinding.lineChart) {
        legend.apply {
            // set chart legend label shape
            setForm(Legend.LegendForm.SQUARE)

            setWordWrapEnabled(true)
            setEnabled(true)

            setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)

            // set horizontal alignment
            setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)

            // set arrangement
            setOrientation(Legend.LegendOrientation.HORIZONTAL)

            // set font color
            setTextColor(ContextCompat.getColor(requireContext(), ColorIds.chartText))

            // Keeps the legend outside the plot area so it never covers lines.
            setDrawInside(false)
        }


        with(xAxis) {
            setDrawAxisLine(true)
        }

        axisRight.setDrawGridLines(false)
        axisLeft.setDrawGridLines(true)
        with(xAxis) {
            setDrawGridLines(false)
        }

        axisRight.setEnabled(false)


        xAxis.apply {
            // A granularity of 1 keeps x labels on whole indices, so the IndexAxisValueFormatter
            // set in showXAxisLabels maps each position to one date label.
            setGranularity(1f)

            setCenterAxisLabels(false)
        }

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        // The marker needs the chart reference to place its popup relative to the highlighted
        // entry.
        val mv = LineMarkerView(requireContext())
        mv.setChartView(this@with)
        setMarker(mv)

        description = null

        axisLeft.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.chartText))
        xAxis.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.chartText))
        invalidate()
    }

    /**
     * Styles the bar chart; centred x labels suit groupBars, which places each group between two
     * whole x positions.
     */
    private fun setupBarChart() = with(viewDataBinding.barChart) {
        val l = legend
        l.setForm(Legend.LegendForm.SQUARE)

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)

        // set horizontal alignment
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)

        // set arrangement
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL)

        // set font color
        l.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.chartText))

        l.setDrawInside(false)

        xAxis.apply {
            setGranularity(1f)
            setCenterAxisLabels(true)
        }

        axisLeft.apply {
            setGranularity(1f)
            setDrawGridLines(false)
            // Leaves 30 percent headroom above the tallest bar for the values drawn above bars,
            // and pins the bottom at zero.
            setSpaceTop(30f)
            setAxisMinimum(0f)
        }
        axisRight.setEnabled(false)
        xAxis.setDrawLabels(true)
        description = null
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawAxisLine(true)
        axisRight.setDrawGridLines(false)
        axisLeft.setDrawGridLines(true)
        xAxis.setDrawGridLines(false)
        setDrawBarShadow(false)
        setDrawValueAboveBar(true)
        // MPAndroidChart draws value texts only while fewer than 50 entries are visible.
        setMaxVisibleValueCount(50)
        setPinchZoom(false)
        setDrawGridBackground(false)

        axisLeft.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.chartText))

        // set the color of the x-axis labels
        xAxis.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.chartText))

        val markerView = BarMarkerView(requireContext())
        markerView.setChartView(this)
        setMarker(markerView)
        invalidate()
    }

    /**
     * Callback from DateRangeDialog; updating the period reaches the period observer, which
     * relabels the button and fetches again.
     */
    override fun onRangeSelected(days: Int) {
        viewModel.updatePeriod(days)
    }

    /**
     * The dialog is created only when the period LiveData already holds a value, so until then a
     * tap does nothing.
     */
    fun showConfigDialog() {
        val dialog =
            this@StatisticsFragment.viewModel.getPeriodDays().value?.let {
                DateRangeDialog(
                    requireContext(),
                    it
                )
            }
        dialog?.setListener(this)

        dialog?.show()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Returns before any view is configured when the fragment has no activity.
        if (activity == null) return

        if (arguments != null) {
            arguments?.apply {
                examTypeId = getInt("EXAM_TYPE_ID", -1)

                // The nullable cast lets a missing key fall through to the default config below.
                config = getSerializable("CONFIGURATION") as StatConfig?
            }
        }

        viewModel.setSelectedCategory(examTypeId)

        // From here config is never null, so the null checks below always pass and only the
        // StatConfig flags decide.
        if (config == null) {
            config = StatConfig()
        }


        viewDataBinding.firstCard.also {
            it.visibility = if (config != null && config!!.showFirstCard()) View.VISIBLE else View.GONE
        }
        viewDataBinding.thirdCard.also {
            it.visibility = if (config != null && config?.showThirdCard()!!) View.VISIBLE else View.GONE
        }
        viewDataBinding.secondCard.also {
            it.visibility = if (config != null && config?.showSecondCard()!!) View.VISIBLE else View.GONE
        }

        // True only when the config says the period cannot be changed.
        val isStatPeriodFixed = !(config == null || config!!.canChangePeriod())
        viewDataBinding.lowText.visibility =
            View.VISIBLE

        viewDataBinding.filterButton.apply {
            // A fixed period hides the button but keeps its layout space, and it forces the
            // period, which triggers the fetch through the observer.
            if (isStatPeriodFixed) {
                visibility = View.INVISIBLE
                config?.let {
                    val days = it.fixedPeriodDays()
                    viewModel.updatePeriod(days)
                }
            } else visibility = View.VISIBLE
        }

        // -1 shows the lifetime label and any other value shows a day count, for example 30 gives
        // "30 দিন". A non-null value then resizes the x axis and fetches stats for that period.
        viewModel.getPeriodDays().observe(viewLifecycleOwner) { days ->
            viewDataBinding.filterButton.text = if (days == null || days != -1)
                String.format("%s দিন", days)
            else String.format("লাইফ টাইম")

            days?.let {
                applyXAxisLabelCount(it)
                viewModel.fetchStats(it)
            }
        }

        viewDataBinding.filterButton.setOnClickListener {
            showConfigDialog()
        }

        // Pull-to-refresh reloads the stats. The spinner is stopped in showAllStatProgress once
        // the overview stops loading.
        viewDataBinding.refreshLayout.setOnRefreshListener {
            viewModel.reloadStats()
        }

        viewModel.getOverview().observe(viewLifecycleOwner) { showAllStatProgress(it) }
        viewModel.getDaily().observe(viewLifecycleOwner) { showDailyStat(it) }
        viewModel.getCategory().observe(viewLifecycleOwner) { showCategoryStat(it) }
        viewModel.getDateLabels().observe(viewLifecycleOwner) { showXAxisLabels(it) }

        setupBarChart()
        setupDailyChart()
    }

    /**
     * The second setLabelCount overrides the first, so about 6 labels are shown; the axis runs
     * from 0 to the day count, for example 0..30 for 30 days.
     */
    private fun applyXAxisLabelCount(labelCount: Int) {
        with(viewDataBinding.lineChart.xAxis) {
            setLabelCount(labelCount)
            setAxisMinimum(0f)
            setLabelCount(6)
            setAxisMaximum(labelCount.toFloat())
        }
    }

    /**
     * While loading, turns on both the swipe spinner and the summary progress. Any other state,
     * null included, stops both, and only a successful response with success == true updates the
     * summary.
     */
    private fun showAllStatProgress(resource: Resource<*>?) {
        val status = resource?.status
        if (status != null && StatusUtils.isLoading(status)) {
            viewDataBinding.refreshLayout.setRefreshing(true)
            ViewVisibility.show(viewDataBinding.fifthProgress)
        } else {
            viewDataBinding.refreshLayout.setRefreshing(false)
            if (resource != null && status != null && StatusUtils.isSuccess(status)) {
                // The data is cast because Resource is star-projected; a mismatched type would
                // throw here.
                if ((resource.data as StatAllResultResponse?)?.success == true)
                    bindStatSummary((resource.data as StatAllResultResponse).stat)

            }
            ViewVisibility.hide(viewDataBinding.fifthProgress)
        }
    }

    private fun showDailyStat(resource: Resource<*>?) {
        val status = resource?.status
        if (status != null && StatusUtils.isLoading(status)) {
            ViewVisibility.show(viewDataBinding.fourthProgress)
        } else {
            if (resource != null && status != null && StatusUtils.isSuccess(status)) {
                (resource.data as StatDailyResultsResponse?)?.let {
                    // Requires a successful response, an attached fragment and at least one daily
                    // entry; otherwise the chart keeps its previous data.
                    if (it.success == true && isAttachedToActivity
                        && it.dailyStat != null
                        && it.dailyStat.size > 0
                        && isAttachedToActivity
                    ) {
                        // Falls back to 30 days when the period has no value yet.
                        val days: Int = this@StatisticsFragment.viewModel.getPeriodDays().value ?: 30
                        val lineData = StatChartBuilder.buildDailyChart(
                            it.dailyStat,
                            days
                        )
                        viewDataBinding.lineChart.data = lineData
                        // Highlighting is enabled on the new data so taps can show the line
                        // marker.
                        lineData.setHighlightEnabled(true)
                        viewDataBinding.lineChart.invalidate()
                    }
                }
            }
            ViewVisibility.hide(viewDataBinding.fourthProgress)
        }
    }

    /**
     * Follows the same pattern as showDailyStat but feeds the bar chart, and it does not require
     * non-empty data.
     */
    private fun showCategoryStat(resource: Resource<*>?) {
        val status = resource?.status
        if (status != null && StatusUtils.isLoading(status)) {
            ViewVisibility.show(viewDataBinding.sixthProgress)
        } else {

            if (resource != null && status != null && StatusUtils.isSuccess(status)) {
                (resource.data as StatCategoryResultsResponse?)?.let {
                    if (it.success == true && isAttachedToActivity) {
                        bindCategoryChart(it)
                    }
                }
            }
            ViewVisibility.hide(viewDataBinding.sixthProgress)
        }
    }

    /**
     * Replaces the x formatter so index i on the line chart shows labels[i].
     */
    private fun showXAxisLabels(labels: List<String>) {
        if (isAttachedToActivity) {
            with(viewDataBinding.lineChart) {
                xAxis.setValueFormatter(IndexAxisValueFormatter(labels))

                invalidate()
            }
        }
    }

    /**
     * Ratios are truncated for the progress bars, so 72.8 shows as 72, while the texts keep one
     * decimal, as in "18 (72.8%)". A null stat resets the counts and bars to 0 but leaves the
     * three percentage texts as they were.
     */
    private fun bindStatSummary(stat: Stat?) {
        if (stat != null && isAttachedToActivity) {
            with(viewDataBinding) {
                openText.text = String.format("%s", stat.exam)
                closeText.text = String.format("%s", stat.passed)
                volumeText.text = String.format("%s", stat.total)

                circleProgress.setProgress(stat.ratioMark.toInt())

                linearProgress.setProgress(stat.ratioCorrect.toInt())
                thirdLinearProgress.setProgress(stat.ratioWrong.toInt())
                secondLinearProgress.setProgress(stat.ratioUnknon.toInt())

                trendText.text = String.format("%s (%.1f%%)", stat.correct, stat.ratioCorrect)
                noteText.text = String.format("%s (%.1f%%)", stat.wrong, stat.ratioWrong)
                periodText.text = String.format("%s (%.1f%%)", stat.unanswer, stat.ratioUnknon)
            }
        } else if (stat == null && isAttachedToActivity) {
            val nullText = 0
            with(viewDataBinding) {
                openText.text = String.format("%s", nullText)
                closeText.text = String.format("%s", nullText)
                volumeText.text = String.format("%s", nullText)

                circleProgress.setProgress(0)
                linearProgress.setProgress(0)
                thirdLinearProgress.setProgress(0)
                secondLinearProgress.setProgress(0)
            }
        }
    }

    /**
     * Builds the bar data and category labels, then sizes the axis to one unit per category, for
     * example 0..4 for four categories.
     */
    private fun bindCategoryChart(response: StatCategoryResultsResponse?) {
        response ?: return
        viewDataBinding.barChart.data =
            StatChartBuilder.buildCategoryChart(response)
        viewDataBinding.barChart.xAxis.setValueFormatter(
            IndexAxisValueFormatter(StatChartBuilder.getCategorySigns(response))
        )
        viewDataBinding.barChart.xAxis.setAxisMinimum(0f)

        viewDataBinding.barChart.xAxis.setLabelCount(response.categoryResult.size)
        viewDataBinding.barChart.xAxis.setAxisMaximum(response.categoryResult.size.toFloat())

        viewDataBinding.barChart.notifyDataSetChanged()
        viewDataBinding.barChart.invalidate()

        // The bar width can be set only after data is assigned, because barData comes from the
        // data, and it must precede groupBars, which uses it.
        viewDataBinding.barChart.barData.setBarWidth(0.2f)

        // Each group spans data-set count × (0.2 + 0.03) + 0.25 x units, so three data sets take
        // 0.94 of each unit, starting at x = 0.
        viewDataBinding.barChart.groupBars(0f, 0.25f, 0.03f)

        with(viewDataBinding.barChart) {
            // Zooms 1.2× horizontally around the origin, with no vertical scaling.
            zoom(1.2f, 1f, 0f, 0f)

            invalidate()
        }
    }
}
