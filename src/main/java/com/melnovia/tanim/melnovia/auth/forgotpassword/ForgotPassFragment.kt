/*
 * Shows the forgot-password screen and reacts to the view model's streams. Each verification
 * result drives a progress dialog. A successful result moves to the verification-code screen,
 * carrying the view model's request, the returned token and pin, and Auth.ForgotPassword. The
 * other streams show toasts, snackbars or an error on the email field. Observers are tied to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.melnovia.tanim.melnovia.auth.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.melnovia.tanim.melnovia.auth.Auth
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest
import com.melnovia.tanim.melnovia.model.auth.VerifyEmailResponse
import app.databinding.ForgotPasswordBinding
import app.di.FragmentInjector
import app.nav.LayoutIds
import app.nav.VerificationCodeDirections
import util.isLoading
import util.isSuccess

class ForgotPassFragment : ScopedBaseFragment<ForgotPasswordBinding, ForgotPasswordViewModel>() {
    override fun injectDependencies(buildComponent: FragmentInjector) = buildComponent.injectForgotPassword(this)

    override fun getLayoutId(): Int = LayoutIds.fragment_forgot_pass

    override fun getBindingVariable(): Int = 23
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading hides the keyboard and shows a blocking dialog. Success dismisses it and either
        // navigates or toasts the server message. Every other status dismisses the dialog and
        // toasts the formatted message, if one exists.
        viewModel.verifyResponse.observe(viewLifecycleOwner) { resource ->
            val (status, data, message) = resource
            val resData = data as VerifyEmailResponse?
            val resMessage = message as ResourceString?
            when {
                status.isLoading -> {
                    hideKeyboard()
                    showProgressDialog(message = "Verifying... Please wait...")
                }
                status.isSuccess -> {
                    dismissProgressDialog()
                    // The comparison with true covers a null response and a null or false flag in
                    // one check.
                    if (resData?.success == true) {
                        // If the request is null, the dialog is already dismissed and nothing else
                        // happens.
                        viewModel.authenticationRequest?.let {
                            openVerificationCode(it, resData.token,
                                resData.pin, Auth.ForgotPassword)
                        }
                    } else if (resData != null) {
                        showToast(resData.message)
                    }
                }
                else ->{
                    dismissProgressDialog()
                    // A null message leaves the error silent apart from closing the dialog.
                    resMessage?.format(requireContext())?.let { showToast(it) }
                }
            }
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            showToast(it.format(requireContext()))
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showSnackbar(it.format(requireContext()))
        }
        viewModel.emailError.observe(viewLifecycleOwner) {
            setEmailError(it.format(requireContext()))
        }
    }

    /**
     * Navigation goes through the fragment's NavController, so the verification screen receives
     * all four values as arguments.
     */
    private fun openVerificationCode(request: AuthenticationRequest, token: String,
                                     pin: String, auth: Auth){
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(VerificationCodeDirections.verificationCodeAction(
            request, token, pin, auth))
    }

    private fun setEmailError(str: String?) {
        viewDataBinding.emailInput.error = str
    }
}
