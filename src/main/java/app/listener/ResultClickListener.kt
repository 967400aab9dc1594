package app.listener

import com.melnovia.tanim.melnovia.model.result.Result

/**
 * A tap on a result row's questions link.
 */
fun interface ResultClickListener {
    fun onResultClick(result: Result)
}
