/*
 * Fragment base with the same inject, inflate and bind sequence as BaseFragment, but built from a
 * FragmentInjector that also takes the application's viewModelModule. onCreate injects before
 * calling super, onCreateView inflates the layout with data binding, and onViewCreated binds
 * viewModel under this fragment's lifecycle. Most user-facing helpers forward to the host
 * BaseActivity and do nothing once it is detached. At most one progress dialog is held, and it is
 * closed when the view and the fragment are torn down.
 */
package com.melnovia.tanim.melnovia.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.di.ComponentBuilders
import app.di.FragmentInjector
import app.inject.FragmentViewModels
import com.melnovia.tanim.melnovia.App
import com.melnovia.tanim.melnovia.utils.UiHelper

abstract class ScopedBaseFragment<T : ViewDataBinding, V : BaseViewModel> : Fragment() {
    lateinit var rootView: View
    /**
     * Assigned by the subclass in injectDependencies; onViewCreated throws if it is still unset.
     */
    lateinit var viewModel: V

    /**
     * Set only when attached to a BaseActivity and cleared in onDetach; every helper checks it, so calls
     * after that are ignored.
     */
    private var activity: BaseActivity? = null
    /**
     * Writable only inside this class and replaced each time onCreateView runs, so it always
     * matches the current view.
     */
    lateinit var viewDataBinding: T
        private set
    private var progressDialog: ProgressDialog? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun injectDependencies(component: FragmentInjector)

    abstract fun getBindingVariable(): Int
    open fun showToast(message: String?) {
        if (activity == null || message == null) return
        activity!!.showToast(message)
    }

    open fun showToastRes(msg: Int) {
        if (activity == null) return
        activity!!.showToastRes(msg)
    }

    open fun showSnackbarRes(msg: Int) {
        if (activity == null) return
        activity!!.showSnackbarRes(msg)
    }

    open fun showSnackbar(message: String) {
        if (activity == null) return
        activity!!.showSnackbar(message)
    }

    open fun showErrorSnackbar(message: String) {
        if (activity == null) return
        activity!!.showErrorSnackbar(message)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            activity = context
            context.onFragmentAttached()
        }
    }

    /**
     * Both modules come from the App instance, so the application class must be App and the
     * fragment must be attached, since requireContext throws otherwise; FragmentViewModels
     * receives this fragment.
     */
    private fun createComponent(): FragmentInjector {
        return ComponentBuilders.builder()
            .appModule((requireContext().applicationContext as App).appComponent)
            .networkModule(FragmentViewModels(this))
            .viewModelModule((requireContext().applicationContext as App).viewModelModule)
            .build()
    }

    /**
     * Injection comes before super.onCreate, so viewModel is set before any view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies(createComponent())
        super.onCreate(savedInstanceState)
    }

    open fun getHostContext(): Context? {
        return getContext()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        rootView = viewDataBinding.root
        return rootView
    }

    override fun onDestroy() {
        if (activity != null) {
            // Hands the fragment tag, which may be null, to the host as its title.
            activity!!.onTitleChanged(getTag())
        }
        // Dialogs are closed here and again in onDestroyView so none outlives this stage.
        dismissProgressDialog()
        super.onDestroy()
    }

    override fun onDestroyView() {
        dismissProgressDialog()
        super.onDestroyView()
    }

    override fun onDetach() {
        activity = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
    }

    open fun onMessageReceived(message: String) {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this fragment as lifecycle owner, LiveData in the layout refreshes the views while
        // the fragment is active.
        viewDataBinding.setVariable(getBindingVariable(), viewModel)
        viewDataBinding.setLifecycleOwner(this)
        viewDataBinding.executePendingBindings()
    }

    open fun hideKeyboard() {
        if (activity != null) {
            activity!!.hideKeyboard()
        }
    }

    open fun showLongToast(message: String?) {
        if (activity == null || message == null) return
        activity!!.showLongToast(message)
    }

    /**
     * The old dialog is closed first, so only one is referenced at a time; none is made when getActivity()
     * is null or finishing.
     */
    open fun showProgressDialog(message: String) {
        dismissProgressDialog()
        if (getActivity() != null) {
            // The non-null assertion relies on the null check above; the isFinishing test skips
            // dialogs that would attach to a closing window.
            val activity: Activity = getActivity()!!
            if (!activity.isFinishing()) {
                progressDialog = UiHelper.createMessageDialog(getContext(), message)
            }
        }
    }

    /**
     * Close progress dialog
     */
    open fun dismissProgressDialog() {
        // A missing or hidden dialog is left alone, so the calls from both teardown stages do not
        // conflict.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.cancel()
            progressDialog!!.dismiss()
        }
    }

    /**
     * True when detached or when the host is finishing; unlike the helpers it reads getActivity,
     * so a host of any type counts.
     */
    val isActivityGone: Boolean
        get() {
            val activity: Activity? = getActivity()
            return activity == null || activity.isFinishing()
        }

    /**
     * Needs both a host and a created view, so it is false between onDestroyView and onDetach.
     */
    val isAttachedToActivity: Boolean
        get() = getActivity() != null && getView() != null

    /**
     * False when the host is not a BaseActivity or is detached; otherwise it is whatever the
     * host's isNetworkAvailable returns.
     */
    open val isNetworkAvailable: Boolean
        get() = if (activity != null && activity!!.isNetworkAvailable()) {
            true
        } else false

}
