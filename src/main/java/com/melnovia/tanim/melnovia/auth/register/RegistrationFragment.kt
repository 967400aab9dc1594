/*
 * Runs the registration screen. It wires the Facebook and Google sign-in buttons, then observes
 * the view model's LiveData streams and turns each status into progress dialogs, toasts,
 * snackbars, field errors or navigation. Google sign-in is launched for a result with request code
 * 1001, and onActivityResult turns the returned account's ID token into a Firebase sign-in whose
 * completion the view model handles. Every other result goes to the Facebook CallbackManager. Both
 * setup methods run in onViewCreated, which must happen before any activity result arrives.
 */
package com.melnovia.tanim.melnovia.auth.register

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.databinding.RegisterBinding
import app.di.FragmentInjector
import app.nav.LayoutIds
import app.nav.ResourceIds
import app.nav.StringRes
import app.nav.VerificationCodeDirections
import com.melnovia.tanim.melnovia.auth.Auth
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import status.StatusUtils.isLoading
import status.StatusUtils.isSuccess
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest
import com.melnovia.tanim.melnovia.model.auth.AuthenticationResponse
import com.melnovia.tanim.melnovia.model.auth.VerifyEmailResponse
import app.util.Logger
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

class RegistrationFragment : ScopedBaseFragment<RegisterBinding, RegistrationViewModel>() {

    override fun getLayoutId(): Int = LayoutIds.register

    override fun getBindingVariable(): Int = 23
    /**
     * Null until setupFacebookLogin runs; onActivityResult dereferences it with !! for every
     * result that is not a Google one.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Built in setupGoogleLogin and read only when the logo icon is clicked.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectRegistration(this)
    }

    /**
     * The Google ID token becomes a Firebase credential, with the access token passed as null. The
     * listener is bound to the activity, and success or failure is handled entirely by the view
     * model's callback.
     */
    private fun signInWithGoogle(account: GoogleSignInAccount) {
        val credential: AuthCredential =
            GoogleAuthProvider.getCredential(account.idToken, null)
        val task = FirebaseAuth.getInstance().signInWithCredential(credential)
        task.addOnCompleteListener(requireActivity(), viewModel!!.registerGoogleCallback())
    }

    /**
     * Builds a Safe Args direction carrying the request, token, pin and auth mode, then navigates
     * with this fragment's NavController.
     */
    private fun navigateToVerification(authenticationRequest: AuthenticationRequest, token: String?, pin: String?, auth: Auth) {
        val navHostFragment = NavHostFragment.findNavController(this)
        val direction = VerificationCodeDirections.verificationCodeAction(authenticationRequest, token, pin, auth)
        navHostFragment.navigate(direction)
    }

    /**
     * Each field-error setter shows the message on its input and moves focus there; the error
     * observers in onViewCreated call them.
     */
    private fun setEmailFieldError(error: String) {
        viewDataBinding.emailInput.error = error
        viewDataBinding.emailInput.requestFocus()
    }

    private fun setNameFieldError(error: String) {
        viewDataBinding.phoneInput.error = error
        viewDataBinding.phoneInput.requestFocus()
    }

    private fun setPasswordFieldError(error: String) {
        viewDataBinding.passwordInput.error = error
        viewDataBinding.passwordInput.requestFocus()
    }

    /**
     * setFragment makes the button run its login through this fragment, so results come back
     * through onActivityResult here. A new CallbackManager replaces any earlier one on each call.
     */
    fun setupFacebookLogin() {
        viewDataBinding.facebookButton.setFragment(this)
        viewDataBinding.facebookButton.setPermissions("public_profile", "email")
        callbackManager = CallbackManager.Factory.create()
        viewDataBinding.facebookButton.registerCallback(
            callbackManager!!,
            viewModel!!.registerFaceBookCallback()
        )

        // The back icon starts the Facebook login by clicking the Facebook button in code.
        viewDataBinding.backIcon.setOnClickListener {
            viewDataBinding.facebookButton.performClick()
        }
    }

