/*
 * Edits or creates one fee of a debt: its amount, its pay date and its description. onCreateView
 * binds the fields, reads the debt id, fee type and fee id from the arguments, and loads the
 * debt's fees. onActivityCreated then fills the form from the fee with that id, or from
 * AppUtils.daysFromNow when no fee matches. The shared calendar holds the chosen date:
 * populateFields seeds it, onDateSet updates it from the spinner dialog, and buildFee reads it
 * together with the text fields. buildFee reads lateinit views, so it works only after
 * onCreateView has run.
 */
package app.ui.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.store.DebtDao
import app.utils.AppUtils
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import java.util.Calendar
import java.util.GregorianCalendar
import ru.dorvevik.debt.App
import ru.dorvevik.debt.R
import ru.dorvevik.debt.dataClases.DebtData
import ru.dorvevik.debt.dataClases.Fee
import ru.dorvevik.debt.ui.custom.NunitoTextView

class IncrementFragment : Fragment(), DatePickerDialog.OnDateSetListener {

    /**
     * feeId and feeType keep these defaults only until onCreateView overwrites them from the
     * arguments.
     */
    private var feeId = -1L
    private var feeType = 3
    private lateinit var amountField: EditText
    private lateinit var dateField: NunitoTextView
    private lateinit var descriptionField: EditText
    private var debtData = DebtData.createDefault()


    /**
     * This is the single source of the pay date: the dialog opens on it and buildFee stores its
     * millis.
     */
    private val calendar = GregorianCalendar()


    private fun populateFields() {
        amountField.requestFocus()
        // An id that is not among the loaded fees gives null and leaves the form for a new fee.
        val fee = debtData.findFee(feeId)
        if (fee != null) {
            // The sum is shown without its sign; without hundredth units it is cut to a whole
            // number, so -12.75 shows as 12.
            val amount = if (App.pref.useHundredth) AppUtils.absValue(fee.summary).toString() else AppUtils.absValue(fee.summary).toInt().toString()
            amountField.setText(amount)

            dateField.text = AppUtils.formatDate(fee.payDate)
            // Seeding the calendar keeps the fee's date in buildFee when the user never opens the
            // dialog.
            calendar.timeInMillis = fee.payDate
            descriptionField.setText(fee.description)
        } else {
            dateField.text = AppUtils.formatDate(AppUtils.daysFromNow())
            calendar.timeInMillis = AppUtils.daysFromNow()
        }

        dateField.setOnClickListener {
            showDatePicker()
        }

    }

    private fun showDatePicker() {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        // Months are zero-based as in Calendar, and the picker is limited to dates from 1 January
        // 2017 to 1 January 2030.
        SpinnerDatePickerDialogBuilder().context(context)
                .callback(this)
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(false).showDaySpinner(true).defaultDate(year, month, day).maxDate(2030, Calendar.JANUARY, 1).minDate(2017, Calendar.JANUARY, 1).build().show()
    }

    /**
     * Only amount, date and description come from the form; feeId, feeType and the debt id come
     * from the arguments. The amount is taken as entered, so a fee shown without its sign is saved
     * without it.
     */
    fun buildFee(): Fee {
        // An empty field, or text that is no number such as a lone point, becomes 0.
        val amount = amountField.text.toString().toFloatOrNull() ?: 0f
        val date = calendar.timeInMillis
        val description = descriptionField.text.toString()
        return Fee(feeId, debtData.id, description, date, amount, feeType)
    }

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The indexed set is Calendar.set(year, month, day), which leaves the time of day from the
        // earlier value unchanged.
        calendar[year, monthOfYear] = dayOfMonth
        dateField.text = AppUtils.formatCalendar(calendar)
    }

    /**
     * Runs after onCreateView, so the fields are bound and the fees loaded before populateFields
     * looks up feeId.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        populateFields()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_increment, container, false)
        amountField = v.findViewById(R.id.ev_summary)
        dateField = v.findViewById(R.id.tw_calendar)
        descriptionField = v.findViewById(R.id.ev_description)

        // Decimal input is allowed only with hundredth units, matching how populateFields formats
        // the amount.
        amountField.inputType = if (App.pref.useHundredth) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            InputType.TYPE_CLASS_NUMBER
        }

        // requireArguments throws IllegalStateException if the fragment was made without the
        // Bundle that newInstance supplies.
        debtData.id = requireArguments().getLong("debt_id")
        DebtDao().loadFees(debtData)
        feeType = requireArguments().getInt("type_fee")
        feeId = requireArguments().getLong("fee_id")

        return v
    }

    companion object {
        fun newInstance(typeFee: Int, debtId: Long, feeId: Long): IncrementFragment {
            return IncrementFragment().apply {
                arguments = Bundle().apply {
                    putInt("type_fee", typeFee)
                    putLong("debt_id", debtId)
                    putLong("fee_id", feeId)
                }
            }
        }
    }

}
