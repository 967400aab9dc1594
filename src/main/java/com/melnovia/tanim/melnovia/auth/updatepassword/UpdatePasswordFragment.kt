/*
 * Runs the update-password screen. It reads a token from the fragment arguments and gives it to
 * the view model, then observes four LiveData streams from it. The response stream shows a
 * progress dialog while loading and moves to the login screen on success. Otherwise it shows the
 * failure message as a toast. The other streams show a toast, a snackbar, or an error on the
 * password field. All observers use viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.melnovia.tanim.melnovia.auth.updatepassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.databinding.UpdatePasswordBinding
import app.di.FragmentInjector
import app.nav.LayoutIds
import app.nav.ResourceIds
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import status.StatusUtils
import session.TokenProvider

class UpdatePasswordFragment : ScopedBaseFragment<UpdatePasswordBinding, UpdatePasswordViewModel>() {


    override fun getLayoutId(): Int {
        return LayoutIds.updatePassword
    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectUpdatePassword(this)
    }

    // Data-binding variable id of the view model
    override fun getBindingVariable(): Int {
        return 23
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, so the navigation
        // that opens this screen must always supply the token bundle.
        val token = TokenProvider.from(requireArguments()).token
        viewModel.token = token
        viewModel.updatePasswordResponse.observe(viewLifecycleOwner, Observer {
            // The Resource is destructured into status, payload and an optional message; only
            // status and message drive the UI here.
            val (status, response, string) = it
            if (StatusUtils.isLoading(status)) {
                // The keyboard is hidden first so it does not cover the progress dialog.
                hideKeyboard()
                showProgressDialog("Processing. Please wait...")
            } else {
                dismissProgressDialog()
                if (StatusUtils.isSuccess(status)) {
                    navigateToNextScreen()
                } else {
                    // A failure that carries no message dismisses the dialog and shows nothing
                    // else.
                    string?.let { message -> showToast(message.format(requireContext())) }
                }
            }
        })

        viewModel.toastMessage.observe(viewLifecycleOwner, Observer {
            showToast(it.format(requireContext()))
        })


        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            showSnackbar(it.format(requireContext()))
        })

        viewModel.passwordError.observe(viewLifecycleOwner, Observer {
            showPasswordError(it.format(requireContext()))
        })
    }

    private fun navigateToNextScreen() {
        // Success always leads to the login screen through this navigation action.
        NavHostFragment.findNavController(this).navigate(ResourceIds.action_updatePasswordFragment_to_loginFragment)
    }

    fun showPasswordError(error: String) {
        viewDataBinding.passwordInput.error = error
    }

}
