/*
 * Shows the reset-password screen and reports its outcome as toast messages. After the view is
 * created it observes two streams from the shared login view model: plain toast messages, and the
 * login response resource. A success shows the server message, an error shows the formatted error
 * text, and any other status shows nothing.
 */
package com.melnovia.tanim.melnovia.views.resetpassword

import android.os.Bundle
import android.view.View
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.model.BaseResponse
import app.databinding.LoginFormBinding2
import app.di.FragmentInjector
import app.nav.LayoutIds
import app.login.LoginViewModel2

class ResetPassWordFragment : ScopedBaseFragment<LoginFormBinding2, LoginViewModel2>() {

  // Data-binding variable id of the view model
  override fun getBindingVariable() = 23

  override fun getLayoutId() = LayoutIds.fragmentResetPassword

  override fun injectDependencies(buildComponent: FragmentInjector) {
    buildComponent.injectResetPassword(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.run {
      // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
      // re-created view does not stack duplicate observers.
      toastMessage.observe(viewLifecycleOwner, ::showToast)
      getLoginResponse().observe(viewLifecycleOwner, ::handleResult)
    }
  }

  private fun showToast(it: ResourceString) {
    showToast(it.format(requireContext()))
  }

  private fun handleResult(resource: Resource<*>) {
    // Statuses other than SUCCESS and ERROR return early, so no toast is shown for them.
    val message = when (resource.status) {
      // A non-null data value must be a BaseResponse; any other type fails the cast.
      Status.SUCCESS -> (resource.data as BaseResponse?)?.message
      Status.ERROR -> (resource.message as ResourceString?)?.format(requireContext())
      else -> return
    }

    showToast(message)
  }
}
