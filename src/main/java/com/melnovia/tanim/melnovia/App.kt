package com.melnovia.tanim.melnovia

import android.app.Application
import android.content.Context

/**
 * The Application the manifest names; its accessors hand the application context to code that
 * has none of its own.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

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
