package com.melnovia.tanim.melnovia.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical LinearLayoutManager the lists and the DI's LayoutManagerFactory build; callers read
 * the inherited childCount, itemCount and findFirstVisibleItemPosition().
 */
open class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context)
