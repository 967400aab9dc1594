/*
 * Shows membership details for a package passed in through navigation arguments. It puts the
 * progress message on the view model, asks it to fetch the membership by the package's memSubId,
 * and then observes membershipResult. This fragment reacts only to an error result, by showing its
 * message as a toast and navigating back; it does nothing with other states.
 */
package com.melnovia.tanim.melnovia.packages.details

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.databinding.InnerIncludeBinding
import app.di.FragmentInjector
import app.nav.LayoutIds
import app.subscription.MembershipDetailsFragmentArgs
import app.subscription.MembershipViewModel
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status

class MembershipDetailsFragment : ScopedBaseFragment<InnerIncludeBinding, MembershipViewModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val packageInfo = MembershipDetailsFragmentArgs.fromBundle(requireArguments()).packageInfo
        viewModel.progress.set(MembershipDetailsFragmentArgs.fromBundle(requireArguments()).progressMessage)
        // A null memSubId becomes an empty string, so the fetch is still issued.
        viewModel.fetchMembership(packageInfo.memSubId.orEmpty())

        viewModel.membershipResult.observe(viewLifecycleOwner) { membershipResult ->
            handleErrorResource(membershipResult)
        }
    }

    private fun handleErrorResource(resource: Resource<*>) {
        if (resource.status == Status.ERROR) {
            val message = (resource.message as ResourceString?)?.format(requireContext())
            showToast(message)
            // navigateUp runs after the toast, so the user returns to the previous destination.
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun getBindingVariable(): Int = 23
    override fun getLayoutId(): Int = LayoutIds.fragmentMembershipDetails
    override fun injectDependencies(buildComponent: FragmentInjector) = buildComponent.injectMembershipDetails(this)
}
