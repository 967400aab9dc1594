/*
 * Gson type token that carries the generic List<Report> type for deserialization.
 */
package com.melnovia.tanim.melnovia.report

import com.melnovia.tanim.melnovia.model.report.Report
import com.google.gson.reflect.TypeToken

class ReportListTypeToken1 : TypeToken<List<Report>>() {
}
