package util

import com.melnovia.tanim.melnovia.data.mapper.Status
import status.StatusUtils

/** The status tests of status.StatusUtils as properties of a Status. */
val Status.isLoading: Boolean
    get() = StatusUtils.isLoading(this)

val Status.isSuccess: Boolean
    get() = StatusUtils.isSuccess(this)
