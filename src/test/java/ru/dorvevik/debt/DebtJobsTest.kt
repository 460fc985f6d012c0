/*
 * Checks the debt screens end to end: the main list with its tabs and toolbar title, the create
 * screen's checks, the edit screen with its history and dates, the vote prompt and the ad banner.
 * Data is seeded straight through DebtDao before a screen starts, and later checks read the store
 * back. Every date picker is answered through pick, which always chooses a day in February 2031.
 * MainActivity cannot finish onCreate here, so main drives the remaining setup through reflection
 * on private members before resuming it.
 */
package ru.dorvevik.debt

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.billing.BillingManager
import app.store.DebtDao
import app.utils.AppUtils
import app.utils.AppVersionInfo
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.yandex.mobile.ads.banner.BannerAdView
import dialogs.VoteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.dorvevik.debt.dataClases.DebtData
import ru.dorvevik.debt.dataClases.Fee
import java.util.GregorianCalendar

/** The debt screens run as a user runs them: screens by intent, clicks, typing and dialog buttons. */
@RunWith(RobolectricTestRunner::class)
class DebtJobsTest {
    private val app get() = App.instance
    private val dao = DebtDao()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun click(a: android.app.Activity, id: Int) = a.findViewById<View>(id).performClick().also { idle() }
    /**
     * Sets text only; the value is read when the next click runs.
     */
    private fun type(a: android.app.Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Creates and stores a debt closing on 6 May 2030 (months count from 0) in currency cur. Each
     * pair is (fee type, amount), saved as a fee dated 1000 ms under the new debt's id.
     */
    private fun debt(payer: String, type: Int, cur: Long, vararg fees: Pair<Int, Float>) =
        DebtData(payer = payer, closeDate = GregorianCalendar(2030, 4, 6).timeInMillis, currency = dao.getCurrency(cur), type = type).also { d ->
            dao.saveDebt(d); fees.forEach { dao.saveFee(Fee(-1, d.id, "", 1000L, it.second, it.first)) }
        }

    /**
     * Answers the latest date picker dialog with the given day in February 2031 (month 1) and
     * confirms it.
     */
    private fun pick(day: Int) = (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
        datePicker.updateDate(2031, 1, day); getButton(BUTTON_POSITIVE).performClick(); idle()
    }

    /**
     * Reads a private MainActivity field by name, cast unchecked to the caller's type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> MainActivity.f(name: String) = MainActivity::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this) as T
    /**
     * Invokes the first declared method with that name; overloads are not told apart.
     */
    private fun MainActivity.call(name: String, vararg args: Any?) =
        MainActivity::class.java.declaredMethods.first { it.name == name }.also { it.isAccessible = true }.invoke(this, *args)

    /** The main screen behind the signature check: create is refused, then what onCreate runs after the check. */
    private fun main(): Pair<ActivityController<MainActivity>, MainActivity> {
        val c = Robolectric.buildActivity(MainActivity::class.java)
        assertThrows(Exception::class.java) { c.create() }
        // Although create threw, the controller still hands back the activity it built.
        val a = c.get()
        if (!App.pref.isFullVersion) BillingManager(a).restoreInAppPurchases()
        a.setSupportActionBar(a.f("toolbar"))
        a.call("setupTabs")
        val pager = a.f<ViewPager>("container"); val tabs = a.findViewById<TabLayout>(R.id.tabs)
        // Pager and tabs are linked both ways, so a tab click turns the page and a page change
        // selects the tab.
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(pager))
        a.f<FloatingActionButton>("fab").setOnClickListener { a.call("openCreateScreen", it) }
        // Clears the first-start state before resume and stores the current version as the one
        // whose news was seen.
        if (App.pref.isFirstStart) { App.pref.setWhatsNewVersion(AppVersionInfo.currentVersion()); App.pref.setFirstStart(false) }
        // create was already attempted, so the lifecycle continues from start.
        c.start().postCreate(null).resume().visible(); idle()
        return c to a
    }

    private fun edit(id: Long) = Robolectric.buildActivity(EditActivity::class.java, Intent(app, EditActivity::class.java).putExtra("debt_id", id)).setup().get().also { idle() }

