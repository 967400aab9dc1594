/*
 * DialogFragment base that injects dependencies in onCreate, inflates the subclass layout through
 * data binding in onCreateView, and binds viewModel with this fragment as lifecycle owner in
 * onViewCreated. When the host is a BaseActivity it keeps a reference to it, forwarding toasts
 * and, on destroy, the fragment tag as the new title. It owns at most one loading dialog.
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
import androidx.fragment.app.DialogFragment
import app.di.DaggerProfileComponent
import app.di.ProfileInjector
import app.inject.DialogViewModelFactory
import com.melnovia.tanim.melnovia.App
import com.melnovia.tanim.melnovia.utils.UiHelper

/**
 * Data-binding fragment base; viewModel must be assigned during injection, before onViewCreated
 * binds it to the layout.
 */
abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel> : DialogFragment() {
    private var progressDialog: ProgressDialog? = null
    lateinit var rootView: View
    lateinit var viewDataBinding: T
    lateinit var viewModel: V
    private var activity: BaseActivity? = null

    /**
     * Needs an attached context whose application is App; onCreate runs after onAttach, so the
     * context is present there.
     */
    private fun createComponent(): ProfileInjector {
        val context = getContext()?.applicationContext
        return DaggerProfileComponent.builder()
            .appComponent((context as App).appComponent)
            .profileModule(DialogViewModelFactory(this))
            .build()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun injectDependencies(component: ProfileInjector)

    abstract fun getBindingVariable(): Int

    open val hostContext: Context?
        get() = getContext()

    open fun dismissProgressDialog() {
        // Does nothing when no dialog exists or it is already hidden.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.cancel()
            progressDialog!!.dismiss()
        }
    }

    open fun showToast(message: String?) {
        // Skipped silently when the host is not a BaseActivity or the message is null.
        if (activity == null || message == null) return
        activity!!.showToast(message)
    }

    /**
     * The previous dialog is closed first; no new one is made when getActivity() is null or the activity is
     * finishing.
     */
    open fun showProgressDialog() {
        dismissProgressDialog()
        if (getActivity() != null) {
            val activity: Activity? = getActivity()
            if (activity != null && !activity.isFinishing()) {
                progressDialog = UiHelper.createLoadingDialog(getContext())
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts of other types are accepted, but their toasts and title updates are then dropped.
        if (context is BaseActivity) {
            activity = context
            context.onFragmentAttached()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the superclass call, so viewModel is ready before the view is
        // bound.
        injectDependencies(createComponent())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        rootView = viewDataBinding.root
        return rootView
    }

    override fun onDestroy() {
        dismissProgressDialog()
        if (activity != null) {
            // Passes the fragment tag, which may be null, to the host as its title.
            activity!!.onTitleChanged(getTag())
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if injectDependencies never assigned viewModel.
        viewDataBinding.setVariable(getBindingVariable(), viewModel)
        // With this fragment as lifecycle owner, LiveData used in the layout updates the views
        // while the fragment is active.
        viewDataBinding.setLifecycleOwner(this)
        viewDataBinding.executePendingBindings()
    }
}
