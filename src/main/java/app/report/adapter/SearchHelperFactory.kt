package app.report.adapter

import android.content.Context

/** Builds the QuestionAdapter the fragment component provides; SearchInjector fills in its members. */
object SearchHelperFactory {
    @JvmStatic
    fun create(context: Context): QuestionAdapter = QuestionAdapter(context)
}