    fun setupGoogleLogin() {
        // The ID token is requested because signInWithGoogle needs account.idToken to build the
        // Firebase credential.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()

        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        viewDataBinding.logoIcon.setOnClickListener {
            val intent = googleSignInClient!!.signInIntent
            // 1001 is the Google sign-in request code handled in onActivityResult
            startActivityForResult(intent, 1001)
        }
    }

    /**
     * The password field is cleared every time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewDataBinding.passwordInput.setText("")
        hideKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code used when the logo icon launches Google sign-in.
        if (requestCode == 1001) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails or is cancelled. Both failure
                // paths sign out of Firebase and show the same snackbar.
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    signInWithGoogle(account)
                } else {
                    FirebaseAuth.getInstance().signOut()
                    showSnackbar(getString(StringRes.googleSignInFailed))
                }
            } catch (e: ApiException) {
                FirebaseAuth.getInstance().signOut()
                showSnackbar(getString(StringRes.googleSignInFailed))
            }
        } else {
            Logger.d("data: %s", resultCode)
            // Non-Google results are passed on so the Facebook button's registered callback
            // receives them.
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFacebookLogin()
        setupGoogleLogin()

        // Each emission holds a status, a data object and an error. Loading shows a dialog; any
        // other status dismisses it first. Success with success == true navigates in Register
        // mode, but only if the view model still holds an authentication request. Success with a
        // false flag shows the server message if there is one. A non-success status shows the
        // formatted error as a toast.
        viewModel.getVerifyResponse().observe(viewLifecycleOwner, {
            val status = it.component1()
            val verifyEmailResponse = it.component2() as VerifyEmailResponse?
            val error = it.component3() as ResourceString?
            if (isLoading(status)) {
                hideKeyboard()
                showProgressDialog("Verifying... Please wait...")
            } else {
                dismissProgressDialog()
                if (isSuccess(status)) {
                    if (verifyEmailResponse?.success == true) {
                        val authenticationRequest = viewModel.getAuthenticationRequest()
                        authenticationRequest?.let {
                            navigateToVerification(
                                it,
                                verifyEmailResponse?.token, verifyEmailResponse?.pin,
                                Auth.Register
                            )
                        }
                    } else {
                        val message = verifyEmailResponse?.message
                        message?.let {
                            showErrorSnackbar(it)
                        }
                    }
                } else {
                    error?.let {
                        showToast(it.format(requireContext()))
                    }
                }
            }
        })

        viewModel.getAuthResponse().observe(viewLifecycleOwner, {
            val status = it.component1()
            val authenticationResponse = it.component2() as AuthenticationResponse?
            val error = it.component3() as ResourceString?
            if (isLoading(status)) {
                hideKeyboard()
                showProgressDialog("Authenticating. Please wait...")
            } else {
                dismissProgressDialog()
                if (isSuccess(status)) {
                    // A successful auth response is handed back to the view model, which decides
                    // what happens next.
                    viewModel.setAuthResponse(authenticationResponse)
                } else {
                    error?.let {
                        showToast(it.format(requireContext()))
                    }
                }
            }
        })

        // General messages appear as toasts and error messages as snackbars, both formatted
        // against the current context.
        viewModel.toastMessage.observe(viewLifecycleOwner, {
            showToast(it.format(requireContext()))
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, {
            showSnackbar(it.format(requireContext()))
        })

        // The value is cast to ResourceString; any other type would throw ClassCastException.
        viewModel.getEmailError().observe(viewLifecycleOwner, {
            setEmailFieldError(
                (it as ResourceString).format(requireContext())
            )
        })

        viewModel.getNameError().observe(viewLifecycleOwner, {
            setNameFieldError(
                (it as ResourceString).format(requireContext())
            )
        })

        viewModel.getPasswordError().observe(viewLifecycleOwner, {
            setPasswordFieldError(
                (it as ResourceString).format(requireContext())
            )
        })

        // Without LinkMovementMethod, links in the title text would not respond to taps.
        viewDataBinding.titleText.setMovementMethod(LinkMovementMethod.getInstance())

        // Tapping the error text navigates straight to the login fragment.
        viewDataBinding.errorText.setOnClickListener {
            NavHostFragment.findNavController(this)
                .navigate(ResourceIds.loginFragment)
        }
    }

    companion object

}
