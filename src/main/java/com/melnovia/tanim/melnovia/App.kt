package com.melnovia.tanim.melnovia

import android.app.Application
import android.content.Context
import com.facebook.FacebookSdk
import androidx.work.Configuration
import app.di.AppComponent
import app.di.AppComponentFactory
import app.di.DaggerNetworkComponent
import app.di.NetworkProvider
import app.inject.RepositoryProvider2
import com.melnovia.tanim.melnovia.works.AppWorkerFactory

/**
 * The Application the manifest names; its accessors hand the application context to code that
 * has none of its own.
 */
class App : Application(), Configuration.Provider {

    /**
     * The application graph: the DataManager, DataRepository, Retrofit ApiService, executors and
     * display metrics the screens and workers are built from. Set in onCreate.
     */
    lateinit var appComponent: AppComponent
        private set

    /**
     * The auth graph the fragment components take as their viewModelModule: it builds the
     * AuthRepository the auth view models use from appComponent's ApiService and DataManager.
     * Set in onCreate.
     */
    lateinit var viewModelModule: NetworkProvider
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        // What the Facebook SDK's init provider does where library manifests are merged.
        FacebookSdk.sdkInitialize(this)
        // And Picasso's provider, which gives Picasso.get() its context.
        com.squareup.picasso.PicassoProvider().attachInfo(this, null)
        appComponent = AppComponentFactory.factory().application(this).build()
        viewModelModule = DaggerNetworkComponent.builder()
            .networkModule(RepositoryProvider2(appComponent.apiService, appComponent.sessionManager))
            .build()
    }

    /**
     * WorkManager starts on demand with this configuration: its factory builds the workers from
     * appComponent.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(AppWorkerFactory())
            .build()

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        @JvmStatic
        fun appContext(): Context = instance.applicationContext
    }
}
