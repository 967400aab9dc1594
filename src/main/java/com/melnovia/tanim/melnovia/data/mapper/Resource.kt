/*
 * Wraps a loaded value with a SUCCESS, ERROR or LOADING status and an optional message. The
 * factories fix which fields go with each status: success and loading carry no message, error
 * drops data, and the WithData variants keep earlier data alongside a loading or error state.
 */
package com.melnovia.tanim.melnovia.data.mapper

import androidx.annotation.Keep

@Keep
data class Resource<out T> constructor(
        val status: Status,
        val data: T?,
        val message: ResourceString?
) {
    companion object {

        fun <T> success(response: T?): Resource<T> {
            return Resource(status = Status.SUCCESS, data = response, message = null)
        }

        fun <T> error(message: ResourceString?): Resource<T> {
            return Resource(status = Status.ERROR, data = null, message = message)
        }

        fun <T> loading(): Resource<T> {
            return Resource(status = Status.LOADING, data = null, message = null)
        }

        fun <T> loadingWithData(data: T?): Resource<T> {
            return Resource(status = Status.LOADING, data = data, message = null)
        }

        fun <T> errorWithData(message: ResourceString?, response: T?): Resource<T> {
            return Resource(status = Status.ERROR, data = response, message = message)
        }
    }
}
