package app.ui2

import java.io.Serializable

/**
 * What the statistics screen shows, passed under "CONFIGURATION"; the default shows every card and
 * lets the user change the period (fixedPeriodDays applies only when the period is fixed).
 */
class StatConfig(
    private val firstCard: Boolean = true,
    private val secondCard: Boolean = true,
    private val thirdCard: Boolean = true,
    private val periodChangeable: Boolean = true,
    private val periodDays: Int = 30
) : Serializable {
    fun showFirstCard(): Boolean = firstCard

    fun showSecondCard(): Boolean = secondCard

    fun showThirdCard(): Boolean = thirdCard

    fun canChangePeriod(): Boolean = periodChangeable

    fun fixedPeriodDays(): Int = periodDays
}
