/*
 * Runs the currency screens and the request helpers against a local HTTP server, started before
 * each test and stopped after it. start binds port 0 so the system picks a free port, and the
 * address goes into the debt.server system property for the code under test; the server records
 * posted codes in CurrencyServer.codes. Responses arrive on network threads before reaching the
 * main looper, so tests wait with waitFor. Crashlytics reports are cleared first so each test
 * counts only its own.
 */
package ru.dorvevik.debt

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.net.HeadRequest
import app.store.DebtDao
import app.store.HttpRequests
import app.utils.ExternalLinks
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.dorvevik.debt.preference.PreferenceActivity
import settings.CurrencyPreferenceFragment
import settings.AddCurrencyFragment
import settings.MoneySettingsFragment

@RunWith(RobolectricTestRunner::class)
class CurrencyServerTest {
    private lateinit var server: HttpServer
    private val crashes = Firebase.crashlytics.exceptions

    @Before fun start() {
        server = CurrencyServer.start(0)
        System.setProperty("debt.server", "http://127.0.0.1:${server.address.port}")
        crashes.clear()
    }

    @After fun stop() {
        server.stop(0)
        System.clearProperty("debt.server")
    }

    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds of running the main looper and sleeping 50 ms, about five seconds in
        // all. On timeout it returns quietly and the next assertion reports the failure.
        for (i in 1..100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    /** Settings -> money -> currencies -> add lists the served currencies not stored; a tap adds one; send code posts it; no server loads nothing. */
    @Test fun addsCurrencyFromServer() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(PreferenceActivity::class.java, Intent(app, PreferenceActivity::class.java)).setup().get()
        fun page() = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        fun list() = page().requireView().findViewById<RecyclerView>(R.id.currency_list)
        fun rows() = (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(R.id.name_currency).text.toString() }
        // Clicks the preference itself, found by its title, rather than its row view.
        fun tap(title: Int) = (page() as PreferenceFragmentCompat).preferenceScreen.let { s ->
            (0 until s.preferenceCount).map(s::getPreference).first { it.title == app.getString(title) }.performClick() }
        // Waits until rows appear; when the server sends nothing, the wait runs its full length.
        fun add() { page().requireView().findViewById<Button>(R.id.add_currency).performClick(); waitFor { list().childCount > 0 } }

        tap(R.string.money_settings_page_title)
        waitFor { page() is MoneySettingsFragment }
        tap(R.string.use_currency_title)
        waitFor { page() is CurrencyPreferenceFragment }
        add()
        assertTrue(page() is AddCurrencyFragment)
        assertEquals(listOf("British Pound Sterling (GBP)", "Japanese Yen (JPY)", "Ukrainian Hryvnia (UAH)"), rows())
        // No loading dialog may still be showing once the rows are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Row 1 is JPY. Tapping it stores JPY as used and returns to the currency page, which now
        // shows four rows in stored order.
        list().getChildAt(1).performClick()
        waitFor { page() is CurrencyPreferenceFragment && list().childCount == 4 }
        assertEquals(listOf("RUB", "USD", "EUR", "JPY"), rows())
        assertEquals(listOf("RUB", "USD", "EUR", "JPY"), DebtDao().getCurrencies(true).map { it.code })

        add()
        // A code typed into the field is posted to the server, which records it in codes.
        page().requireView().findViewById<EditText>(R.id.ew_code).setText("XAU")
        page().requireView().findViewById<Button>(R.id.send_code).performClick()
        waitFor { page() is CurrencyPreferenceFragment }
        assertEquals(listOf("XAU"), CurrencyServer.codes)
        assertEquals(app.getString(R.string.code_has_sent), ShadowToast.getTextOfLatestToast())

        // Swaps the currency endpoint for one that answers 200 with no body (length -1), so the
        // add page gets nothing to list.
        server.removeContext("/api/debt/v1/Common-Currency.json")
        server.createContext("/api/debt/v1/Common-Currency.json") { it.sendResponseHeaders(200, -1); it.close() }
        add()
        assertEquals(0, list().adapter!!.itemCount)
        activity.onBackPressed()
        waitFor { page() is CurrencyPreferenceFragment }

        // With the server stopped the request fails: exactly one crash is reported, and the add
        // page still opens with an empty list. The button is clicked directly because add would
        // wait for rows that never come.
        server.stop(0)
        page().requireView().findViewById<Button>(R.id.add_currency).performClick()
        waitFor { crashes.isNotEmpty() }
        assertEquals(1, crashes.size)
        assertTrue(page() is AddCurrencyFragment)
        assertEquals(0, list().adapter!!.itemCount)
    }

    /** HttpRequests get and post reach the server; HeadRequest reports true, or false and the error. */
    @Test fun requestsReachServer() {
        val bodies = LinkedBlockingQueue<String>()
        // OkHttp calls back on its own threads, so a blocking queue with a five-second poll
        // carries each body to the test.
        val callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) { bodies.add("failed") }
            override fun onResponse(call: Call, response: Response) { bodies.add(response.body()!!.string()) }
        }
        val api = "http://127.0.0.1:${server.address.port}/api/debt/v1/"
        HttpRequests(OkHttpClient()).get(api + "Common-Currency.json", callback)
        assertTrue(bodies.poll(5, SECONDS)!!.contains("\"GBP\""))
        HttpRequests(OkHttpClient()).post(api + "get_currency_code.php", hashMapOf("code" to "XAU"), callback)
        assertEquals("ok", bodies.poll(5, SECONDS))
        assertEquals(listOf("XAU"), CurrencyServer.codes)

        val results = mutableListOf<Boolean>()
        // fetchFile reports true for an existing path and false for a missing one. The missing
        // path's client error is this test's only reported crash.
        ExternalLinks.fetchFile(ExternalLinks.buildApiUrl("auth.php")) { results.add(it) }
        waitFor { results.isNotEmpty() }
        ExternalLinks.fetchFile(api + "missing.php") { results.add(it) }
        waitFor { results.size == 2 }
        assertEquals(listOf(true, false), results)
        assertTrue(crashes.single() is com.android.volley.ClientError)
    }
}
