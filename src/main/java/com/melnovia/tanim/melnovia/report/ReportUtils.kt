/*
 * Turns a report payload, either a loosely typed list or an encoded string, into a typed Report
 * list through Gson, logging and returning null on any failure.
 */
package com.melnovia.tanim.melnovia.report

import com.melnovia.tanim.melnovia.model.report.Report
import com.melnovia.tanim.melnovia.utils.DateConverter
import com.google.gson.Gson
import app.util.Logger

object ReportUtils {

    // Accepts either an already parsed list or a string payload; returns null when it cannot be read
    fun processReports(data: Any?): List<Report>? {
        if(data == null)
            return null
        try {
            if (data is List<*>) {
                try {
                    // Serializing and then reparsing converts untyped list elements, such as maps,
                    // into Report instances.
                    val str = Gson().toJson(data)
                    return Gson().fromJson<List<Report>>(str, ReportListTypeToken1().type) as List<Report>
                } catch (e: Exception) {
                    Logger.logException(e)
                }
            } else {
                // Any other non-list type fails this cast; the outer catch logs it and null is
                // returned.
                val str = data as String
                val decoded = DateConverter.decode(str, false) ?: return null
                return Gson().fromJson<List<Report>>(decoded, ReportListTypeToken2().type) as List<Report>
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
        return null
    }
}
