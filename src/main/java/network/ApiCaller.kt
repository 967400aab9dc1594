/*
 * Wraps a suspend Retrofit call and collapses its outcome into either the success body or a
 * TextStringResource message, so callers must check the result's type.
 */
package network

import com.melnovia.tanim.melnovia.model.BaseResponse
import com.melnovia.tanim.melnovia.utils.ExternalLinks
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.google.gson.Gson
import java.io.IOException
import retrofit2.Response
import strings.TextStringResource

object ApiCaller {

    /**
     * Returns the response body on success, otherwise a [TextStringResource] describing the error.
     */
    suspend fun safeApiCall(
        apiCall: suspend () -> Response<*>
    ): Any? {
        // The offline check short-circuits before the call is made.
        if (!ExternalLinks.isOnline()) {
            return TextStringResource("No network connection. Please check your connection!")
        }

        return try {
            val response = apiCall.invoke()
            val code = response.code()

            if (response.isSuccessful) {
                // This may be null, for example on a 204 response.
                response.body()
            } else {
                val errorBody = response.errorBody()

                if (errorBody == null) {
                    TextStringResource(QuizUtils.getHttpErrorMessage(code))
                } else {
                    try {
                        val gson = Gson()
                        // The error JSON is read as a BaseResponse to use its message; a parse
                        // failure and a null result both fall back to the generic text for the
                        // status code.
                        val error = gson.fromJson(
                            errorBody.string(),
                            BaseResponse::class.java
                        )

                        if (error != null) {
                            TextStringResource(error.message)
                        } else {
                            TextStringResource(QuizUtils.getHttpErrorMessage(code))
                        }
                    } catch (ex: Exception) {
                        TextStringResource(QuizUtils.getHttpErrorMessage(code))
                    }
                }
            }
        } catch (ignored: IOException) {
            // Only IOException is mapped here; other exceptions from the call propagate to the
            // caller.
            TextStringResource("Failed to connect server. Please try again later!")
        }
    }

}
