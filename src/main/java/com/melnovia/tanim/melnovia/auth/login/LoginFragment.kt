/*
 * Runs the login screen: it wires the email/password, Facebook and Google sign-in controls to
 * LoginViewModel and shows the view model's LiveData as progress dialogs, toasts, snackbars and
 * field errors. Google sign-in goes out as an activity started with RC_SIGN_IN, comes back as an
 * account whose ID token is exchanged for a Firebase credential, and ends in the view model's
 * Google callback. Every other activity result goes to the Facebook CallbackManager. onViewCreated
 * runs both setup methods first, because onActivityResult and the click handlers use the clients
 * those methods create.
 */
package com.melnovia.tanim.melnovia.auth.login

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.utils.CommonUtils
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import app.databinding.LoginBinding
import app.di.FragmentInjector
import status.StatusUtils
import app.nav.LayoutIds
import app.nav.ResourceIds
import app.nav.StringRes

/**
 * Extends ScopedBaseFragment, which supplies viewDataBinding, viewModel and the progress, toast
 * and snackbar helpers that this class calls but does not declare.
 */
class LoginFragment : ScopedBaseFragment<LoginBinding, LoginViewModel>() {

    /**
     * Facebook Callback Manager.
     * */
    private var facebookCallbackManager: CallbackManager? = null

    /**
     * Google Sign In Client.
     * */
    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * RC_SIGN_IN is the only request code treated as Google sign-in; onActivityResult passes
     * results with any other code to Facebook.
     */
    companion object {
        /**
         * Request code for google login.
         * */
        private const val RC_SIGN_IN = 1001
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_login
    }

    override fun getBindingVariable(): Int {
        return 23
    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectLogin(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            /* Google Sign In. */
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)

            try {
                // getResult rethrows a failed or cancelled Google sign-in as ApiException, so the
                // catch block and the null-account branch end the same way: Firebase sign-out,
                // then the google_sign_in_failed snackbar.
                val account: GoogleSignInAccount? =
                    task.getResult(ApiException::class.java)
                if (account != null) {
                    firebaseAuthWithGoogle(account)
                } else {
                    // Signing out first clears any Firebase session before the failure is
                    // reported.
                    FirebaseAuth.getInstance().signOut();
                    showSnackbar(getString(StringRes.google_sign_in_failed))
                }
            } catch (e: ApiException) {
                FirebaseAuth.getInstance().signOut();
                showSnackbar(getString(StringRes.google_sign_in_failed))
            }

        } else {
            /* Facebook Login */
            facebookCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is built enabled and added with this fragment as lifecycle owner, so it
        // handles back presses only while the fragment is started and is dropped when the fragment
        // is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CommonUtils.handleBackPress(getHostContext())
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /* -------------------- Facebook Login. --------------------------- */
    fun setupFacebookLogin() {
        /* Setup Facebook Login. */
        viewDataBinding.facebookLoginButton.setFragment(this)
        // The email permission matters because the view model's Graph request asks for the email
        // field along with id and name.
        viewDataBinding.facebookLoginButton.setPermissions("public_profile", "email")
        // The manager is created before registerCallback; onActivityResult later dereferences it
        // with !! for every non-Google result.
        facebookCallbackManager = CallbackManager.Factory.create()
        viewDataBinding.facebookLoginButton.registerCallback(
            facebookCallbackManager!!,
            viewModel.registerFaceBookCallback()
        )
        // A click on facebookButton is forwarded to facebookLoginButton, so the SDK button runs
        // its login flow while the click comes from the other view.
        viewDataBinding.facebookButton.setOnClickListener {
            viewDataBinding.facebookLoginButton.performClick()
        }

    }

    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        // The ID token exists only because setupGoogleLogin calls requestIdToken; the access token
        // argument is passed as null.
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        // registerGoogleCallback posts Resource.loading() when it is called, so the progress
        // dialog appears before Firebase completes. A listener added with an Activity is removed
        // when that activity stops.
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnCompleteListener(requireActivity(), viewModel.registerGoogleCallback())

    }

    /* -------------------- Google Login. --------------------------- */
    fun setupGoogleLogin() {
        // requestIdToken is what lets firebaseAuthWithGoogle build a Firebase credential, and
        // requestEmail adds the email address to the returned account.
        val googleSignInOptions: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()

        googleSignInClient = GoogleSignIn.getClient(requireContext(), googleSignInOptions)

        /* Google Login Button. */
        viewDataBinding.logoImage.setOnClickListener {
            // The Google flow starts from a click on logoImage, and its result returns through
            // onActivityResult under RC_SIGN_IN.
            val signInIntent: Intent = googleSignInClient!!.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    /**
     * Setting the error and then requesting focus moves the user to the email field that failed
     * validation.
     */
    fun showEmailError(error: String) {
        viewDataBinding.emailInput.error = error
        viewDataBinding.emailInput.requestFocus()
    }

    fun showPasswordError(error: String) {
        viewDataBinding.passwordInput.error = error
        viewDataBinding.passwordInput.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // The password field is cleared each time the fragment resumes, including when the user
        // returns from the register or forget-password screens.
        viewDataBinding.passwordInput.setText("")
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Setup Facebook Login. */
        setupFacebookLogin()

        /* Setup Google Login.*/
        setupGoogleLogin()

        // Observers use viewLifecycleOwner, so they end with the view and are not stacked when the
        // view is recreated. A loading status hides the keyboard and shows the dialog. Any other
        // status dismisses it first; success passes the data to setAuthResponse, and failure
        // toasts the message if one exists.
        viewModel.authResponse.observe(viewLifecycleOwner, Observer { response ->
            if (StatusUtils.isLoading(response.status)) {
                hideKeyboard()
                showProgressDialog("Authenticating. Please wait...")
            } else {
                dismissProgressDialog()
                if (StatusUtils.isSuccess(response.status)) {
                    viewModel.setAuthResponse(response.data)
                } else {
                    response.message?.let {
                        showToast(it.format(requireContext()))
                    }
                }
            }
        })

        viewModel.toastMessage.observe(viewLifecycleOwner, Observer {
            showToast(it.format(requireContext()))
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            showSnackbar(it.format(requireContext()))
        })

        viewModel.emailError.observe(viewLifecycleOwner, Observer {
            showEmailError(it.format(requireContext()))
        })

        viewModel.passwordError.observe(viewLifecycleOwner, Observer {
            showPasswordError(it.format(requireContext()))
        })

        // LinkMovementMethod makes links inside footerText respond to taps.
        viewDataBinding.footerText.movementMethod = LinkMovementMethod.getInstance()
        // Navigation uses action ids from the nav graph: bottomText leads to register and
        // titleText leads to forget password.
        viewDataBinding.bottomText.setOnClickListener {
            try {
                NavHostFragment.findNavController(this)
                    .navigate(ResourceIds.Login_toRegister)
            } catch (e: Exception) {
            }
        }
        viewDataBinding.titleText.setOnClickListener {
            NavHostFragment.findNavController(this)
                .navigate(ResourceIds.Login_toForgetPassword)
        }
        // The login button only delegates; validation and the network call happen in onClickLogin.
        viewDataBinding.loginButton.setOnClickListener {
            viewModel.onClickLogin()
        }
    }
}
