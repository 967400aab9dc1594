/*
 * Gson type token that carries the single Report type for deserialization.
 */
package com.melnovia.tanim.melnovia.report

import com.melnovia.tanim.melnovia.model.report.Report
import com.google.gson.reflect.TypeToken

class ReportTypeToken : TypeToken<Report>() {
}
