package com.melnovia.tanim.melnovia.data.mapper

import androidx.annotation.Keep

/**
 * Status says which fields are set: SUCCESS carries no message, plain ERROR no data, plain LOADING
 * neither.
 */
@Keep
data class Resource<T, V> constructor(
        val status: Status,
        val data: T?,
        val message: V?
) {
    companion object {

        fun <T, V> success(data: T?): Resource<T, V> {
            return Resource(status = Status.SUCCESS, data = data, message = null)
        }

        fun <T, V> error(message: V?): Resource<T, V> {
            return Resource(status = Status.ERROR, data = null, message = message)
        }

        fun <T, V> loading(): Resource<T, V> {
            return Resource(status = Status.LOADING, data = null, message = null)
        }

        /**
         * Same LOADING status as loading(), but the given data is kept instead of null.
         */
        fun <T, V> loadingWithData(data: T?): Resource<T, V> {
            return Resource(status = Status.LOADING, data = data, message = null)
        }

        fun <T, V> errorWithData(message: V?, data: T?): Resource<T, V> {
            return Resource(status = Status.ERROR, data = data, message = message)
        }
    }
}
