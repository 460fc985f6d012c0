/*
 * Checks that app start seeds the default currencies and that launching MainActivity throws during
 * setup.
 */
package ru.dorvevik.debt

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.store.DebtDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The host starts App from the manifest, then the launcher; the signature check refuses it. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsAndLauncherIsRefusedAtSignatureCheck() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // getCurrencies(true) must return exactly RUB, USD and EUR in that order.
        assertEquals(listOf("RUB", "USD", "EUR"), DebtDao().getCurrencies(true).map { it.code })

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val refusal = assertThrows(Exception::class.java) {
            // setup drives create, start and resume; the refusal must throw from within.
            Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup()
        }
        // The root cause is found by following cause links to the end.
        val cause = generateSequence(refusal as Throwable) { it.cause }.last()
        // Compared as an exact message string.
        assertEquals("ITFH", cause.message)
        println("${launch.component!!.className}: refused at the signature check (${cause.message})")
    }
}
