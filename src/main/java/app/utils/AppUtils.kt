/*
 * Stateless helpers used across the app: number and date formatting, branches on API level for
 * resources and locale, a check of the app's signing-certificate hash, and intents for sending
 * feedback and restarting. The functions do not share state. checkSignature calls
 * isSignatureValid, which calls getSignatureHash. Date and number formatting follow the device's
 * default locale at the moment of the call.
 */
package app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import java.security.MessageDigest
import java.text.DateFormat
import java.util.Base64
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import kotlin.math.abs

import ru.dorvevik.debt.App
import ru.dorvevik.debt.MainActivity
import ru.dorvevik.debt.R

object AppUtils {

fun absValue(value: Float): Float {
	return abs(value)
}

/**
 * Maps a type code to a sign: 1 gives 1, 2 gives -1, and every other value, including 0 and
 * negatives, gives 0.
 */
fun signOf(value: Int): Int {
	return when(value) {
		1 -> 1
		2 -> -1
		else -> 0
	}
}

fun formatDate(date: Long): String {
	// A date of 0 counts as unset and yields an empty string rather than the epoch date.
	return if (date == 0L) {
		""
	} else {
		val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
		dateFormat.format(Date(date))
	}
}

fun formatCalendar(calendar: GregorianCalendar): String {
	val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
	return dateFormat.format(calendar.time)
}

fun getColorCompat(context: Context, @ColorRes color: Int): Int {
	return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		context.resources.getColor(color, context.theme)
	} else {
		context.resources.getColor(color)
	}
}

fun getLocale(context: Context): Locale {
	return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		context.resources.configuration.locales[0]
	else
		context.resources.configuration.locale
}

/**
 * Adds whole days of a fixed 24 hours in Long arithmetic, so large counts don't overflow Int; for
 * example, daysLater = 2 adds 172,800,000 ms to the current time. Local clock changes are not
 * taken into account.
 */
fun daysFromNow(daysLater: Int = 0): Long {
	return Date().time + daysLater.toLong() * 24 * 60 * 60 * 1000
}

@SuppressLint("ResourceType")
fun getDrawableCompat(context: Context, @DrawableRes drawableId: Int) : Drawable? {
	return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		context.resources.getDrawable(drawableId, context.theme)
	} else {
		context.resources.getDrawable(drawableId)
	}
}

/**
 * Hashes each signing certificate with SHA-1 and Base64-encodes the digest. Every pass of the loop
 * overwrites the result, so the last certificate's hash is returned. The result is null if the
 * package lookup throws before any hash is made.
 */
fun getSignatureHash(context: Context): String? {
	var signatureHash: String? = null
	try {
		val manager: PackageManager = context.packageManager
		val packageInfo: PackageInfo = manager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
		val signatures: Array<Signature> = packageInfo.signatures
		for (signature in signatures) {
			val messageDigest: MessageDigest = MessageDigest.getInstance("SHA")
			messageDigest.update(signature.toByteArray())
			// java.util.Base64 exists only from API 26. android.util.Base64 with DEFAULT adds a
			// line break, which is stripped so that both paths give the same single-line string.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				signatureHash = Base64.getEncoder().encodeToString(messageDigest.digest())
			} else {
				signatureHash =
					android.util.Base64.encodeToString(messageDigest.digest(), android.util.Base64.DEFAULT).replace("\n", "")
			}
		}
	} catch (e: Exception) {
		// ignored: the hash found so far is returned
	}
	return signatureHash
}

fun checkSignature(context: Context) {
	// Throws a plain Exception when the check fails, so a caller that doesn't catch it stops.
	if(!isSignatureValid(context)) throw Exception("ITFH")
}

/**
 * Computes the hash twice, once to log it under the "Signature" tag and once to compare it. A
 * failed lookup gives null, which matches neither accepted value, so the function returns false.
 */
fun isSignatureValid(context: Context): Boolean {
	val signatureHash = getSignatureHash(context)
	Log.d("Signature", signatureHash ?: "")

	val validSignature = getSignatureHash(context)
	return "PZR2+lJRhozURLSwvYr4axdP3wQ=" == validSignature || "8yjUiy5QWkcN7ioKDoDJkc/FRCE=" == validSignature
}

fun sendFeedback(context: Context, subject: String) {
	val intent = Intent(Intent.ACTION_SEND)
	intent.type = "text/email"
	val email = context.getString(R.string.developer_email)
	val receive = arrayOf(email)
	intent.putExtra(Intent.EXTRA_EMAIL, receive)
	// A fixed suffix is appended to the subject after a space.
	intent.putExtra(Intent.EXTRA_SUBJECT, "$subject 3.3")
	context.startActivity(Intent.createChooser(intent, "Send Feedback:"))
}

fun restartApp() {
	val mainActivity = Intent(App.context, MainActivity::class.java)
	// CLEAR_TASK takes effect only together with NEW_TASK. Together they clear the existing task
	// and start MainActivity as the root of a new one.
	mainActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
	ContextCompat.startActivity(App.context, mainActivity, null)
}

fun formatDecimal(value: Float?): String {
	return if (value == null) {
		""
	} else {
		// Uses two fractional digits in the default locale, so 3.456 becomes "3.46" or "3,46"
		// depending on the locale.
		String.format("%.2f", value)
	}
}

fun formatThousands(value: Int?): String {
	return if (value == null) {
		""
	} else {
		// Inserts locale grouping separators; for example, 1234567 gives "1,234,567" in an English
		// locale.
		String.format("%,d", value)
	}
}
}
