package app.recentupdate

import app.report.adapter.ReportListAdapter
import com.melnovia.tanim.melnovia.report.updatedreport.RecentUpdateFragment

/** Sets the adapter the fragment component injects into RecentUpdateFragment. */
object RecentUpdateInjector {
    @JvmStatic
    fun injectAdapter(instance: RecentUpdateFragment, adapter: ReportListAdapter) {
        instance.adapter = adapter
    }
}
