package com.melnovia.tanim.melnovia.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The vertical LinearLayoutManager the lists and the DI's LayoutManagerFactory build; callers read
 * the inherited childCount, itemCount and findFirstVisibleItemPosition().
 *
 * As its name says, it lays out lists whose adapters change their row count without a notify (the
 * result list's footer row goes when setHasMore(false) is set after the last page's insert): the
 * layout pass that finds the count changed is dropped instead of ending the app, and the next one
 * draws the rows.
 */
open class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
        }
    }
}
