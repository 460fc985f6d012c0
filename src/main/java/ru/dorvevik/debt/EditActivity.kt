/*
 * Loads one debt when the intent carries "debt_id", shows its payer, type, balance and dates, and
 * hosts either a history list or a fee editor in the work_place container. Opening a fee editor
 * pushes an IncrementFragment onto the back stack and swaps the toolbar, dates and nav panel for a
 * close/save bar; back or save pops it, and onBackPressed restores the edit panel. Date pickers
 * write through DebtDao at once: the end date updates the debt, while the start date rewrites the
 * first fee and reloads the history. A banner ad is requested after the first layout pass unless
 * the full version is active.
 */
package ru.dorvevik.debt

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import dialogs.VoteDialog
import ru.dorvevik.debt.customs.MyTextView
import ru.dorvevik.debt.dataClases.DebtData
import ru.dorvevik.debt.dataClases.Fee
import ru.dorvevik.debt.databinding.ActivityEditBinding
import ru.dorvevik.debt.ui.custom.NunitoTextView
import app.utils.SummaryFormatter
import app.utils.AppUtils.absValue
import app.utils.AppUtils.formatCalendar
import ui.style.BaseActivity
import ui.style.OnClickHistoryList
import app.store.DebtDao
import app.ui.fragments.HistoryFragment
import app.ui.fragments.IncrementFragment
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.roundToInt

/**
 * Screen for one debt: summary, dates and a history list, plus an IncrementFragment for adding or
 * editing a fee. It implements OnClickHistoryList so tapping a fee in the history reopens it for editing.
 */
class EditActivity : BaseActivity(), OnClickHistoryList {

    /**
     * Single in-memory debt that every handler reads and mutates; it only gets a real id and its
     * fees when onCreate finds the debt_id extra.
     */
    private val debtData = DebtData.createDefault()
    private val debtRepository = DebtDao()

    /**
     * Shared by openFeeFragment, showHistoryFragment and the save button, which finds the editor
     * again by TAG_INCR_FEE_FRAG.
     */
    private val fragmentManager = supportFragmentManager

    private lateinit var endDateView: NunitoTextView
    private lateinit var startDateView: NunitoTextView
    private lateinit var minusButton: ImageView
    private lateinit var plusButton: ImageView
    private lateinit var plusButtonWrap: RelativeLayout
    private lateinit var minusButtonWrap: RelativeLayout
    private lateinit var closeHistoryButton: ImageView
    private lateinit var saveHistoryButton: ImageView
    private lateinit var historyTitle: NunitoTextView
    private lateinit var titleView: NunitoTextView
    private lateinit var typeView: NunitoTextView
    private lateinit var summaryView: NunitoTextView
    private lateinit var currencyView: MyTextView
    private lateinit var toolbarView: Toolbar

    private lateinit var datesWrap: RelativeLayout
    private lateinit var navPanel: RelativeLayout
    private lateinit var historyButtonWrap: RelativeLayout

    /**
     * Non-null only between onCreate and onDestroy; the binding getter below throws outside that
     * window.
     */
    private var _binding: ActivityEditBinding? = null
    /**
     * Assigned only when the first global layout fires, so onDestroy may find it still null.
     */
    private var adView: BannerAdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        title = ""
        super.onCreate(savedInstanceState)
        // Inflation must come before bindViews, because every lateinit view field is taken from
        // this binding.
        _binding = ActivityEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViews()
        initAdBanner()

        if (intent.hasExtra("debt_id")) {
            val extras = intent?.extras
            debtData.id = extras?.getLong("debt_id") ?: 0L
            // Fees are loaded before updateDebtViews so the balance and dates shown reflect the
            // stored debt.
            debtRepository.loadFees(debtData)
        }

        setupToolbar()
        updateDebtViews()
        showHistoryFragment()
        // Runs after the history fragment is placed; it also hides the fee buttons when the debt
        // type is 0.
        showEditPanel()

        setupFeeButtons()
        setupHistoryButtons()

        endDateView.setOnClickListener {
            showDatePicker(it as TextView, endDateListener)
        }

