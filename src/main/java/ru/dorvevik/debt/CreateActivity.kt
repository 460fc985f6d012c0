/*
 * A screen for entering a new debt: name, amount, currency, direction, due date and the date of
 * the first fee. On save it checks the input, stores a DebtData through DebtDao and then a Fee
 * tied to that debt's id, logs an analytics event and closes. The type switch drives sign, which
 * becomes the debt's type. Two calendars hold the picked dates, and the date picker callbacks
 * update them together with their labels.
 */
package ru.dorvevik.debt

import android.graphics.PixelFormat
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import ru.dorvevik.debt.databinding.ActivityCreateBinding
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import ru.dorvevik.debt.dataClases.DebtCurrency
import ru.dorvevik.debt.dataClases.DebtData
import ru.dorvevik.debt.dataClases.Fee
import app.store.DebtDao
import ui.style.BaseActivity
import app.debt.ui.DebtCurrencyAdapter
import app.utils.AppUtils

class CreateActivity : BaseActivity()
{

	private var unselectedColor: Int = 0
	private var selectedColor: Int = 0
	/**
	 * Set only by updateSwitchColors: 1 when the switch is unchecked (left label), -1 when it is
	 * checked (right label).
	 */
	private var sign: Int = 0
	/**
	 * Comes from the "type_fee" intent extra, default 1, and decides the switch's starting
	 * position in setupViews.
	 */
	private var feeType: Int = 1
	/**
	 * Starts as today plus 30 days in onCreate. Only the date part is changed by the picker.
	 */
	private val debtDate = GregorianCalendar()
	private val feeDate = GregorianCalendar()
	private lateinit var binding: ActivityCreateBinding
	private val currencies = ArrayList<DebtCurrency>()

	override fun onCreate(savedInstanceState: Bundle?)
	{

		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
		super.onCreate(savedInstanceState)
		binding = ActivityCreateBinding.inflate(layoutInflater)
		setContentView(binding.root)
		window.setFormat(PixelFormat.RGBA_8888)
		// Decimal input is allowed only when the useHundredth preference is on. Otherwise the
		// keyboard accepts whole numbers only.
		binding.amountInput.inputType = if (App.pref.useHundredth) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_CLASS_NUMBER
		// Currencies must be loaded before the adapter is built from the same list. onCreate
		// continues after finish(), so the views are still set up.
		loadCurrencies()
		binding.currencySpinner.adapter = DebtCurrencyAdapter(this, R.layout.drop_currency, currencies)
		feeDate.time = Date()
		binding.feeDateText.text = AppUtils.formatCalendar(feeDate)
		debtDate.time = Date()
		// Adding days rolls over months and years, e.g. opened on Dec 15 gives a due date of Jan
		// 14 of the next year.
		debtDate.add(Calendar.DAY_OF_YEAR, 30)
		binding.debtDateText.text = AppUtils.formatCalendar(debtDate)

		if (intent.hasExtra("type_fee"))
		{

			feeType = intent.getIntExtra("type_fee", 1)

		}

		setupViews()

	}

	private fun loadCurrencies()
	{

		// An empty list closes the screen with a long toast.
		currencies.addAll(DebtDao().getCurrencies(true))

		if (currencies.isEmpty())
		{

			Toast.makeText(this, getString(R.string.set_currency), Toast.LENGTH_LONG).show()
			finish()

		}

	}

	private fun setupViews()
	{

		loadColors()

		val leftState: Boolean

		// Example: type_fee 2 leaves the switch checked, highlights the right label and sets sign
		// to -1. Any value other than 1 or 2 also leaves it checked.
		when (feeType)
		{

			1 ->
			{

				leftState = false
				feeType = 2

			}

			2 ->
			{

				leftState = true
				feeType = 1

			}

			else -> leftState = true

		}

		// No change listener is registered yet, so setting isChecked triggers no callback. That is
		// why updateSwitchColors is called directly after it.
		binding.typeSwitch.isChecked = leftState

		updateSwitchColors(leftState)

		binding.leftLabel.setOnClickListener(::onLeftSwitchClicked)
		binding.rightLabel.setOnClickListener(::onRightSwitchClicked)
		binding.typeSwitch.setOnCheckedChangeListener(::onSwitchChanged)
		binding.backButton.setOnClickListener(::onBackClicked)
		binding.saveButton.setOnClickListener(::onSaveClicked)
		binding.debtDateButton.setOnClickListener(::showDebtDatePicker)
		binding.feeDateButton.setOnClickListener(::showFeeDatePicker)

	}

	/**
	 * Tapping a label only moves the switch; the change listener then updates colors and sign.
	 */
	private fun onLeftSwitchClicked(view: View)
	{

		binding.typeSwitch.isChecked = false

	}

	private fun onRightSwitchClicked(view: View)
	{

		binding.typeSwitch.isChecked = true

	}

