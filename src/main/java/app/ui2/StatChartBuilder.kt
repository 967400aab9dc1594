/*
 * Turns stat responses into MPAndroidChart data. buildCategoryChart gives each category result one
 * x slot with total, correct and wrong bars. buildDailyChart puts the last dayCount calendar days
 * on x slots 0 to dayCount-1 and places each day's stat there as three line series. Both builders
 * colour their series from ColorIds through the App context's resources and turn value labels off.
 * getCategorySigns keeps the category order, so sign i belongs to bar slot i.
 */
package app.ui2

import android.graphics.Color
import android.text.format.DateFormat

import com.melnovia.tanim.melnovia.App
import com.melnovia.tanim.melnovia.model.stat.DailyStat
import com.melnovia.tanim.melnovia.model.stat.StatCategoryResultsResponse

import app.nav.ColorIds

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import java.util.ArrayList
import java.util.Calendar

object StatChartBuilder {

    /**
     * Category i gets x = i in all three sets, so the three bars for one category share an x
     * position. Each entry carries the category name as its data, and each count passes through
     * toInt() before it becomes a float height. An empty categoryResult yields three empty sets.
     */
    fun buildCategoryChart(response: StatCategoryResultsResponse): BarData {
        val categoryResults = response.categoryResult

        val entriesTotal = ArrayList<BarEntry>()
        val entriesCorrect = ArrayList<BarEntry>()
        val entriesWrong = ArrayList<BarEntry>()
        val labels = ArrayList<String>()

        for (i in categoryResults.indices) {
            val x = i.toFloat()
            entriesTotal.add(BarEntry(x, categoryResults[i].total.toInt().toFloat(), categoryResults[i].name))
            entriesCorrect.add(BarEntry(x, categoryResults[i].correct.toInt().toFloat(), categoryResults[i].name))
            entriesWrong.add(BarEntry(x, categoryResults[i].wrong.toInt().toFloat(), categoryResults[i].name))
        }

        val setTotal = BarDataSet(entriesTotal, "সর্বমোট")
        setTotal.setColor(App.getContext().resources.getColor(ColorIds.totalColor))
        setTotal.setDrawValues(false)
        val setCorrect = BarDataSet(entriesCorrect, "সঠিক")
        setCorrect.setColor(App.getContext().resources.getColor(ColorIds.correctColor))
        setCorrect.setDrawValues(false)
        val setWrong = BarDataSet(entriesWrong, "ভুল")
        setWrong.setColor(App.getContext().resources.getColor(ColorIds.wrongColor))
        setWrong.setDrawValues(false)

        // The order total, correct, wrong fixes the dataset indices 0, 1 and 2 in the returned
        // BarData.
        val dataSets = ArrayList<BarDataSet>()
        dataSets.add(setTotal)
        dataSets.add(setCorrect)
        dataSets.add(setWrong)

        return BarData(dataSets)
    }

