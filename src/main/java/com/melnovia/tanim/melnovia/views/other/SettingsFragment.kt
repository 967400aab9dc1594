package com.melnovia.tanim.melnovia.views.other

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.melnovia.tanim.melnovia.App
import com.melnovia.tanim.melnovia.R

/**
 * The More tab's notifications and language rows: the "dark" switch (default shared preferences,
 * read by the activities as they start, and applied when it changes), notifications (handed to the data manager) and change
 * password.
 */
class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
        findPreference<Preference>("dark")!!.setOnPreferenceChangeListener { _, dark ->
            AppCompatDelegate.setDefaultNightMode(if (dark as Boolean) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            true
        }
        findPreference<Preference>("notifications_enabled")!!.setOnPreferenceChangeListener { _, enabled ->
            App.getInstance().appComponent.sessionManager.setNotificationsEnabled(enabled as Boolean)
            true
        }
        findPreference<Preference>("change_password")!!.setOnPreferenceClickListener {
            findNavController().navigate(R.id.resetPassword)
            true
        }
    }
}
