/*
 * Drives a PIN verification screen for registration, password reset and sign-in. The view types
 * into authPin and calls verifyPin. That check uses the local pin field when userId is not a phone
 * number, the server through AuthRepository when otpChannel is not "firebase", and a Firebase
 * phone credential otherwise. Repository flows are collected in viewModelScope by three small
 * collector classes, which write directly into the internal _authResponse, _otpResponse and
 * _verifyOtpResponse. The Firebase callbacks fill phoneVerificationId, which verifyPin needs
 * before it can build a credential.
 */
package com.melnovia.tanim.melnovia.auth.verificationcode

import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.repository.AuthRepository
import com.melnovia.tanim.melnovia.auth.Auth
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest
import com.melnovia.tanim.melnovia.model.auth.AuthenticationResponse
import com.melnovia.tanim.melnovia.model.BaseResponse
import com.melnovia.tanim.melnovia.model.OTPResponse
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import kotlinx.coroutines.launch
import network.ApiService
import exam.repository.DataRepository
import com.melnovia.tanim.melnovia.R
import status.StatusUtils
import strings.IdStringResource
import strings.TextStringResource

@Keep
class VerificationCodeViewModel constructor(apiInterface: ApiService, dataManager: DataManager, private val authenticationRepository: AuthRepository, dataRepository: DataRepository) : BaseViewModel(apiInterface, dataManager, dataRepository) {
    /**
     * Init sets this to 0, and verifyPin adds one for each wrong local PIN and for each server OTP
     * request, so the first wrong PIN makes it 1.
     */
    val maxTries: LiveData<Int>
        get() = _maxTries
    val authPin = ObservableField<String?>()
    private val _maxTries = ConfigLiveData<Int>()
    val authResponse: LiveData<Resource<AuthenticationResponse>>
        get() = _authResponse
    val otpResponse: LiveData<Resource<OTPResponse>>
        get() = _otpResponse
    val verifyOtpResponse: LiveData<Resource<BaseResponse>>
        get() = _verifyOtpResponse
    val pinError: LiveData<IdStringResource>
        get() = _pinError
    val phoneAuthCredential: LiveData<PhoneAuthCredential>
        get() = _phoneAuthCredential
    /**
     * Each read builds a new callbacks object, and every one of them writes to this view model's
     * shared state: phoneVerificationId, authResendCode, phoneAuthVerification and
     * pinResendVisibility.
     */
    val phoneAuthProvider: OnVerificationStateChangedCallbacks
        get() = object : OnVerificationStateChangedCallbacks() {
            override fun onVerificationFailed(e: FirebaseException) {
                try {
                    phoneAuthVerification.setValue(false)
                    toastMessage.setValue(TextStringResource("Verification Failed!!"))
                    pinResendVisibility.set(false)
                    if (e is FirebaseAuthInvalidCredentialsException) {
                        // Invalid request
                    } else if (e is FirebaseTooManyRequestsException) {
                        // The SMS quota for the project has been exceeded
                    }
                } catch (ex: Exception) {
                }
            }

            // Stores the id that verifyPin's Firebase path requires and the token for resending,
            // then shows the resend option.
            override fun onCodeSent(verificationId: String, forceResendingToken: ForceResendingToken) {
                pinResendVisibility.set(true)
                phoneVerificationId = verificationId
                authResendCode = forceResendingToken
            }

            // Automatic verification hands the credential straight to phoneAuthCredential
            // observers without going through verifyPin.
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                try {
                    _phoneAuthCredential.setValue(phoneAuthCredential)
                    phoneAuthVerification.setValue(false)
                } catch (ex: Exception) {
                    errorMessage.setValue(TextStringResource("Invalid credentials"))
                }
            }
        }
    private val _pinError: ConfigLiveData<IdStringResource>
    val pinResendVisibility: ObservableBoolean = ObservableBoolean(false)
    /**
     * Defaults to six, and the authenticationRequest setter lowers it to 5 for Register or
     * ForgotPassword when userId is not a valid phone.
     */
    val pinCount: MutableLiveData<Int> = MutableLiveData(6)
    /**
     * Any value other than "firebase" makes verifyPin check phone OTPs on the server.
     */
    val otpChannel = ObservableField("firebase")
    /**
     * Internal rather than private so the collector classes in this package can post repository
     * results here.
     */
    internal val _authResponse: ConfigLiveData<Resource<AuthenticationResponse>>
    internal val _otpResponse: ConfigLiveData<Resource<OTPResponse>>
    internal val _verifyOtpResponse: ConfigLiveData<Resource<BaseResponse>>
    private val _phoneAuthCredential: ConfigLiveData<PhoneAuthCredential>
    /**
     * Assigning this for Register or ForgotPassword triggers OTP handling. A valid phone userId
     * calls sendOtp; any other userId sets pinCount to 5. The assignment in init also runs this
     * setter, but auth is still null then, so nothing is sent. The auth value must therefore be
     * set before the request is assigned.
     */
    var authenticationRequest: AuthenticationRequest? = null
        set(value) {
            field = value
            if (auth != null && (auth == Auth.Register || auth == Auth.ForgotPassword)) {
                if (QuizUtils.isValidPhone(value?.userId)) field?.userId?.let { sendOtp(it) } else pinCount.setValue(5)
            }
        }
    var phoneAuthVerification: MutableLiveData<Boolean> = MutableLiveData(false)
    val updatePasswordRequired = ConfigLiveData<Any>()
    var auth: Auth? = null
    /**
     * Expected PIN for non-phone user ids; verifyPin compares authPin with it.
     */
    var pin: String? = null
    var authResendCode: ForceResendingToken? = null
    var token: String? = null
    /**
     * Set only by onCodeSent; while it is null, the Firebase path of verifyPin reports a wrong
     * PIN.
     */
    private var phoneVerificationId: String? = null
    fun authenticate(authenticationRequest: AuthenticationRequest?, auth: Auth) {
        // The loading state is set synchronously before the coroutine starts, so a second call
        // made while a request is in flight returns here.
        val status = _authResponse.getValue()?.status
        if (status != null && StatusUtils.isLoading(status)) return
        _authResponse.setValue(Resource.loading())
        viewModelScope.launch {
            authenticationRepository.authenticate(authenticationRequest, auth).collect(AuthResponseCollector(this@VerificationCodeViewModel))
        }
    }

    /**
     * Uses the same loading guard as authenticate and passes true unchanged to requestOtp.
     */
    fun sendOtp(mobile: String) {
        val status = _otpResponse.getValue()?.status
        if (status != null && StatusUtils.isLoading(status)) return
        _otpResponse.setValue(Resource.loading())
        viewModelScope.launch {
            authenticationRepository.requestOtp(mobile, true).collect(OtpResponseCollector(this@VerificationCodeViewModel))
        }
    }

    /**
     * Null input is ignored, and a failed response shows its message. On success the decrypted
     * token and the user go to dataManager, and any exception there is swallowed.
     */
    fun setAuthResponse(authenticationResponse: AuthenticationResponse?) {
        if (authenticationResponse == null) return
        if (authenticationResponse.success) {
            try {
                dataManager!!.setToken(QuizUtils.decryptString(authenticationResponse.apiToken))
                dataManager!!.user = authenticationResponse.user
                dataManager!!.logout()
            } catch (ignore: Exception) {
            }
        } else errorMessage.setValue(TextStringResource(authenticationResponse.message))
    }

    /**
     * Requires a non-null authenticationRequest, which init provides. An empty PIN yields
     * pin_required, and each later branch returns on its own.
     */
    fun verifyPin() {
        if (authPin.get() == null) {
            _pinError.setValue(IdStringResource(R.string.pin_required))
            return
        }
        // Local check for non-phone ids. For example, with authPin "1234" and pin "1234" this
        // authenticates as Register, or for ForgotPassword it signals updatePasswordRequired.
        if (!QuizUtils.isValidPhone(authenticationRequest!!.userId)) {
            if (authPin.get().equals(pin)) {
                if (auth != Auth.ForgotPassword) authenticate(authenticationRequest, Auth.Register) else updatePasswordRequired.setValue(true)
            } else {
                _maxTries.setValue(_maxTries.getValue()?.plus(1))
                _pinError.setValue(IdStringResource(R.string.wrong_pin))
            }
            return
        }
        // Server path: a try is counted before the call whatever its result, and the loading guard
        // drops repeat taps.
        if (otpChannel.get() != "firebase") {
            val status = _verifyOtpResponse.getValue()?.status
            if (status != null && StatusUtils.isLoading(status)) return
            _maxTries.setValue(_maxTries.getValue()?.plus(1))
            _verifyOtpResponse.setValue(Resource.loading())
            viewModelScope.launch {
                authenticationRepository.verifyOtp(authenticationRequest!!.userId, authPin.get()!!).collect(VerifyOtpResponseCollector(this@VerificationCodeViewModel))
            }
            return
        }
        // Firebase path: the credential is built from the id sent earlier and the typed PIN; if
        // construction throws, an invalid-credentials message is shown.
        if (phoneVerificationId != null) {
            try {
                val phoneAuthCredential = PhoneAuthProvider.getCredential(phoneVerificationId!!, authPin.get()!!)
                _phoneAuthCredential.setValue(phoneAuthCredential)
            } catch (ex: Exception) {
                errorMessage.setValue(TextStringResource("Invalid credentials"))
            }
        } else _pinError.setValue(IdStringResource(R.string.wrong_pin))
    }

    /**
     * Runs after the property initializers above, so the backing LiveData declared without an
     * initializer are created here before authenticationRequest is assigned.
     */
    init {
        _authResponse = ConfigLiveData()
        _otpResponse = ConfigLiveData()
        _verifyOtpResponse = ConfigLiveData()
        _pinError = ConfigLiveData()
        _phoneAuthCredential = ConfigLiveData()
        authenticationRequest = AuthenticationRequest()
        authenticationRequest!!.deviceId = dataManager.deviceId
        _maxTries.setValue(0)
    }
}
