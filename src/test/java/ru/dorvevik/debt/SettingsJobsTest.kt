/*
 * Robolectric tests that open the settings activity, drive it by tapping preference rows and
 * keypad buttons, and check what follows: stored preferences and database rows, the page fragment
 * in the container, dialogs and the intents started. open builds a fully set-up activity. tap lays
 * out the page's RecyclerView, clicks a row by adapter position and then drains the main looper,
 * so posted work has run before anything is asserted. next and chosen consume recorded activity
 * starts one at a time, so the order of taps and reads matters. Settings written on one page, such
 * as the PIN, hundredths or locale, are read back by freshly built activities in the same test.
 */
package ru.dorvevik.debt

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.store.DebtDao
import app.utils.AppUtils
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.dorvevik.debt.dataClases.DebtData
import ru.dorvevik.debt.dataClases.Fee
import ru.dorvevik.debt.preference.PreferenceActivity
import settings.*

/** The settings pages run from PreferenceActivity's intent. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    // setup() carries the activity through create, start, resume and visible, so the first page
    // fragment is already attached when page() looks it up.
    private fun open() = Robolectric.buildActivity(PreferenceActivity::class.java, Intent(app, PreferenceActivity::class.java)).setup().get()
    // Returns whichever fragment the container holds now; a row that opens a sub-page replaces it,
    // so after such a tap this returns the new page.
    private fun page(a: PreferenceActivity) = a.supportFragmentManager.findFragmentById(R.id.container)!!
    // Top-level preferences of the current page's screen, in screen order; the row numbers given
    // to tap() are adapter positions of the same page.
    private fun rows(a: PreferenceActivity) = (page(a) as PreferenceFragmentCompat).preferenceScreen.let { s -> (0 until s.preferenceCount).map { s.getPreference(it) } }
    // Runs the tasks queued on the paused main looper, so fragment transactions, dialogs and other
    // work posted by a click are finished before the next check.
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    // Robolectric does not lay views out by itself; a measure with unspecified specs and a
    // 1000x5000 layout makes the RecyclerView bind its rows, so view holders and children exist.
    private fun list(rv: RecyclerView) = rv.apply { measure(0, 0); layout(0, 0, 1000, 5000) }
    private fun tap(a: PreferenceActivity, row: Int) {
        // A row that was not laid out gives a null holder, and the !! fails the test there.
        list((page(a) as PreferenceFragmentCompat).listView).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
    }
    // Clicks each view in the order given, such as keypad digits; an id missing from v fails with
    // a null dereference.
    private fun keys(v: View, vararg ids: Int) = ids.forEach { v.findViewById<View>(it).performClick() }
    // Pops the oldest recorded activity start, or null when none is left, so each call consumes
    // one intent and assertNull(next()) means nothing was started.
    private fun next() = shadowOf(app).nextStartedActivity
    // Unwraps a chooser: the share or mail intent it was given, carried in EXTRA_INTENT.
    private fun chosen() = next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    // b must throw; the cause chain is followed to its deepest throwable, and that one's message
    // must equal "ITFH". Used where MainActivity's setup is expected to throw.
    private fun refused(b: () -> Unit) = assertEquals("ITFH", generateSequence(assertThrows(Exception::class.java) { b() } as Throwable) { it.cause }.last().message)
    // Row 1 of the security page is the PIN row (its summary is checked in securitySettingsJob);
    // the dialog it opens is the one Robolectric saw last.
    private fun pinDialog(a: PreferenceActivity): AlertDialog { tap(a, 1); return ShadowDialog.getLatestDialog() as AlertDialog }

    @Test
    fun pinLockJob() {
        // Main row 1 opens the security page, then its row 0 is tapped before the PIN dialog
        // opens.
        val s = open(); tap(s, 1); tap(s, 0)
        // Typing four digits and pressing OK stores the PIN, so the launch that follows is locked.
        pinDialog(s).apply { keys(window!!.decorView, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4); getButton(BUTTON_POSITIVE).performClick() }; idle()
        // Built from the launcher intent, as a normal start of the app would be.
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        refused { main.setup() }
        val toPin = next()
        assertEquals(PinActivity::class.java.name, toPin.component!!.className)
        assertTrue(main.get().isFinishing)
        val pin = Robolectric.buildActivity(PinActivity::class.java, toPin).setup().get()
        val dots = pin.findViewById<android.view.ViewGroup>(R.id.pin_dots)
        // Worked example: 1,2,3,5,6 gives four dots, so the fifth digit is dropped; the wrong
        // "1235" starts nothing and does not finish. After backspace ("123") and 4, "1234"
        // matches, and PinActivity returns to MainActivity with correct_pin true.
        keys(pin.window.decorView, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_5, R.id.btn_6)
        assertEquals(4, dots.childCount)
        assertNull(next()); assertFalse(pin.isFinishing)
        keys(pin.window.decorView, R.id.backspace)
        assertEquals(3, dots.childCount)
        keys(pin.window.decorView, R.id.btn_4)
        val back = next()
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        assertTrue(back.getBooleanExtra("correct_pin", false)); assertTrue(pin.isFinishing)
    }

    @Test
    fun mainSettingsJob() {
        val s = open()
        // Expected order of the eight main rows; the tap indexes below follow it (3 remove ads, 4
        // share, 5 vote, 6 information, 7 privacy policy).
        val titles = listOf(R.string.money_settings_page_title, R.string.security_settings_page_title, R.string.language_settings_page_title,
            R.string.remove_ads, R.string.shared_app, R.string.vote_app, R.string.information, R.string.privacy_policy)
        assertEquals(titles.map { s.getString(it) }, rows(s).map { it.title })
        tap(s, 3)
        assertNull(next()); assertFalse(App.pref.isFullVersion)
        tap(s, 4)
        // Shared text is the share message, one space, then the store path.
        assertEquals(s.getString(R.string.text_shared_app) + " " + s.getString(R.string.path_in_google_play), chosen().getStringExtra(Intent.EXTRA_TEXT))
        tap(s, 5)
        assertEquals("market://details?id=ru.dorvevik.debt", next().apply { assertEquals(Intent.ACTION_VIEW, action) }.dataString)
        tap(s, 7)
        assertEquals(Intent.ACTION_VIEW, next().action)
        // Each sub-page is opened from a fresh activity, since a tap replaces the main page and
        // its row positions would no longer apply.
        for ((row, kind) in listOf(0 to MoneySettingsFragment::class, 1 to SecuritySettingsFragment::class, 2 to LanguageSettingsFragment::class, 6 to AboutFragment::class)) {
            val a = open(); tap(a, row)
            assertEquals(kind, page(a)::class)
        }
    }

    @Test
    fun moneySettingsJob() {
        // A debt in the first stored currency, with a fee of 12.5 below; that fraction is what the
        // edit screen shows as ",50 RUB".
        val debt = DebtData(payer = "Bob", currency = DebtDao().getCurrencies()[0], type = 1).also { DebtDao().saveDebt(it) }
        DebtDao().saveFee(Fee(-1, debt.id, "", 0L, 12.5f, 1))
        // Each helper builds a new activity, so it reads the hundredths setting as stored at that
        // moment.
        fun amountType() = Robolectric.buildActivity(CreateActivity::class.java, Intent(app, CreateActivity::class.java)).setup().get().findViewById<TextView>(R.id.amount_input).inputType
        fun cents() = Robolectric.buildActivity(EditActivity::class.java, Intent(app, EditActivity::class.java).putExtra("debt_id", debt.id)).setup().get().findViewById<TextView>(R.id.tv_currency).text.toString()
        assertEquals(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, amountType()); assertEquals(",50 RUB", cents())
        // Row 0 opens the money page, and its row 0 then stores use_hundredth false; the default
        // of true in the read means a missing key would fail.
        val s = open(); tap(s, 0); tap(s, 0)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("use_hundredth", true))
        // With hundredths off, the amount field takes whole numbers only and the label drops the
        // fraction, leaving " RUB".
        assertEquals(InputType.TYPE_CLASS_NUMBER, amountType()); assertEquals(" RUB", cents())

        tap(s, 1)
        val rv = list(s.findViewById(R.id.currency_list))
        assertEquals(listOf("RUB", "USD", "EUR"), (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.name_currency).text })
        // After a click on the RUB row and on the USD checkbox, only EUR has usage true in the
        // database, and the USD box shows unchecked.
        rv.getChildAt(0).performClick()
        rv.getChildAt(1).findViewById<View>(R.id.checkbox).performClick()
        assertEquals(listOf(false, false, true), DebtDao().getCurrencies().map { it.usage })
        assertFalse(rv.getChildAt(1).findViewById<CheckBox>(R.id.checkbox).isChecked)
        App.requestQueue.stop() // no server here: the add page must simply load nothing
        // The add button opens AddCurrencyFragment, whose list stays empty because the request
        // queue is stopped.
        s.findViewById<View>(R.id.add_currency).performClick(); idle()
        assertTrue(page(s) is AddCurrencyFragment)
        assertEquals(0, s.findViewById<RecyclerView>(R.id.currency_list).adapter!!.itemCount)
    }

    @Test
    fun securitySettingsJob() {
        val s = open(); tap(s, 1); tap(s, 0)
        val d = pinDialog(s)
        val label = d.findViewById<TextView>(R.id.tw_code)!!
        val confirm = d.getButton(BUTTON_POSITIVE)
        keys(d.window!!.decorView, R.id.btn_1, R.id.btn_2)
        assertEquals("12", label.text.toString())
        assertFalse(confirm.isClickable); assertEquals(AppUtils.getColorCompat(s, R.color.colorGrey), confirm.currentTextColor)
        // Worked example: "12" plus 3 and 4 gives "1234"; 5 is ignored at four digits; backspace
        // gives "123"; 9 gives "1239", and only at four digits is OK clickable.
        keys(d.window!!.decorView, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.backspace, R.id.btn_9)
        assertEquals("1239", label.text.toString()); assertTrue(confirm.isClickable)
        confirm.performClick(); idle()
        // OK saves the code and turns the lock on, and the PIN row's summary switches to isSetPin.
        assertEquals("1239", App.pref.pinCode); assertTrue(App.pref.isPinEnabled)
        assertEquals(s.getString(R.string.isSetPin), rows(s)[1].summary)
        // Tapping row 0 again clears the code to an empty string and resets the summary.
        tap(s, 0)
        assertEquals("", App.pref.pinCode); assertEquals(s.getString(R.string.isNotSetPin), rows(s)[1].summary)
        tap(s, 3)
        assertEquals(s.getString(R.string.import_data_message), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
    }

    @Test
    fun languageJob() {
        val s = open(); tap(s, 2)
        fun checked(a: PreferenceActivity) = rows(a).filter { (it as? CheckBoxPreference)?.isChecked == true }.map { it.title }
        assertEquals(listOf("English (US)"), checked(s))
        // Row 9 mails a translation report; its subject ends with the version name " 3.3".
        tap(s, 9)
        assertEquals(s.getString(R.string.send_wrong_translate) + " 3.3", chosen().getStringExtra(Intent.EXTRA_SUBJECT))
        // Row 3 stores de-DE as the locale and restarts MainActivity.
        tap(s, 3)
        assertEquals(Locale("de", "DE"), App.pref.locale)
        val restart = next()
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, restart)
        refused { main.setup() }
        // The restarted activity's setup throws too, but its resources already carry the German
        // locale.
        assertEquals(Locale("de", "DE"), main.get().resources.configuration.locales[0])
        // GregorianCalendar months start at 0, so this is 31 January 2024, formatted as
        // day.month.two-digit year.
        assertEquals("31.01.24", AppUtils.formatDate(GregorianCalendar(2024, 0, 31).timeInMillis))
        val again = open(); tap(again, 2)
        // A new settings activity has Deutsch checked, and row 0's summary appears in German.
        assertEquals(listOf("Deutsch"), checked(again)); assertEquals("Russisch (Russland)", rows(again)[0].summary)
    }

    @Test
    fun aboutJob() {
        // commit() writes at once, so the about page sees the token when it opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token_key", "t0k").commit()
        val s = open(); tap(s, 6)
        val code = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
        // The label is the version name, a space, the version code in parentheses, then a trailing
        // space.
        assertEquals("3.3 ($code) ", s.findViewById<TextView>(R.id.app_ver).text)
        assertEquals("(t0k)", s.findViewById<TextView>(R.id.token).text)
        s.findViewById<View>(R.id.letter_icon).performClick()
        assertTrue(chosen().getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(" 3.3"))
    }
}
