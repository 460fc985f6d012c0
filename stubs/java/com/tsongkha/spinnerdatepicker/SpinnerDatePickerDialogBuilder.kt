// Stand-in for the spinner date picker dialog builder, not served here: builds the small dialog of this folder.
package com.tsongkha.spinnerdatepicker

import android.content.Context
import android.view.ContextThemeWrapper
import java.util.Calendar
import java.util.GregorianCalendar

class SpinnerDatePickerDialogBuilder {
    private lateinit var context: Context
    private lateinit var callback: DatePickerDialog.OnDateSetListener
    private var theme = 0
    private var showDay = true
    private var default: Calendar = GregorianCalendar()
    private var min: Calendar = GregorianCalendar(1900, 0, 1)
    private var max: Calendar = GregorianCalendar(2100, 11, 31)

    fun context(context: Context?) = apply { this.context = context!! }
    fun callback(callback: DatePickerDialog.OnDateSetListener) = apply { this.callback = callback }
    fun spinnerTheme(theme: Int) = apply { this.theme = theme }
    /**
     * Ignores its argument, so the dialog never has a title; in the library, this setting decides
     * whether a title is shown.
     */
    fun showTitle(showTitle: Boolean) = this
    fun showDaySpinner(showDay: Boolean) = apply { this.showDay = showDay }
    fun defaultDate(year: Int, monthIndexedFromZero: Int, day: Int) = apply { default = GregorianCalendar(year, monthIndexedFromZero, day) }
    fun maxDate(year: Int, monthIndexedFromZero: Int, day: Int) = apply { max = GregorianCalendar(year, monthIndexedFromZero, day) }
    fun minDate(year: Int, monthIndexedFromZero: Int, day: Int) = apply { min = GregorianCalendar(year, monthIndexedFromZero, day) }

    fun build(): DatePickerDialog {
        val picker = DatePicker(ContextThemeWrapper(context, theme), min, max, showDay)
        picker.updateDate(default.get(Calendar.YEAR), default.get(Calendar.MONTH), default.get(Calendar.DAY_OF_MONTH))
        return DatePickerDialog(context, picker, callback)
    }
}
