/*
 * Runs the OTP verification screen for registration and password reset: it copies the navigation
 * arguments into the view model, then reacts to the view model's LiveData streams by toggling
 * progress UI, showing messages or navigating. When an OTP request reports the "firebase" channel,
 * it starts Firebase phone verification with the view model's phoneAuthProvider as callbacks.
 * Credentials posted to phoneAuthCredential are signed in through FirebaseAuth. A confirmed code
 * then either calls authenticate for Auth.Register or opens the update-password screen with the
 * token for Auth.ForgotPassword.
 */
package com.melnovia.tanim.melnovia.auth.verificationcode

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.verification.VerificationCodeFragmentArgs
import com.melnovia.tanim.melnovia.auth.Auth
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.model.BaseResponse
import com.melnovia.tanim.melnovia.model.OTPResponse
import com.melnovia.tanim.melnovia.model.auth.AuthenticationResponse
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import app.databinding.VerificationCodeBinding
import app.di.FragmentInjector
import app.nav.LayoutIds
import app.nav.StringRes
import status.StatusUtils
import strings.IdStringResource
import strings.TextStringResource
import java.util.concurrent.TimeUnit

class VerificationCodeFragment : ScopedBaseFragment<VerificationCodeBinding, VerificationCodeViewModel>() {

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_verification_code
    }

    override fun getBindingVariable(): Int {
        return 23
    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectVerificationCode(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each argument is parsed from the same bundle and must be stored before the observers
        // below register, because their handlers read auth, token and authenticationRequest.
        viewModel.auth = VerificationCodeFragmentArgs.fromBundle(requireArguments()).type

        viewModel.pin = VerificationCodeFragmentArgs.fromBundle(requireArguments()).pin

        viewModel.token = VerificationCodeFragmentArgs.fromBundle(requireArguments()).token

        viewModel.authenticationRequest = VerificationCodeFragmentArgs.fromBundle(requireArguments()).authentication

        // Returning here skips registering every observer and the click listener, so an offline
        // screen reacts to nothing while it navigates up.
        if (!isNetworkAvailable) {
            navigateBack()
            showToast("No network connection. Please check your connection!")
            return
        }

        // The back image is wired to the resend handler, not to navigation.
        viewDataBinding.backImage.setOnClickListener(::onResendClicked)

        // Loading shows a blocking dialog. A success passes the response to setAuthResponse. A
        // non-success with a null error only dismisses the dialog.
        viewModel.authResponse.observe(viewLifecycleOwner) { (status, data, error) ->
            val result = data as AuthenticationResponse?
            val failure = error as ResourceString?

            if (StatusUtils.isLoading(status)) {
                hideKeyboard()
                showProgressDialog("Authenticating. Please wait...")
            } else {
                dismissProgressDialog()

                when {
                    StatusUtils.isSuccess(status) -> {
                        viewModel.setAuthResponse(result)
                    }

                    failure != null -> {
                        showToast(failure.format(requireContext()))
                    }
                }
            }
        }

        // Each credential the view model posts is handed straight to Firebase sign-in.
        viewModel.phoneAuthCredential.observe(viewLifecycleOwner) { credential ->
            signInWithCredential(credential)
        }

        // The screen is left once the count exceeds three: a value of 3 stays, and 4 navigates up.
        viewModel.maxTries.observe(viewLifecycleOwner) { maxTries ->
            if (maxTries > 3) navigateBack()
        }

        // The pin count comes from the OTP response's digit field and resizes the code input.
        viewModel.pinCount.observe(viewLifecycleOwner) { count ->
            setPinLength(count)
        }

        // Verification uses the inline progress bar instead of a dialog. The verify button is
        // hidden, not removed, so the layout keeps its place.
        viewModel.verifyOtpResponse.observe(viewLifecycleOwner) { (status, data, error) ->
            val result = data as BaseResponse?
            val failure = error as ResourceString?

            if (StatusUtils.isLoading(status)) {
                hideKeyboard()
                viewDataBinding.progressBar.visibility = View.VISIBLE
                viewDataBinding.verifyButton.visibility = View.INVISIBLE
            } else {
                viewDataBinding.progressBar.visibility = View.GONE
                viewDataBinding.verifyButton.visibility = View.VISIBLE

                when {
                    StatusUtils.isSuccess(status) -> {
                        if (result?.success == true) {
                            // Only Register and ForgotPassword act on a confirmed code. Any other
                            // auth type leaves the screen as it is.
                            when (viewModel.auth) {
                                Auth.Register -> {
                                    viewModel.authenticate(viewModel.authenticationRequest, Auth.Register)
                                }
                                Auth.ForgotPassword -> {
                                    if (viewModel.token != null) {
                                        navigateToUpdatePassword(viewModel.token!!)
                                    }
                                }
                                else -> {
                                    // Do nothing.
                                }
                            }
                        } else if (result != null) {
                            showToast(result.message)
                        }
                    }

                    failure != null -> {
                        // If formatting gives null, return@observe ends this callback without a
                        // toast.
                        showToast(failure.format(requireContext()) ?: return@observe)
                    }
                }
            }
        }

        // A false or null flag is ignored, and so is a true flag while token is null.
        viewModel.updatePasswordRequired.observe(viewLifecycleOwner) { isUpdatePassword ->
            if (isUpdatePassword == true) {
                if (viewModel.token != null) {
                    navigateToUpdatePassword(viewModel.token!!)
                }
            }
        }

        viewModel.otpResponse.observe(viewLifecycleOwner) { (status, data, error) ->
            val result = data as OTPResponse?
            val failure = error as ResourceString?

            if (StatusUtils.isLoading(status)) {
                hideKeyboard()
                viewDataBinding.progressBar.visibility = View.VISIBLE
                viewDataBinding.verifyButton.visibility = View.INVISIBLE
            } else {
                dismissProgressDialog()
                viewDataBinding.progressBar.visibility = View.GONE
                viewDataBinding.verifyButton.visibility = View.VISIBLE

                when {
                    StatusUtils.isSuccess(status) -> {
                        if (result?.success == true) {
                            // The digit text is parsed as an integer. For example, "6" sets
                            // pinCount to 6, which makes setPinLength show six boxes with hint
                            // 123456.
                            result.digit?.let {
                                viewModel.pinCount.value = it.toInt()
                            }

                            // The stored channel later decides whether resend goes through
                            // Firebase or through sendOtp.
                            viewModel.otpChannel.set(result.channel)

                            // Verification starts only when the flag is exactly false. A null flag
                            // also skips it, and setting it to true afterwards stops a redelivered
                            // response from starting it again.
                            if (result.channel == "firebase" && viewModel.phoneAuthVerification.value == false) {
                                // An 11-character userId gets "+88" in front. Any other length is
                                // passed unchanged.
                                startPhoneVerification(
                                        "${if (viewModel.authenticationRequest?.userId?.length == 11) "+88" else ""}${viewModel.authenticationRequest?.userId}"
                                )

                                viewModel.phoneAuthVerification.value = true
                            }
                        } else if (result != null) {
                            showToast(result.message ?: return@observe)
                        }
                    }

                    failure != null -> {
                        showToast(failure.format(requireContext()) ?: return@observe)
                    }
                }
            }
        }

        viewModel.pinError.observe(viewLifecycleOwner) { failure ->
            showError(failure.format(requireContext()))
        }
    }

    /**
     * Builds directions carrying the reset token and navigates with this fragment's controller.
     */
    private fun navigateToUpdatePassword(token: String) {
        val navigationOptions = UpdatePasswordDirections.actionUpdatePassword(token)

        return NavHostFragment.findNavController(this).navigate(navigationOptions)
    }

    /**
     * Pops back to the previous destination in the navigation graph.
     */
    fun navigateBack() {
        NavHostFragment
                .findNavController(this)
                .navigateUp()
    }

    /**
     * Nothing happens unless QuizUtils.isValidPhone accepts the userId. On the firebase channel, a
     * resend also needs the stored resend token, and without it the click does nothing.
     */
    private fun onResendClicked(view: View) {
        when {
            QuizUtils.isValidPhone(viewModel.authenticationRequest?.userId) -> {
                if (viewModel.otpChannel.get() == "firebase") {
                    if (viewModel.authResendCode != null) {
                        resendPhoneVerification(
                                "${if (viewModel.authenticationRequest?.userId?.length == 11) "+88" else ""}${viewModel.authenticationRequest?.userId}",
                                viewModel.authResendCode!!
                        )
                    }
                } else {
                    // A null userId returns before any request is sent.
                    viewModel.sendOtp(viewModel.authenticationRequest?.userId ?: return)
                }
            }
        }
    }

    /**
     * Listeners are bound to the activity, so Firebase removes them when it stops. An exception
     * thrown while starting the call shows a snackbar instead.
     */
    private fun signInWithCredential(credential: PhoneAuthCredential) {
        try {
            FirebaseAuth.getInstance()
                    .signInWithCredential(credential)
                    .addOnCompleteListener(requireActivity(), createSignInListener())
                    .addOnFailureListener(requireActivity()) { e -> onSignInFailure(e) }
        } catch (ex: Exception) {
            showErrorSnackbar("Invalid credentials")
        }
    }

    /**
     * Signing out clears any partial Firebase session before the error is shown under the code
     * input.
     */
    private fun onSignInFailure(e: Exception) {
        e.printStackTrace()

        FirebaseAuth.getInstance().signOut()

        showError(getString(StringRes.verification_failed))
    }

    /**
     * Wraps onSignInComplete so the Task result is routed back into this fragment.
     */
    fun createSignInListener(): OnCompleteListener<AuthResult> {
        return OnCompleteListener { getTask -> onSignInComplete(getTask) }
    }

    /**
     * A successful sign-in with a stored request acts and returns early, so no error is posted. A
     * successful sign-in without a request reports the missing request. A failed task signs out
     * and reports "Invalid Operation.".
     */
    private fun onSignInComplete(task: Task<AuthResult>) {
        val failure: ResourceString = when {
            task.isSuccessful -> {
                // The resend option is hidden as soon as sign-in succeeds.
                viewModel.pinResendVisibility.set(false)

                if (viewModel.authenticationRequest != null) {
                    when (viewModel.auth) {
                        Auth.Register -> {
                            viewModel.authenticate(viewModel.authenticationRequest, Auth.Register)
                        }

                        Auth.ForgotPassword -> {
                            if (viewModel.token != null) {
                                navigateToUpdatePassword(viewModel.token!!)
                            }
                        }

                        else -> {
                            // Do nothing.
                        }
                    }
                    return
                }

                IdStringResource(StringRes.authentication_request_missing)
            }

            else -> {
                FirebaseAuth
                        .getInstance()
                        .signOut()

                TextStringResource("Invalid Operation.")
            }
        }

        // Every path that reaches here posts its message to the view model's errorMessage.
        viewModel.errorMessage.value = failure
    }

    /**
     * Matches startPhoneVerification but adds the force-resending token, which lets Firebase send
     * a new code for the same number.
     */
    fun resendPhoneVerification(mobile: String, token: PhoneAuthProvider.ForceResendingToken) {
        try {
            val options = viewModel.phoneAuthProvider?.let { phoneAuthProvider ->
                PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                        .setPhoneNumber(mobile) // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(requireActivity()) // Activity
                        .setForceResendingToken(token)
                        .setCallbacks(phoneAuthProvider)
                        .build()
            }

            // If the view model has no phoneAuthProvider, options is null and no request is made.
            if (options != null) {
                PhoneAuthProvider.verifyPhoneNumber(options)
            }
        } catch (ex: Exception) {
            showErrorSnackbar("Invalid credentials")
        }
    }

    /**
     * Starts Firebase phone verification with a 60-second timeout. Results arrive through the view
     * model's phoneAuthProvider callbacks.
     */
    fun startPhoneVerification(mobile: String) {
        try {
            val options = viewModel.phoneAuthProvider?.let { phoneAuthProvider ->
                PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                        .setPhoneNumber(mobile) // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(requireActivity()) // Activity
                        .setCallbacks(phoneAuthProvider)
                        .build()
            }

            if (options != null) {
                PhoneAuthProvider.verifyPhoneNumber(options)
            }
        } catch (ex: Exception) {
            showErrorSnackbar("Invalid credentials")
        }
    }

    /**
     * Any length sets the number of boxes, but only 4 or 6 change the hint. Other lengths keep
     * whatever hint was set before.
     */
    fun setPinLength(length: Int): Unit = with(viewDataBinding.codeInput) {
        setItemCount(length)

        when (length) {
            4 -> {
                setHint("1234")
            }

            6 -> setHint("123456")
        }
    }

    /**
     * Shows the message on the code input itself, for both pin errors and sign-in failures.
     */
    fun showError(error: String) = with(viewDataBinding.codeInput) {
        setError(error)
    }
}