    @Test
    fun mainScreenTabsTitleFabSettingsAndTap() {
        // Currencies 1, 2 and 3 show as ₽, $ and €. The two type-1 debts fill tab 0 and the type
        // -1 debt fills tab 1.
        debt("Ann", 1, 1, 1 to 100.5f); debt("Bob", 1, 2, 1 to 20f); val c = debt("Cy", -1, 3, 1 to 30f)
        val (ctl, a) = main()
        val tabs = a.findViewById<TabLayout>(R.id.tabs)
        val title = a.findViewById<TextView>(R.id.toolbar_title)
        assertEquals(2, tabs.tabCount)
        // The title joins the selected tab's totals per currency, with two decimals each.
        assertEquals(" 100.50₽  20.00$ ", title.text.toString())
        tabs.getTabAt(1)!!.view.performClick(); idle()
        assertEquals(" 30.00€ ", title.text.toString())
        a.findViewById<View>(R.id.fab).performClick()
        // From tab 1 the fab asks the create screen for type_fee 2.
        shadowOf(a).nextStartedActivity.run { assertEquals(CreateActivity::class.java.name, component!!.className); assertEquals(2, getIntExtra("type_fee", 0)) }
        shadowOf(a).clickMenuItem(R.id.action_settings)
        assertEquals("ru.dorvevik.debt.preference.PreferenceActivity", shadowOf(a).nextStartedActivity.component!!.className)
        val list = a.findViewById<ViewPager>(R.id.container).let { p -> (0 until p.childCount).map { p.getChildAt(it) as RecyclerView } }
        // Pages are found by content: the one whose only row is Cy.
        list.first { it.childCount == 1 && text(it.getChildAt(0), R.id.tw_payer) == "Cy" }.getChildAt(0).findViewById<View>(R.id.allItemField).performClick()
        assertEquals(c.id, shadowOf(a).nextStartedActivity.getLongExtra("debt_id", 0))
        // A type-0 debt whose fees cancel out (5, then 5 of type 3) adds a third tab, Closed, once
        // resume reloads the lists.
        debt("Di", 0, 1, 1 to 5f, 3 to 5f); ctl.pause().resume(); idle()
        assertEquals(3, tabs.tabCount)
        assertEquals("Closed", tabs.getTabAt(2)!!.text)
        // Deleting the only closed debt drops that tab again. After the rebuild the title shows
        // tab 0's totals, although tab 1 was selected just before.
        dao.deleteDebt(dao.getDebtsByType(0).single().id); tabs.getTabAt(1)!!.view.performClick(); ctl.pause().resume(); idle()
        assertEquals(listOf(2, " 100.50₽  20.00$ "), listOf(tabs.tabCount, title.text.toString()))
    }

    @Test
    fun listsShowPayerCloseDateAndBalanceByHundredthsSetting() {
        // Ann's balance is 100.7 - 0.25 = 100.45. The whole part goes in the summary field; with
        // use_hundredth on, ",45" goes in the currency field, and with it off only the symbol
        // does.
        debt("Ann", 1, 1, 1 to 100.7f, 3 to 0.25f); debt("Cy", -1, 2, 1 to 30f)
        for (cents in listOf(true, false)) {
            App.pref.setBoolean("use_hundredth", cents)
            // Each pass builds a fresh main screen so the setting is read anew.
            val (_, a) = main()
            val p = a.findViewById<ViewPager>(R.id.container)
            val shown = (0 until p.childCount).map { (p.getChildAt(it) as RecyclerView).getChildAt(0) }
                .map { listOf(text(it, R.id.tw_payer), text(it, R.id.tw_close_date), text(it, R.id.tw_summary), text(it, R.id.tw_currency)) }
            val date = AppUtils.formatDate(GregorianCalendar(2030, 4, 6).timeInMillis)
            assertEquals(if (cents) listOf(listOf("Ann", date, "100", ",45 ₽"), listOf("Cy", date, "30", ",00 $"))
                else listOf(listOf("Ann", date, "100", " ₽"), listOf("Cy", date, "30", " $")), shown)
        }
    }

