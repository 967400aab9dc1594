package status

import com.melnovia.tanim.melnovia.data.mapper.Status

/**
 * Tests on a Resource's Status.
 */
object StatusUtils {

    @JvmStatic
    fun isSuccess(status: Status?): Boolean = status == Status.SUCCESS

    @JvmStatic
    fun isError(status: Status?): Boolean = status == Status.ERROR

    @JvmStatic
    fun isLoading(status: Status?): Boolean = status == Status.LOADING

    /**
     * A request still running: the same test as isLoading.
     */
    @JvmStatic
    fun isInProgress(status: Status?): Boolean = status == Status.LOADING
}
