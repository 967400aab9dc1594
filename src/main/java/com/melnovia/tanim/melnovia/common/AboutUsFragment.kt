/*
 * Builds the contact screen from the "contacts" JSON in Firebase Remote Config, parsed by Gson
 * into ContactsRemoteConfig: four card subtitles get its text fields and Picasso loads its
 * developer icon. All four cards send clicks to onClick, which parses the same config again and
 * picks an action by the clicked view's id. Email and dial go through a chooser, while the store
 * and Twitter cases try an app link first and fall back to a web URL. Rate, Facebook and WhatsApp
 * are handed to CommonUtils and return early, and ids that match no case also return without
 * starting anything.
 */
package com.melnovia.tanim.melnovia.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.databinding.CardItemBinding
import app.di.FragmentInjector
import app.nav.LayoutIds
import app.nav.ResourceIds
import app.viewmodel.AboutUsViewModel
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.remoteconfig.ContactsRemoteConfig
import com.melnovia.tanim.melnovia.utils.CommonUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.squareup.picasso.Picasso

class AboutUsFragment : ScopedBaseFragment<CardItemBinding, AboutUsViewModel>(), View.OnClickListener {
    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragmentAboutUs
    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectAboutUs(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parsed config must be ready when the view is created, because every subtitle and the
        // icon URL come from it.
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val contactsRemoteConfig = Gson()
            .fromJson(firebaseRemoteConfig.getString("contacts"), ContactsRemoteConfig::class.java)
        viewDataBinding.thirdCard.setOnClickListener(this)
        viewDataBinding.fourthCard.setOnClickListener(this)
        viewDataBinding.firstCard.setOnClickListener(this)
        viewDataBinding.secondCard.setOnClickListener(this)
        viewDataBinding.subtitleThird.text = contactsRemoteConfig.mobile
        viewDataBinding.subtitleFourth.text = contactsRemoteConfig.whatsapp
        viewDataBinding.subtitleSecond.text = contactsRemoteConfig.messenger
        viewDataBinding.subtitleFirst.text = contactsRemoteConfig.email
        // Picasso loads the icon in the background and sets it on iconTwo once the download
        // finishes.
        Picasso.get().load(contactsRemoteConfig.devIcon).into(viewDataBinding.iconTwo)
    }

    override fun onClick(v: View) {

        // The config is parsed again on each click, so links use the values current at click time.
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val contactsRemoteConfig = Gson()
            .fromJson(firebaseRemoteConfig.getString("contacts"), ContactsRemoteConfig::class.java)
        // Every case that falls through to startActivity sets this, and the other cases return
        // first.
        var intent: Intent? = null

        when (v.id) {

            ResourceIds.email -> {
                // ACTION_SENDTO with a mailto: URI offers only apps that handle email.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:" + contactsRemoteConfig.email)
                intent = Intent.createChooser(emailIntent, "Send mail using...")
            }
            ResourceIds.call -> {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                val callIntent = Intent(Intent.ACTION_DIAL,
                    Uri.fromParts("tel", contactsRemoteConfig.mobile, null))
                intent = Intent.createChooser(callIntent, "Call using...")
            }
            ResourceIds.moreApps -> {
                // The market: link needs a store app, and ActivityNotFoundException means none is
                // installed, so the web URL in the catch is started instead.
                try {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("market://developer?id=Example+Apps+Studio")
                    startActivity(intent)
                    return
                } catch (anfe: android.content.ActivityNotFoundException) {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps+Studio")
                }

            }
            ResourceIds.rateApp -> {

                CommonUtils.rateApp(requireActivity())

                return
            }

            ResourceIds.facebook -> {

                CommonUtils.openFacebookPage(requireActivity())

                return
            }

            ResourceIds.twitter -> {
                try {
                    // getPackageInfo throws when the Twitter app is absent, which selects the web
                    // profile in the catch.
                    requireActivity().packageManager.getPackageInfo("com.twitter.android", 0)
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=1000000000000000000"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } catch (e: Exception) {
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_dev"))
                }

            }

            ResourceIds.whatsapp -> {

                CommonUtils.openWhatsApp(requireActivity(), contactsRemoteConfig.whatsapp)

                return

            }

            else -> return

        }

        startActivity(intent)
    }


}