    @Test
    fun createDebtsBothSidesWithCheckedInput() {
        // Counts new_debt analytics events so the check at the end can require exactly one per
        // save.
        val logged = { Firebase.analytics.events.count { it.first == "new_debt" } }; val before = logged()
        // Tab 1 with spinner row 1, then tab 2 with spinner row 0. The assertions below read these
        // as a type 1 debt in USD and a type -1 debt in RUB.
        for ((tab, cur) in listOf(1 to 1, 2 to 0)) {
            val a = Robolectric.buildActivity(CreateActivity::class.java, Intent(app, CreateActivity::class.java).putExtra("type_fee", tab)).setup().get()
            click(a, R.id.save_button); assertEquals("Enter a name", toast())
            // Toasts are reset after each fix so the next check sees only a toast from the next
            // click.
            type(a, R.id.name_input, "P$tab"); ShadowToast.reset()
            click(a, R.id.save_button); assertEquals("Enter an amount", toast())
            // A lone point counts as no amount.
            type(a, R.id.amount_input, "."); ShadowToast.reset()
            click(a, R.id.save_button); assertEquals("Enter an amount", toast())
            type(a, R.id.amount_input, "12.5"); type(a, R.id.comment_input, "c$tab")
            a.findViewById<Spinner>(R.id.currency_spinner).setSelection(cur)
            val before = text(a.window.decorView, R.id.fee_date_text)
            // The fee date gets day 3 and the debt date day 4.
            click(a, R.id.fee_date_button); pick(3); click(a, R.id.debt_date_button); pick(4)
            assertTrue(before != text(a.window.decorView, R.id.fee_date_text))
            assertEquals(AppUtils.formatCalendar(GregorianCalendar(2031, 1, 4)), text(a.window.decorView, R.id.debt_date_text))
            click(a, R.id.save_button)
            assertTrue(a.isFinishing)
        }
        val day = { d: Int -> AppUtils.formatCalendar(GregorianCalendar(2031, 1, d)) }
        // Both saved debts hold one type-1 fee of 12.5 whatever the tab; the tab sets only the
        // debt's type.
        assertEquals(listOf(listOf("P1", "USD", day(4), day(3), 12.5f, 1, "c1"), listOf("P2", "RUB", day(4), day(3), 12.5f, 1, "c2")),
            listOf(1, -1).map { s -> dao.getDebtsByType(s).single().let { d -> d.feeList.single().run {
                listOf(d.payer, d.currency.code, d.formatCloseDate(), AppUtils.formatDate(payDate), summary, typeFee, description) } } })
        assertEquals(before + 2, logged())
        // With no currency in use, the create screen closes at once and points to the settings.
        dao.getCurrencies().forEach { it.usage = false; dao.saveCurrency(it) }
        val a = Robolectric.buildActivity(CreateActivity::class.java).setup().get()
        assertTrue(a.isFinishing); assertEquals("Choose a currency in the settings", toast())
    }

