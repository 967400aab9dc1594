/*
 * Shows one package's details and runs its promo and purchase flow. Navigation arguments supply
 * the package, a promo message and a title, which are copied into the view model's observable
 * fields. Facebook AppEventsLogger records add-to-cart when the screen opens and
 * initiated-checkout when a payment URL arrives. The user can apply a promo code and pick a
 * payment channel, and observers on promoResult and purchaseResult swap buttons for spinners and
 * report each outcome. A payment URL opens in a Custom Tab, whose launcher callback opens an
 * external browser, or else an in-app web page destination.
 */
package com.melnovia.tanim.melnovia.packages.details

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.customtabs.CustomTabLauncher
import app.databinding.EditFormBinding2
import app.databinding.ImageTextBinding3
import app.di.FragmentInjector
import app.nav.ColorIds
import app.nav.DrawableIds
import app.nav.LayoutIds
import app.nav.StringRes
import app.subscription.PackageDetailsFragmentArgs
import app.subscription.PackageViewModel
import status.StatusUtils
import app.ui.ViewVisibility
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.model.packages.MemResponse
import com.melnovia.tanim.melnovia.model.packages.PackageInfo
import com.melnovia.tanim.melnovia.packages.packagehome.PackageHomeDirections
import com.melnovia.tanim.melnovia.utils.RemoteConfigs
import com.melnovia.tanim.melnovia.utils.UiHelper
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PackageDetailsFragment : ScopedBaseFragment<EditFormBinding2, PackageViewModel>() {
    /**
     * Holds the description dialog that is currently shown, so showPackageDescriptionDialog can
     * dismiss it before building another.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, so refreshStatus is called even when the user leaves
        // without buying.
        viewModel.refreshStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val logger = AppEventsLogger.newLogger(requireContext())

        // The promo argument becomes the status text. A non-empty value also sets loading to true,
        // while null or "" leaves it as it is. In this file, loading is set back to false only
        // when a promo code is accepted.
        activity?.let {
            val statusMsg = PackageDetailsFragmentArgs.fromBundle(requireArguments()).promo
            viewModel.statusText.set(statusMsg)

            if (!statusMsg.isNullOrEmpty()) {
                viewModel.loading.set(true)
            }
        }

        val packageInfo = PackageDetailsFragmentArgs.fromBundle(requireArguments()).packageInfo

        // One parameter bundle serves both analytics events, so name, currency and id match
        // between add-to-cart and checkout.
        val facebookParameters: Bundle = Bundle()
        facebookParameters.putString("fb_content", packageInfo.name)
        facebookParameters.putString("fb_currency", "BDT")
        facebookParameters.putString("fb_content_id", packageInfo.id?.toString())
        // The add-to-cart event is logged only when actualDam is present, and it uses that value
        // as the amount.
        packageInfo.actualDam?.let { dam ->
            logger.logEvent("fb_mobile_add_to_cart", dam.toDouble(), facebookParameters)
        }

        viewModel.infoMessage.set(PackageDetailsFragmentArgs.fromBundle(requireArguments()).title)
        viewModel.packageInfo.set(packageInfo)

        // selectedIndex is seeded from actualDam through toInt(). The checkout event later logs
        // selectedIndex, not actualDam.
        packageInfo.actualDam?.let { dam ->
            viewModel.selectedIndex.set(dam.toInt())
        }

        // purchased is the inverse of showNitimala: true gives false and false gives true, while a
        // null flag leaves purchased unchanged.
        packageInfo.showNitimala?.let { isNitimala ->
            viewModel.purchased.set(!isNitimala)
        }

        // OR-ing in the strike-through flag keeps whatever paint flags eighthLabel already has.
        viewDataBinding.eighthLabel.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        viewDataBinding.titleText.movementMethod = LinkMovementMethod.getInstance()

        // Only the seventh and eighth components of the messages config are used: whether to show
        // the long description, and how many lines to show before the view-more span.
        val (_, _, _, _, _, _, showMore, maxLines) = RemoteConfigs.getMessagesConfig()
        viewDataBinding.description.apply {
            text = if (showMore) packageInfo.longDescription else packageInfo.shortDescription
            setTrimLines(maxLines)
            // The view-more span opens the same full description dialog as imageButton.
            setViewMoreSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showPackageDescriptionDialog(packageInfo)
                }
            })
        }

        viewDataBinding.imageButton.setOnClickListener { view ->
            showPackageDescriptionDialog(packageInfo)
        }

        // While a promo check is loading, the submit button is made invisible, keeping its space,
        // and the spinner is shown. Any other state restores the button and removes the spinner
        // before the result is handled.
        viewModel.promoResult.observe(viewLifecycleOwner) { promoResult ->
            val promoStatus = promoResult?.status
            if (promoStatus != null && StatusUtils.isLoading(promoStatus)) {
                ViewVisibility.invisible(viewDataBinding.submitButton)
                ViewVisibility.visible(viewDataBinding.loadingBar)
            } else {
                ViewVisibility.visible(viewDataBinding.submitButton)
                ViewVisibility.gone(viewDataBinding.loadingBar)
                when {
                    promoResult?.status == Status.SUCCESS -> {
                        // Clears any earlier error text before the new response is judged.
                        viewDataBinding.sixthLabel.text = ""
                        val promResponse = promoResult.data
                        // A SUCCESS resource can still carry a rejected code, and only success ==
                        // true accepts it. selectedCode takes promoCode's value here only on
                        // acceptance, and it is cleared on rejection or on ERROR.
                        if (promResponse?.success == true) {
                            // The success toast includes the code currently held in promoCode.
                            val successMsg = "\u09aa\u09cd\u09b0\u09ae\u09cb ${viewModel.promoCode.get()} \u09b8\u09ab\u09b2 \u09ad\u09be\u09ac\u09c7 \u09af\u09c1\u0995\u09cd\u09a4 \u09b9\u09df\u09c7\u099b\u09c7!!"
                            showToast(successMsg)
                            viewModel.selectedCode = viewModel.promoCode.get()
                            viewModel.loading.set(false)
                            this.hideKeyboard()
                        } else {
                            viewModel.selectedCode = null
                            // The rejection message is shown inline in the promo error colour and
                            // also as a toast. With %s, String.format writes a null message as the
                            // text "null".
                            viewDataBinding.sixthLabel.text = String.format("%s", promResponse?.message)
                            showToast(promResponse?.message)
                            viewDataBinding.sixthLabel.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.promoErrorColor))
                        }
                    }
                    promoResult?.status == Status.ERROR -> {
                        viewModel.selectedCode = null
                        // The error is formatted only when a message exists, and no toast is shown
                        // when there is none.
                        val msg = (promoResult.message as ResourceString?)?.format(requireContext())
                        if (msg != null) {
                            showToast(msg)
                        }
                    }
                }
            }
        }

        // Each channel radio button stores its channel index in its tag. Checking a button with no
        // tag leaves channelIndex unchanged.
        viewDataBinding.optionGroup.setOnCheckedChangeListener { group, checkedId ->
            if (rootView.findViewById<RadioButton>(checkedId)?.tag != null) {
                viewModel.channelIndex.set(rootView.findViewById<RadioButton>(checkedId)?.tag as Int)
            }
        }

        // Works like the promo observer for the purchase request: cancelButton is hidden and
        // progressBar shown while loading.
        viewModel.purchaseResult.observe(viewLifecycleOwner) {
            if (StatusUtils.isLoading(it.status)) {
                ViewVisibility.invisible(viewDataBinding.cancelButton)
                ViewVisibility.visible(viewDataBinding.progressBar)
            } else {
                ViewVisibility.visible(viewDataBinding.cancelButton)
                ViewVisibility.gone(viewDataBinding.progressBar)
                var errorMsg: String? = null
                // errorMsg gathers the failure text from either branch, so a single long toast at
                // the end reports it. States other than SUCCESS and ERROR return before that
                // toast.
                when (it.status) {
                    Status.SUCCESS -> {
                        val success = (it.data as? MemResponse)
                        // An accepted response returns early with no toast. The checkout event and
                        // the tab launch happen only when the response also has a url.
                        if (success?.success == true) {
                            val url = (it.data as? MemResponse)?.url
                            url?.let { _ ->
                                logger.logEvent("fb_mobile_initiated_checkout", viewModel.selectedIndex.get().toDouble(), facebookParameters)
                                openCustomTab(url)
                            }
                            return@observe
                        } else {
                            errorMsg = (it.data as? MemResponse)?.message
                        }
                    }
                    Status.ERROR -> {
                        errorMsg = (it.message as ResourceString?)?.format(requireContext())
                    }
                    else -> return@observe
                }
                showLongToast(errorMsg)
            }
        }

        viewDataBinding.submitButton.setOnClickListener {
            if (viewDataBinding.inputText.text != null && !viewDataBinding.inputText.text!!.isEmpty()) {
                viewModel.applyPromo(viewDataBinding.inputText.text.toString())
                viewDataBinding.inputText.text?.length?.let { len -> viewDataBinding.inputText.setSelection(len) }
            } else {
                showToastRes(StringRes.promoCodeRequired)
            }
        }
    }

    /**
     * Builds a Custom Tab coloured with the toolbar and navigation-bar colours, with title display
     * and URL-bar hiding turned off.
     */
    private fun openCustomTab(url: String) {
        val colorInt: Int = requireContext().resources.getColor(ColorIds.toolbarColor)
        val secondaryColorInt: Int = requireContext().resources.getColor(ColorIds.navigationBarColor)
        val builder = CustomTabsIntent.Builder()
        val defaultColors = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(colorInt)
            .setNavigationBarColor(secondaryColorInt)
            .build()
        builder.setDefaultColorSchemeParams(defaultColors)
        builder.setShareState(2)
        builder.setShowTitle(false)
        builder.setUrlBarHidingEnabled(false)
        // Any exception while loading or converting the close icon is swallowed, and the tab then
        // opens with its default close button.
        try {
            ContextCompat.getDrawable(requireContext(), DrawableIds.closeIcon)?.let { drawable ->
                UiHelper.drawableToBitmap(drawable)?.let {
                    builder.setCloseButtonIcon(it)
                }
            }
        } catch (ignored: Exception) {
        }
        val customTabsIntent = builder.build()
        customTabsIntent.intent.putExtra(
            Intent.EXTRA_REFERRER,
            Uri.parse("android-app://" + context?.packageName)
        )
        // The launcher callback ignores its activity and uri arguments and passes the original url
        // to openExternalUrl.
        CustomTabLauncher.launch(
            requireActivity(), customTabsIntent, Uri.parse(url)
        ) { activity, uri ->
            openExternalUrl(url)
        }
    }

    /**
     * Tries an ACTION_VIEW intent first. If no activity resolves, the context is gone or starting
     * throws, the URL opens in the in-app web page destination instead.
     */
    private fun openExternalUrl(URL: String) {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(URL))
            val packageManager = context?.packageManager
            if (packageManager != null && browserIntent.resolveActivity(packageManager) != null) {
                browserIntent.data = Uri.parse(URL)
                context?.startActivity(browserIntent)
            } else {
                navigateToWebPage(URL)
            }
        } catch (e: Exception) {
            navigateToWebPage(URL)
        }
    }

    /**
     * Navigates through the package-home action, with the membership title string and the URL as
     * arguments.
     */
    fun navigateToWebPage(url: String) {
        NavHostFragment.findNavController(this)
            .navigate(
                PackageHomeDirections.actionNavigationMemsub(
                    getString(StringRes.membershipTitle),
                    url
                )
            )
    }

    override fun getBindingVariable(): Int = 23

    override fun getLayoutId(): Int = LayoutIds.fragmentPackageDetails

    override fun injectDependencies(buildComponent: FragmentInjector) = buildComponent.injectPackageDetails(this)

    /**
     * Replaces any open description dialog with a new one that shows the package name and its long
     * description with clickable links.
     */
    fun showPackageDescriptionDialog(packageInfo: PackageInfo) {
        dialog?.dismiss()
        val binding = DataBindingUtil.inflate<ImageTextBinding3>(
            LayoutInflater.from(requireContext()),
            LayoutIds.dialogPackageDescription, null, false
        )
        val spannableString = SpannableString(packageInfo.longDescription)
        binding.subtitleView.text = packageInfo.name
        Linkify.addLinks(binding.titleView, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)
        // The spannable is linkified for all Linkify types before it becomes titleView's text, and
        // LinkMovementMethod makes those spans tappable.
        Linkify.addLinks(spannableString, Linkify.ALL)
        binding.titleView.text = spannableString
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()

        dialog = MaterialAlertDialogBuilder(requireContext()).setView(binding.root)
            .setCancelable(true).setNegativeButton(StringRes.dialogDismiss, null)
            .create()

        // show is skipped when isActivityGone is true, but the created dialog is still kept in the
        // field.
        if (!isActivityGone) dialog?.show()
    }
}
