/*
 * Holds the WorkManager-prefixed log tag for constraint tracking.
 */
package app.work

import androidx.work.Logger

abstract class ConstraintsTrackerTag {
    companion object {
        val tag: String = Logger.tagWithPrefix("WorkConstraintsTracker")
    }
}