    @Test
    fun editFeesCloseReopenDatesAndDelete() {
        val d = debt("Ann", 1, 1, 1 to 100f)
        var a = edit(d.id)
        // Reads the balance field of whichever edit screen a holds at the time.
        val summary = { text(a.window.decorView, R.id.tw_summary) }
        assertEquals(listOf("Ann", "Owed to me", "100"), listOf(text(a.window.decorView, R.id.title_tw), text(a.window.decorView, R.id.tv_type), summary()))
        click(a, R.id.plus_btn); type(a, R.id.ev_summary, "50"); click(a, R.id.save_history_edit)
        assertEquals("150", summary())
        // Taking 200 from a balance of 150 is refused with a dialog, and no fee is stored.
        click(a, R.id.minus_btn); type(a, R.id.ev_summary, "200"); click(a, R.id.save_history_edit)
        val dlg = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("The amount is larger than the balance", shadowOf(dlg).message)
        dlg.getButton(BUTTON_POSITIVE).performClick()
        assertEquals(2, dao.getFees().size)
        // Taking 150 settles the debt at 0, which makes its type 0 and hides the plus button.
        type(a, R.id.ev_summary, "150"); click(a, R.id.save_history_edit)
        assertEquals(listOf("0", 0), listOf(summary(), dao.getDebtsByType(0).single().type))
        assertEquals(View.GONE, a.findViewById<View>(R.id.wrap_plus_btn).visibility)
        val history = a.findViewById<RecyclerView>(R.id.history_RW)
        // Row 1 of the history is the 50 fee; tapping it loads that amount into the field.
        history.getChildAt(1).findViewById<View>(R.id.allItemField).performClick(); idle()
        assertEquals("50.0", a.findViewById<EditText>(R.id.ev_summary).text.toString())
        a = edit(d.id)
        // The end date, day 7, goes to the debt's closeDate; the start date, day 8, goes to the
        // first fee's payDate.
        click(a, R.id.tw_data_end); pick(7); click(a, R.id.tw_data_start); pick(8)
        assertEquals(GregorianCalendar(2031, 1, 7).timeInMillis, dao.getDebtsByType(0).single().closeDate)
        assertEquals(GregorianCalendar(2031, 1, 8).timeInMillis, dao.getFees().first().payDate)
        assertEquals(AppUtils.formatCalendar(GregorianCalendar(2031, 1, 8)), text(a.window.decorView, R.id.tw_data_start))
        // Delete asks first; confirming removes the debt and its fees and closes the screen.
        shadowOf(a).clickMenuItem(R.id.action_delete)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick(); idle()
        assertTrue(a.isFinishing)
        assertEquals(0, dao.getDebtsByType(null).size + dao.getFees().size)
        a = edit(debt("Zed", 1, 1, 1 to 5f).id)
        // A lone point as the amount saves nothing and leaves the balance at 5.
        click(a, R.id.plus_btn); type(a, R.id.ev_summary, "."); click(a, R.id.save_history_edit)
        assertEquals("5", summary())
    }

    @Test
    fun voteOfferedBackAtZeroAndItsAnswers() {
        // Fees of 10 and 10 of type 3 leave a zero balance, the case in which leaving the edit
        // screen may offer the vote dialog.
        val d = debt("Ann", 1, 1, 1 to 10f, 3 to 10f)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Opens the edit screen, presses back and returns the VoteDialog fragment, or null when
        // none was offered.
        val back = { edit(d.id).also { it.onBackPressed(); idle() }.supportFragmentManager.findFragmentByTag("VoteDialog") }
        val answer = { b: Int -> assertNotNull(back() as VoteDialog); (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(b).performClick(); idle() }
        // The neutral answer stamps dateLastVote with the current time and sets no never flag, so
        // an immediate second exit offers nothing.
        answer(BUTTON_NEUTRAL)
        assertTrue(prefs.getLong("dateLastVote", 0) > System.currentTimeMillis() - 60000)
        assertTrue(!prefs.contains("neverVotingAgain"))
        assertNull(back())
        // Moving the last vote eight days back brings the offer back. Rating opens the store page
        // and the offer still returns after that, until No sets neverVotingAgain.
        prefs.edit().putLong("dateLastVote", AppUtils.daysFromNow(-8)).apply()
        answer(BUTTON_POSITIVE)
        assertEquals("market://details?id=ru.dorvevik.debt", shadowOf(app).nextStartedActivity.dataString)
        answer(BUTTON_NEGATIVE)
        assertTrue(prefs.getBoolean("neverVotingAgain", false))
        assertNull(back())
    }

    @Test
    fun bannerRequestedWithoutFullVersionHiddenWithIt() {
        val d = debt("Ann", 1, 1, 1 to 10f)
        for (full in listOf(false, true)) {
            App.pref.setFullVersion(full)
            // Covers both the main and the edit screen. Without the full version an ad is
            // requested and the banner is shown; with it, no request is made and the banner is
            // gone.
            for (a in listOf(main().second, edit(d.id))) {
                val banner = a.findViewById<BannerAdView>(R.id.ad_container_view)
                assertEquals(full, banner.lastRequest == null)
                assertEquals(if (full) View.GONE else View.VISIBLE, banner.visibility)
            }
        }
    }
}
