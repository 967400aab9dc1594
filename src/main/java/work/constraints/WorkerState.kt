package work.constraints

import androidx.work.impl.utils.futures.c_2
import log.Logger

/**
 * Built once; `tag` returns this same string on every read.
 */
private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

internal val tag: String
    get() = TAG

// Completes the future with the result from a()
internal fun c_2<androidx.work.c_2.a_2>.getIsEnqueued(): Boolean =
    p(
        androidx.work.c_2.a_2
            .a(),
    )

// Completes the future with the result from b()
internal fun c_2<androidx.work.c_2.a_2>.getIsRunning(): Boolean =
    p(
        androidx.work.c_2.a_2
            .b(),
    )
