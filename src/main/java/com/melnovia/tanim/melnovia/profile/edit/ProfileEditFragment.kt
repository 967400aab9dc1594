/*
 * Shows the edit-profile form, using DialogTheme and closing itself with dismiss. When the view is
 * created, it loads an avatar built from the current user's name into the logo image and wires the
 * toolbar's navigation button to close the form. It then observes the view model's update result
 * and its separate toast messages. Loading states are ignored. A finished update shows the
 * server's message and closes the form only when the response reports success, and a failure shows
 * the formatted error instead.
 */
package com.melnovia.tanim.melnovia.profile.edit

import android.os.Bundle
import android.view.View
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.base.BaseFragment
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.model.user.UserInfoResponse
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.squareup.picasso.Picasso
import app.databinding.FormToolbarBinding
import app.di.ProfileInjector
import app.profile.FormViewModel
import status.StatusUtils

class ProfileEditFragment : BaseFragment<FormToolbarBinding, FormViewModel>() {
    override fun getLayoutId(): Int =
        R.layout.profile_edit

    override fun injectDependencies(buildComponent: ProfileInjector) {
        buildComponent.injectProfileEditFragment(this)
    }

    /**
     * This is called only from the update observer, after the response body's success flag is
     * true.
     */
    fun onProfileUpdated() {
        dismiss()
    }

    override fun getBindingVariable(): Int =
        23

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user's name is converted to plus-separated title case before it goes into the query
        // string. The placeholder drawable shows while the image loads and again if loading fails.
        Picasso.get()
            .load(
                "https://ui-avatars.com/api/?name=" + QuizUtils.toPlusSeparatedTitleCase(
                    viewModel.dataManager.user?.name
                ) + "&background=" + QuizUtils.getCardColor(2) + "&color=fff&size=96&rounded=true&color=202627&font-size=0.4&length=1"
            )
            .placeholder(
                R.drawable.avatar_placeholder
            )
            .error(R.drawable.avatar_placeholder)
            .into(viewDataBinding.logoImage)

        viewDataBinding.toolbar.setNavigationOnClickListener(View.OnClickListener { l: View? -> dismiss() })
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.updateResult().observe(viewLifecycleOwner,
            { resource: Resource<UserInfoResponse> ->
                if (!StatusUtils.isLoading(resource.status)) {
                    // A success status only means the request completed, while the body's success
                    // flag decides dismissal. A response that completes with success false shows
                    // its message but keeps the form open.
                    if (StatusUtils.isSuccess(resource.status)) {
                        showToast((resource.data as UserInfoResponse?)?.message)
                        if ((resource.data as UserInfoResponse?)?.success == true) {
                            onProfileUpdated()
                        }
                    } else {
                        // On failure, the error is a ResourceString resolved against the context.
                        // A null message leaves the toast argument null.
                        showToast(
                            resource.message?.format(
                                requireContext()
                            )
                        )
                    }
                }
            })
        // This channel is independent of update results, so the view model can show messages
        // without starting an update.
        viewModel.toastMessage.observe(viewLifecycleOwner,
            { message: ResourceString ->
                showToast(
                    message.format(
                        requireContext()
                    )
                )
            })
    }
}
