/*
 * Shows a bottom sheet that invites the user to upgrade their package. MainActivity creates one
 * instance and calls showPackageUpgradeDialog on each alertQueue emission. The upgrade button
 * posts a PACKAGE event to MainViewModel's eventQueue, which MainActivity turns into package
 * navigation, and the other button only closes the sheet.
 */
package com.melnovia.tanim.melnovia.common

import android.view.View
import androidx.databinding.DataBindingUtil
import com.melnovia.tanim.melnovia.R
import app.databinding.ButtonBarBinding3
import com.melnovia.tanim.melnovia.utils.RemoteConfigs
import com.google.android.material.bottomsheet.BottomSheetDialog

class PackageUpgradePrompt(private val activity: MainActivity) {
    /**
     * Replaced by a fresh sheet on each show, so the click handlers always dismiss the sheet now
     * on screen.
     */
    private var dialog: BottomSheetDialog = BottomSheetDialog(activity)

    private fun onUpgradeClicked(activity: MainActivity, v: View?) {
        (activity.viewModel as MainViewModel).eventQueue.value = MainViewModel.NavigationEvent.PACKAGE
        dialog.dismiss()
    }

    private fun onCancelClicked(v: View?) {
        dialog.dismiss()
    }

    fun showPackageUpgradeDialog() {
        // A call while the sheet is open is ignored, not queued.
        if (dialog.isShowing) return

        dialog = BottomSheetDialog(activity)

        val binding = DataBindingUtil.inflate<ButtonBarBinding3>(
            activity.layoutInflater,
            R.layout.sheet_package_upgrade,
            null,
            false
        )
        dialog.setContentView(binding.root)

        val textConfig = RemoteConfigs.getTextConfig()
        // The layout's message is replaced only when remote config supplies non-empty text.
        if (textConfig.text_package_update_message != null && !textConfig.text_package_update_message!!.isEmpty()) {
            binding.messageView.setText(textConfig.text_package_update_message)
        }

        binding.primaryButton.setOnClickListener { v: View? -> onUpgradeClicked(activity, v) }
        binding.secondaryButton.setOnClickListener { v: View? -> onCancelClicked(v) }

        dialog.show()
    }
}
