/*
 * On process start, initializes Firebase and then fills the companion-object singletons used
 * across the app: preferences, a writable SQLite database, a Volley request queue and an analytics
 * logger. It then applies the saved locale. These fields are lateinit, so reading them before
 * onCreate has run throws. Every configuration change reapplies the locale so that the app's
 * resources keep it.
 */
package ru.dorvevik.debt

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import app.billing.AnalyticsLogger
import app.store.AppPreferences
import store.DebtDbHelper
import app.utils.LocaleHelper

class App : Application()
{
	override fun onConfigurationChanged(newConfig: Configuration)
	{

		super.onConfigurationChanged(newConfig)
		LocaleHelper.updateAppLocale(this, newConfig)

	}

	override fun onCreate()
	{

		super.onCreate()

		FirebaseApp.initializeApp(this)

		// instance is assigned before the other singletons are created, so App.context already
		// works while they are built.
		instance = this
		pref = AppPreferences()
		db = DebtDbHelper().writableDatabase
		requestQueue = Volley.newRequestQueue(applicationContext)
		firebaseAnalytics = Firebase.analytics
		stat = AnalyticsLogger(firebaseAnalytics)

		// pref must already be assigned here because its saved locale is applied first. The
		// current resources configuration is then updated with it.
		LocaleHelper.applyLocale(pref.locale)
		LocaleHelper.updateAppLocale(this, resources.configuration)

	}

	companion object
	{

		lateinit var instance: App

		val context: Context
			get() = instance.applicationContext

		lateinit var pref: AppPreferences
		lateinit var db: SQLiteDatabase
		lateinit var requestQueue: RequestQueue
		private lateinit var firebaseAnalytics: FirebaseAnalytics
		lateinit var stat: AnalyticsLogger

	}

}