	private fun onSwitchChanged(button: CompoundButton, isChecked: Boolean)
	{

		updateSwitchColors(isChecked)

	}

	private fun loadColors()
	{

		unselectedColor = AppUtils.getColorCompat(this, R.color.unselected_text_switch)
		selectedColor = AppUtils.getColorCompat(this, R.color.selected_text_switch)

	}

	/**
	 * This is the only place sign changes, so label colors and the saved debt type always match
	 * the switch.
	 */
	private fun updateSwitchColors(isChecked: Boolean)
	{

		if (isChecked)
		{

			binding.rightLabel.setTextColor(selectedColor)
			binding.leftLabel.setTextColor(unselectedColor)
			sign = -1

		}

		else
		{

			binding.rightLabel.setTextColor(unselectedColor)
			binding.leftLabel.setTextColor(selectedColor)
			sign = 1

		}

	}

	private fun onBackClicked(view: View)
	{

		onBackPressed()

	}

	private fun onSaveClicked(view: View)
	{

		saveDebt()

	}

	/**
	 * Checks run in order: name, empty amount, then an unparseable amount. Each failure shows a
	 * toast and returns before anything is saved.
	 */
	private fun saveDebt()
	{

		val debtsDao = DebtDao()
		// Milliseconds since the epoch, including the time of day at which the activity was
		// opened.
		val feeTime = feeDate.time.time
		val debtTime = debtDate.time.time
		val amountString = binding.amountInput.text.toString()
		val name = binding.nameInput.text.toString()

		if (name.isEmpty())
		{

			Toast.makeText(this, getString(R.string.set_name), Toast.LENGTH_LONG).show()
			return

		}

		if (amountString.isEmpty())
		{

			Toast.makeText(this, getString(R.string.set_amount), Toast.LENGTH_LONG).show()
			return

		}

		val amountValue = amountString.toFloatOrNull()

		// Input such as a lone "." is not a number
		if (amountValue == null)
		{

			Toast.makeText(this, getString(R.string.set_amount), Toast.LENGTH_LONG).show()
			return

		}

		// The Fee is created after saveDebt returns, so debtData.id is read only after the debt
		// has been stored.
		val debtData = DebtData(type = sign, payer = name, closeDate = debtTime, currency = binding.currencySpinner.selectedItem as DebtCurrency)
		debtsDao.saveDebt(debtData)
		val feeData = Fee(-1L, debtData.id, binding.commentInput.text.toString(), feeTime, amountValue, 1)
		debtsDao.saveFee(feeData)
		App.stat.logNewDebt()
		onBackPressed()

	}

	private fun showDebtDatePicker(view: View)
	{

		val listener = ::onDebtDateSet
		val day = debtDate.get(Calendar.DAY_OF_MONTH)
		val month = debtDate.get(Calendar.MONTH)
		val year = debtDate.get(Calendar.YEAR)

		// Dates are limited to the range Jan 1, 1980 to Jan 1, 2100. The month is passed in
		// Calendar's zero-based form.
		SpinnerDatePickerDialogBuilder().context(this).callback(listener).spinnerTheme(R.style.NumberPickerStyle).showTitle(false).showDaySpinner(true).defaultDate(year, month, day).maxDate(2100, Calendar.JANUARY, 1).minDate(1980, Calendar.JANUARY, 1).build().show()

	}

	private fun showFeeDatePicker(view: View)
	{

		val listener = ::onFeeDateSet
		val day = feeDate.get(Calendar.DAY_OF_MONTH)
		val month = feeDate.get(Calendar.MONTH)
		val year = feeDate.get(Calendar.YEAR)

		SpinnerDatePickerDialogBuilder().context(this).callback(listener).spinnerTheme(R.style.NumberPickerStyle).showTitle(false).showDaySpinner(true).defaultDate(year, month, day).maxDate(2100, Calendar.JANUARY, 1).minDate(1980, Calendar.JANUARY, 1).build().show()

	}

	private fun onDebtDateSet(view: DatePicker, year: Int, month: Int, day: Int)
	{

		updateDebtDate(year, month, day)

	}

	private fun updateDebtDate(year: Int, month: Int, day: Int)
	{

		// The month arrives zero-based, matching the Calendar.MONTH values given to defaultDate.
		// The time of day already in the calendar is kept.
		debtDate.set(year, month, day)
		binding.debtDateText.text = AppUtils.formatCalendar(debtDate)

	}

	private fun onFeeDateSet(view: DatePicker, year: Int, month: Int, day: Int)
	{

		updateFeeDate(year, month, day)

	}

	private fun updateFeeDate(year: Int, month: Int, day: Int)
	{

		// Only the fee calendar and its label change here. The value is read again when the user
		// saves.
		feeDate.set(year, month, day)
		binding.feeDateText.text = AppUtils.formatCalendar(feeDate)

	}

}
