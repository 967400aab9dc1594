/*
 * Wraps the authentication network calls (login, social login, registration, OTP request and
 * check, email verification and password reset) as cold flows that emit at most one Resource each.
 * Every method sends its request through ApiCaller.safeApiCall and sorts the untyped result: the
 * expected response type becomes a success, an Int becomes an IdStringResource error, and anything
 * else is cast to ResourceString. If that mapping throws, the exception is logged and becomes a
 * TextStringResource error. flowOn(ioDispatcher) runs the call and the mapping on the injected
 * context. Nothing is sent until the flow is collected.
 */
package auth.repository

import com.melnovia.tanim.melnovia.auth.Auth
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.BaseResponse
import com.melnovia.tanim.melnovia.model.OTPResponse
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest
import com.melnovia.tanim.melnovia.model.auth.AuthenticationResponse
import com.melnovia.tanim.melnovia.model.auth.UpdatePasswordResponse
import com.melnovia.tanim.melnovia.model.auth.VerifyEmailResponse
import com.melnovia.tanim.melnovia.utils.QuizUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.util.Logger
import network.ApiCaller
import network.ApiService
import strings.IdStringResource
import strings.TextStringResource

/**
 * The ioDispatcher is only used through flowOn. The call and the mapping run on it, while the
 * collector keeps its own context and receives the emitted Resource.
 */
class AuthRepository(
    private val apiInterface: ApiService,
    @Suppress("unused") private val dataManager: DataManager,
    private val ioDispatcher: CoroutineContext
) {

    /**
     * Login, SocialLogin and Register send the same request to different endpoints; SocialLogin
     * goes to fbLogin.
     */
    suspend fun authenticate(
        request: AuthenticationRequest?,
        auth: Auth
    ): Flow<Resource<AuthenticationResponse>> {
        // The flow is cold, so each collection sends a new request. Collecting the same flow twice
        // calls the endpoint twice.
        return flow {
            val response = when (auth) {
                // The API call sits outside the try below, so the catch guards only the mapping of
                // its result.
                Auth.Login -> ApiCaller.safeApiCall { apiInterface.login(request) }
                Auth.SocialLogin -> ApiCaller.safeApiCall { apiInterface.fbLogin(request) }
                Auth.Register -> ApiCaller.safeApiCall { apiInterface.register(request) }
                // Any other auth mode emits nothing
                else -> return@flow
            }
            // The call yields the response, an error string id, or a ResourceString
            val resource: Resource<AuthenticationResponse> = try {
                // The checks run in order: the typed response first, then Int. A null result or
                // any other type reaches the else branch, where the cast to the non-null
                // ResourceString throws and is handled by the catch.
                when (response) {
                    is AuthenticationResponse -> Resource.success(response)
                    is Int -> Resource.errorWithData(IdStringResource(response), response = null)
                    else -> Resource.errorWithData(response as ResourceString, response = null)
                }
            } catch (ex: Exception) {
                Logger.logError(ex)
                // An exception's message can be null, so toString() is used as the fallback text.
                Resource.error(TextStringResource(
                    ex.message ?: ex.toString()))
            }
            // Exactly one value is emitted here, whether it is a success or an error.
            emit(resource)
        }.flowOn(ioDispatcher)
    }

    suspend fun requestOtp(
        phone: String,
        isResend: Boolean
    ): Flow<Resource<OTPResponse>> {
        return flow {
            // The phone number and the isResend flag are passed to sendOtp unchanged. This method
            // does not track whether a resend is allowed.
            val response = ApiCaller.safeApiCall { apiInterface.sendOtp(phone, isResend) }
            val resource: Resource<OTPResponse> = try {
                when (response) {
                    is OTPResponse -> Resource.success(response)
                    is Int -> Resource.errorWithData(IdStringResource(response), response = null)
                    else -> Resource.errorWithData(response as ResourceString, response = null)
                }
            } catch (ex: Exception) {
                Logger.logError(ex)
                Resource.error(TextStringResource(
                    ex.message ?: ex.toString()))
            }
            emit(resource)
        }.flowOn(ioDispatcher)
    }

    suspend fun updatePassword(
        password: String?,
        email: String
    ): Flow<Resource<UpdatePasswordResponse>> {
        return flow {
            // The password is passed through QuizUtils.encryptString before it is sent, and the
            // email is the first argument to resetPassword. The plain password itself is not sent
            // in this call.
            val response =
                ApiCaller.safeApiCall { apiInterface.resetPassword(email, QuizUtils.encryptString(password)) }
            val resource: Resource<UpdatePasswordResponse> = try {
                when (response) {
                    is UpdatePasswordResponse -> Resource.success(response)
                    is Int -> Resource.errorWithData(IdStringResource(response), response = null)
                    else -> Resource.errorWithData(
                        response as ResourceString,
                        response = null
                    )
                }
            } catch (ex: Exception) {
                Logger.logError(ex)
                Resource.error(TextStringResource(
                    ex.message ?: ex.toString()))
            }
            emit(resource)
        }.flowOn(ioDispatcher)
    }

    suspend fun verifyEmail(
        email: String?,
        auth: Auth
    ): Flow<Resource<VerifyEmailResponse>> {
        return flow {
            // Only Auth.ForgotPassword chooses requestPasswordReset. Every other mode, including
            // Login and Register, goes to sendRegisterRequest. The result is typed Any? so that a
            // null can reach the else branch below.
            val response: Any? = if (auth != Auth.ForgotPassword) {
                ApiCaller.safeApiCall { apiInterface.sendRegisterRequest(email) }
            } else {
                ApiCaller.safeApiCall {
                    apiInterface.requestPasswordReset(email) }
            }
            val resource: Resource<VerifyEmailResponse> = try {
                // Both endpoints must return a VerifyEmailResponse to count as a success, so the
                // forgot-password and register paths share one result type.
                when (response) {
                    is VerifyEmailResponse -> Resource.success(response)
                    is Int -> Resource.errorWithData(IdStringResource(response), response = null)
                    else -> Resource.errorWithData(
                        response as ResourceString,
                        response = null
                    )
                }
            } catch (ex: Exception) {
                Logger.logError(ex)
                Resource.error(TextStringResource(
                    ex.message ?: ex.toString()))
            }
            emit(resource)
        }.flowOn(ioDispatcher)
    }

    suspend fun verifyOtp(
        email: String?,
        otp: String
    ): Flow<Resource<BaseResponse>> {
        return flow {
            // This call returns the general BaseResponse rather than a dedicated type, so a
            // success carries only what BaseResponse holds.
            val response = ApiCaller.safeApiCall { apiInterface.verifyOtp(email, otp) }
            val resource: Resource<BaseResponse> = try {
                when (response) {
                    is BaseResponse -> Resource.success(response)
                    is Int -> Resource.errorWithData(IdStringResource(response), response = null)
                    else -> Resource.errorWithData(response as ResourceString, response = null)
                }
            } catch (ex: Exception) {
                Logger.logError(ex)
                Resource.error(TextStringResource(
                    ex.message ?: ex.toString()))
            }
            // As in the other methods, the Resource is emitted once and the flow then completes.
            emit(resource)
        }.flowOn(ioDispatcher)
    }
}
