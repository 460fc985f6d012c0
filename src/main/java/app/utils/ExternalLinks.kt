/*
 * Opens external links and builds or probes server URLs. It uses the app-wide App.context and
 * App.requestQueue instead of a context from the caller. Server addresses pass through toServer,
 * so setting the debt.server property redirects them to another host.
 */
package app.utils

import android.content.Intent
import android.net.Uri

import app.net.HeadRequest
import ru.dorvevik.debt.App

object ExternalLinks {
	fun openUrl(uriString: String = "market://details?id=ru.dorvevik.debt") {
		val goToMarket = Intent(
			Intent.ACTION_VIEW
		).apply {
			// NEW_TASK is needed because the activity is started from the application context, not
			// from an Activity.
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
			data = Uri.parse(uriString)
		}
		App.context.applicationContext.startActivity(goToMarket)
	}

	fun buildApiUrl(fileUrl: String): String {
		// fileUrl is appended to the fixed base address unchanged.
		return toServer("http://service.example/api/debt/v2/$fileUrl")
	}

	// The setting debt.server (e.g. http://127.0.0.1:8080) points the server's addresses at another host.
	fun toServer(url: String) = System.getProperty("debt.server")?.let { url.replaceFirst(Regex("^\\w+://[^/]+"), it) } ?: url

	fun fetchFile(serverUrl: String, listener: (Boolean) -> Unit) {
		// Only queues the request and returns before any answer. HeadRequest decides when listener
		// receives its Boolean.
		App.requestQueue.add(HeadRequest(serverUrl, listener))
	}

	fun openPrivacyPolicy() {
		val viewPolicy = Intent(
			Intent.ACTION_VIEW,
			Uri.parse("https://service.example/privacy_policy.html")
		).apply {
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
		}
		App.context.applicationContext.startActivity(viewPolicy)
	}
}