    /**
     * Expects allData ordered newest first: currentIndex starts at the last, oldest stat and moves
     * toward index 0 as the day slots advance from oldest to today. Slot i stands for today minus
     * (dayCount - 1 - i) days, so with dayCount 3 on the 10th, slots 0, 1 and 2 are the 8th, 9th
     * and 10th. A day with no matching stat, or with a total of 0, gets no entry, so the lines
     * skip that slot instead of dropping to zero.
     */
    fun buildDailyChart(allData: List<DailyStat>, dayCount: Int): LineData {
        val dataTotal = ArrayList<Entry>()
        val dataCorrect = ArrayList<Entry>()
        val dataWrong = ArrayList<Entry>()

        var currentIndex = allData.size - 1

        // Walks every stat's timestamp from the newest to the oldest; the calendars are not kept
        var tempIndex = allData.size - 1
        while (tempIndex >= 0) {
            val nextIndex = tempIndex - 1
            val tempCal = Calendar.getInstance()
            tempCal.setTimeInMillis(allData[tempIndex].date * 1000L)
            if (nextIndex < 0) {
                break
            }
            tempIndex = nextIndex
        }

        for (i in 0..<dayCount) {
            try {
                val calDay = Calendar.getInstance()
                // Only the date of calDay moves back and it keeps the current time of day, which
                // is why the sync loop below compares day of year instead of stopping on the raw
                // time.
                calDay.add(Calendar.DAY_OF_YEAR, -dayCount + i + 1)
                val current = Calendar.getInstance()

                // Safe current indexing
                if (currentIndex < allData.size && currentIndex >= 0) {
                    current.setTimeInMillis(allData[currentIndex].date * 1000L)
                }

                // Sync pointer
                while (current.getTimeInMillis() < calDay.getTimeInMillis() && currentIndex >= 0) {
                    if (calDay.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR)) {
                        break
                    }
                    currentIndex--
                    if (currentIndex >= 0) {
                        current.setTimeInMillis(allData[currentIndex].date * 1000L)
                    }
                }

                // The label comes from the stat's date, not the slot's, and is only used when the
                // two dates match.
                val label = DateFormat.format("dd-MMM-yy", current.getTime())
                val isSameYear = calDay.get(Calendar.YEAR) == current.get(Calendar.YEAR)
                val isSameMonth = calDay.get(Calendar.MONTH) == current.get(Calendar.MONTH)
                val isSameDay = calDay.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH)

                // A matched stat is consumed even when its total is 0, so the next slot starts
                // from the following, newer stat.
                if (isSameYear && isSameMonth && isSameDay && currentIndex >= 0) {
                    if (allData[currentIndex].total.toInt() > 0) {
                        val xValue = i.toFloat()

                        // Add Day Label Col 0
                        val min = Entry(xValue, allData[currentIndex].total.toInt().toFloat())
                        // Only the total entry carries the date label as its data; the correct and
                        // wrong entries at the same x carry none.
                        min.setData(label)
                        dataTotal.add(min)

                        // Add Day Correct Col 1
                        dataCorrect.add(Entry(xValue, allData[currentIndex].correct.toInt().toFloat()))

                        // Add Day Wrong Col 2
                        dataWrong.add(Entry(xValue, allData[currentIndex].wrong.toInt().toFloat()))
                    }
                    currentIndex--
                }
            } catch (e: Exception) {
                break
            }
        }

        // Line width and circle radius shrink as the period grows: dayCount 30 gives width 1.47
        // and radius 0.635, and dayCount 365 gives 1.135 and 0.4675.
        val calculatedWith = 1.5f - dayCount * 0.001f
        val calculatedSize = 0.65f - dayCount * 0.001f / 2

        val lineDataSetsTotal = LineDataSet(dataTotal, "সর্বমোট")
        lineDataSetsTotal.setColor(App.getContext().resources.getColor(ColorIds.totalColor))
        lineDataSetsTotal.setValueTextColor(Color.BLACK)
        lineDataSetsTotal.setCircleRadius(calculatedSize)
        lineDataSetsTotal.setLineWidth(calculatedWith)
        lineDataSetsTotal.setDrawValues(false)
        lineDataSetsTotal.setCircleColor(App.getContext().resources.getColor(ColorIds.totalCircleColor))
        lineDataSetsTotal.setDrawCircles(true)

        val lineDataSetsCorrect = LineDataSet(dataCorrect, "সঠিক")
        lineDataSetsCorrect.setColor(App.getContext().resources.getColor(ColorIds.correctColor))
        lineDataSetsCorrect.setValueTextColor(Color.BLACK)
        lineDataSetsCorrect.setCircleRadius(calculatedSize)
        lineDataSetsCorrect.setLineWidth(calculatedWith)
        lineDataSetsCorrect.setDrawValues(false)
        lineDataSetsCorrect.setCircleColor(App.getContext().resources.getColor(ColorIds.correctCircleColor))
        lineDataSetsCorrect.setDrawCircles(true)

        val lineDataSetsWrong = LineDataSet(dataWrong, "ভুল")
        lineDataSetsWrong.setCircleRadius(calculatedSize)
        lineDataSetsWrong.setLineWidth(calculatedWith)
        lineDataSetsWrong.setColor(App.getContext().resources.getColor(ColorIds.wrongColor))
        lineDataSetsWrong.setValueTextColor(Color.BLACK)
        lineDataSetsWrong.setDrawValues(false)
        lineDataSetsWrong.setCircleColor(App.getContext().resources.getColor(ColorIds.wrongCircleColor))
        lineDataSetsWrong.setDrawCircles(true)

        val lineDataSetsTotalList = ArrayList<LineDataSet>()
        lineDataSetsTotalList.add(lineDataSetsTotal)
        lineDataSetsTotalList.add(lineDataSetsCorrect)
        lineDataSetsTotalList.add(lineDataSetsWrong)

        return LineData(lineDataSetsTotalList)
    }

    /** Collects the sign of every category result. */
    fun getCategorySigns(response: StatCategoryResultsResponse): List<String> {
        val categoryResults = response.categoryResult
        val list = ArrayList<String>()
        for (i in categoryResults.indices) {
            list.add(categoryResults[i].sign)
        }
        return list
    }
}
