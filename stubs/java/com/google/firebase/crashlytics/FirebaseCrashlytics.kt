// Stand-in for Firebase Crashlytics, not served here: keeps each recorded exception in memory and writes it to the log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics internal constructor() {
    val exceptions = mutableListOf<Throwable>()

    fun recordException(throwable: Throwable) {
        exceptions += throwable
        Log.e("FirebaseCrashlytics", "recorded", throwable)
    }
}
