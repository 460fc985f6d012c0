package app.utils

import android.content.Intent
import android.net.Uri

import app.net.TextDeleteRequest
import ru.dorvevik.debt.App

object ExternalLinks {
	fun openUrl(uriString: String = "market://details?id=ru.dorvevik.debt") {
		val goToMarket = Intent(
			"android.intent.action.VIEW"
		).apply {
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
			data = Uri.parse(uriString)
		}
		App.context.applicationContext.startActivity(goToMarket)
	}

	fun buildApiUrl(fileUrl: String): String {
		return "http://service.example/api/debt/v2/$fileUrl"
	}

	fun fetchFile(serverUrl: String, listener: (Boolean) -> Unit) {
		val textDeleteRequest = TextDeleteRequest(serverUrl, listener)
		App.requestQueue.add(textDeleteRequest)
	}

	fun openPrivacyPolicy() {
		val goToMarket = Intent(
			"android.intent.action.VIEW",
			Uri.parse("https://service.example/privacy_policy.html")
		).apply {
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
		}
		App.context.applicationContext.startActivity(goToMarket)
	}
}
