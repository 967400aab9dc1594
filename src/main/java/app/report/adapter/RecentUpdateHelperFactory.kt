package app.report.adapter

import android.content.Context

/** Builds the ReportListAdapter the fragment component provides; RecentUpdateHelperInjector fills in its members. */
object RecentUpdateHelperFactory {
    @JvmStatic
    fun create(context: Context): ReportListAdapter = ReportListAdapter(context)
}