        startDateView.setOnClickListener {
            showDatePicker(it as TextView, startDateListener)
        }
    }

    /**
     * The picker's month is zero-based, as GregorianCalendar expects; the date is taken at local
     * midnight, stored as epoch millis in closeDate, and persisted immediately.
     */
    private val endDateListener = OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        val calendar = GregorianCalendar(year, monthOfYear, dayOfMonth)
        endDateView.text = formatCalendar(calendar)
        debtData.closeDate = calendar.time.time
        debtRepository.updateDebt(debtData)
    }

    /**
     * Like endDateListener, this is built during construction, before onCreate, and touches the
     * lateinit views only when invoked.
     */
    private val startDateListener = OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        val calendar = GregorianCalendar(year, monthOfYear, dayOfMonth)
        startDateView.text = formatCalendar(calendar)
        // updateFirstFee returns the fee to persist; replacing HistoryFragment afterwards makes
        // the list show the new date.
        debtRepository.updateFee(debtData.updateFirstFee(calendar.time.time))
        showHistoryFragment()
    }

    private fun bindViews() {
        endDateView = binding.twDataEnd
        startDateView = binding.twDataStart
        minusButton = binding.minusBtn
        plusButton = binding.plusBtn
        plusButtonWrap = binding.wrapPlusBtn
        minusButtonWrap = binding.wrapMinusBtn
        datesWrap = binding.wrapDates
        navPanel = binding.navPanel
        titleView = binding.titleTw
        typeView = binding.tvType
        summaryView = binding.twSummary
        currencyView = binding.tvCurrency
        toolbarView = binding.toolbar
        historyButtonWrap = binding.wrapHistoryButton
        closeHistoryButton = binding.closeHistoryEdit
        saveHistoryButton = binding.saveHistoryEdit
        historyTitle = binding.historyTitle
    }

    private fun setupHistoryButtons() {
        closeHistoryButton.setOnClickListener { onBackPressed() }

        saveHistoryButton.setOnClickListener {
            // The save bar is only visible after openFeeFragment, which is the only place the
            // editor is added under this tag.
            val incrFee = (fragmentManager.findFragmentByTag(TAG_INCR_FEE_FRAG) as IncrementFragment).buildFee()
            // When applyFee returns false, nothing is stored and only the warning dialog appears.
            if (debtData.applyFee(incrFee)) {
                debtData.addFee(incrFee)
                debtRepository.saveFee(incrFee)

                // When resetIfSettled returns true, the debt row is written back as well as the
                // new fee.
                if (debtData.resetIfSettled()) {
                    debtRepository.updateDebt(debtData)
                    refreshAppState()
                }

                updateDebtViews()
                // Pops the editor off the back stack and restores the edit panel.
                onBackPressed()
            } else {
                showFeeIncorrectDialog()
            }
        }
    }

    private fun showFeeIncorrectDialog() {
        AlertDialog.Builder(this).setMessage(getString(R.string.fee_is_not_correct))
            .setPositiveButton(getString(R.string.understood), null).show()
    }

    private fun refreshAppState() {
        App.pref.isFullVersion
    }

    private fun setupFeeButtons() {
        // Type 3 decreases and type 2 increases the debt. -1 is passed where onFeeClick passes
        // an existing fee id, so these buttons create new fees.
        minusButton.setOnClickListener { openFeeFragment(getString(R.string.decr_fee), 3, -1) }
        plusButton.setOnClickListener { openFeeFragment(getString(R.string.incr_fee), 2, -1) }
    }

    // установливаем инпут для нового инкрементного платежа
    private fun openFeeFragment(title: String, type: Int, payId: Long) {
        historyTitle.text = title
        val fragment = IncrementFragment.newInstance(type, debtData.id, payId)
        // addToBackStack lets back or save pop the editor and return to the history list.
        fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.work_place, fragment, TAG_INCR_FEE_FRAG).commit()
        showHistoryPanel()
    }

    //  устанавливаем историю операций по долгу
    private fun showHistoryFragment() {
        val fragment = HistoryFragment.newInstance(debtData.id)
        // Not added to the back stack, so this list is the base content and back from it leaves
        // the activity.
        fragmentManager.beginTransaction().replace(R.id.work_place, fragment, "historyFragment").commit()
    }

    private fun showHistoryPanel() {
        updateFeeButtons()
        navPanel.visibility = GONE
        datesWrap.visibility = GONE
        toolbarView.visibility = GONE
        historyButtonWrap.visibility = VISIBLE
    }

    private fun showEditPanel() {
        updateFeeButtons()

        navPanel.visibility = VISIBLE
        datesWrap.visibility = VISIBLE
        toolbarView.visibility = VISIBLE
        historyButtonWrap.visibility = GONE
    }

    private fun updateFeeButtons() {
        // A debt of type 0 gets no fee buttons; a type of 1 or -1 shows both.
        val state = if (debtData.type != 0) VISIBLE else GONE
        plusButtonWrap.visibility = state
        minusButtonWrap.visibility = state
        // Runs on every panel switch, so the keyboard opened by the fee editor is closed when
        // leaving it.
        hideKeyboard()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // The navigation icon behaves like back; showEditPanel runs here and again inside
        // onBackPressed.
        toolbar.setNavigationOnClickListener {
            showEditPanel()
            onBackPressed()
        }
    }

    private fun showDatePicker(view: TextView, listener: OnDateSetListener) {
        val dateMillis: Long
        // The start field opens at lastPayDate and the end field at closeDate; any other view
        // would open at millis 0, the epoch start, which is below the 1980 minimum.
        when (view.id) {
            R.id.tw_data_start -> {
                dateMillis = debtData.lastPayDate
            }
            R.id.tw_data_end -> {
                dateMillis = debtData.closeDate
            }
            else -> {
                dateMillis = 0
            }
        }

        val calendar = GregorianCalendar()
        // Uses the default time zone, so year, month and day match what formatCalendar displays.
        calendar.timeInMillis = dateMillis

        // Selectable dates run from 1 Jan 1980 to 1 Jan 2100; the chosen date goes to the given
        // listener.
        SpinnerDatePickerDialogBuilder().context(this)
            .callback(listener)
            .spinnerTheme(R.style.NumberPickerStyle)
            .showTitle(false)
            .showDaySpinner(true)
            .defaultDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
            .maxDate(2100, Calendar.JANUARY, 1)
            .minDate(1980, Calendar.JANUARY, 1)
            .build().show()

    }

    private fun showVoteDialogIfNeeded() {
        // Only shown while the preference asks for it; onBackPressed calls this only at zero
        // balance.
        if (App.pref.shouldAskToVote) {
            VoteDialog().show(supportFragmentManager, "VoteDialog")
        }
    }

    //  устанавливаем вывод данных платежа
    private fun updateDebtViews() {
        titleView.text = debtData.payer
        // Type 1 is labelled debit and -1 credit; any other type, including 0, gets an empty
        // label.
        typeView.text =
            if (debtData.type == 1)
                getString(R.string.title_debit) else if (debtData.type == -1)
                getString(R.string.title_credit) else ""
        // The balance is passed as an absolute value, so -1500 and 1500 render the same text here.
        SummaryFormatter.setSummaryText(
            summaryView,
            currencyView,
            absValue(debtData.balance),
            debtData.currency.code,
            App.pref.useHundredth
        )

        startDateView.text = debtData.formatLastPayDate()
        endDateView.text = debtData.formatCloseDate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_layout, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Only the delete item is consumed; the up arrow is handled by the toolbar's navigation
        // listener instead.
        return if (itemId == R.id.action_delete) {
            showDeleteConfirmDialog()
            true
        } else super.onOptionsItemSelected(item)
    }

    //  подтверждение удаления
    private fun showDeleteConfirmDialog() {
        val listener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                // The activity closes only when deleteDebt reports success; the negative button
                // falls through and does nothing.
                DialogInterface.BUTTON_POSITIVE -> if (debtRepository.deleteDebt(debtData.id)) {
                    finish()
                }
            }
        }
        AlertDialog.Builder(this@EditActivity)
            .setMessage(this@EditActivity.getString(R.string.r_u_sure))
            .setPositiveButton(this@EditActivity.getString(R.string.yes), listener)
            .setNegativeButton(this@EditActivity.getString(R.string.no), listener).show()
    }

    private fun getBannerAdSize(): BannerAdSize {
        // Before layout the container width is 0, so the screen width is used; e.g. 1080 px at
        // density 2.75 gives 392.7, rounded to 393 dp.
        var width = binding.adContainerView.width
        if (width == 0) width = resources.displayMetrics.widthPixels
        val dpWidth = (width / resources.displayMetrics.density).roundToInt()
        return BannerAdSize.stickySize(this, dpWidth)
    }

    private fun loadBanner(adSize: BannerAdSize): BannerAdView {
        val adView = binding.adContainerView
        adView.setAdSize(adSize)
        adView.setAdUnitId("YOUR_AD_UNIT_ID")
        adView.setBannerAdEventListener(object : BannerAdEventListener {

            override fun onAdLoaded() {
                // If the ad arrives after the activity is destroyed, the banner is released
                // instead of being shown.
                if (isDestroyed) {
                    this@EditActivity.adView?.destroy()
                } else {
                    Log.d("TAG", "Load")
                }
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                Log.d("TAG", "Fail " + error.description)
            }

            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(data: ImpressionData?) {}
        })

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        return adView
    }

    private fun initAdBanner() {
        // Full-version users get the container hidden and no ad request at all.
        if (App.pref.isFullVersion) {
            binding.adContainerView.visibility = GONE
        } else {
            val observerLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first means the banner loads once, on the first layout
                    // pass, when the container width is known.
                    binding.adContainerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    adView = loadBanner(getBannerAdSize())
                }
            }
            binding.adContainerView.viewTreeObserver.addOnGlobalLayoutListener(observerLayoutListener)
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = this@EditActivity.currentFocus
        // With no focused view there is no window token, so nothing is hidden.
        currentFocus?.run {
            imm.hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onFeeClick(fee: Fee) {
        val typeFee = fee.typeFee
        // Only fee types 2 and 3 can be reopened; taps on other fees are ignored. Passing fee.id
        // instead of -1 makes the editor work on the existing fee.
        if (typeFee == 2 || typeFee == 3) {
            openFeeFragment(
                if (typeFee == 3)
                    getString(R.string.decr_fee) else getString(R.string.incr_fee), typeFee, fee.id
            )
        }
    }

    /**
     * restore back state of edit panel
     */
    override fun onBackPressed() {
        // The super call pops the fee editor if one is stacked; otherwise it leaves the activity.
        super.onBackPressed()
        // A zero balance, such as after saving a fee that settles the debt, is the only case that
        // offers the vote dialog.
        if (absValue(debtData.balance) == 0.0f) {
            showVoteDialogIfNeeded()
        }
        showEditPanel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner is released here; the listener's isDestroyed check covers an ad that arrives
        // later.
        adView?.destroy()
        _binding = null
    }

    /**
     * Throws if read after onDestroy, when _binding has been cleared.
     */
    private val binding get() = _binding!!

    companion object {
        const val TAG_INCR_FEE_FRAG = "IncreminateDebtFragment"
    }
}
