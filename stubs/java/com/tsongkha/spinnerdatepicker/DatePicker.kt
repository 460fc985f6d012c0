// Stand-in for the spinner date picker view, not served here: day, month and year NumberPickers kept within min..max.
package com.tsongkha.spinnerdatepicker

import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.GregorianCalendar

class DatePicker(context: Context, private val min: Calendar, private val max: Calendar, showDay: Boolean) :
    LinearLayout(context) {
    private val dayPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val yearPicker = NumberPicker(context)

    val year get() = yearPicker.value
    val month get() = monthPicker.value
    val dayOfMonth get() = dayPicker.value

    init {
        if (!showDay) dayPicker.visibility = GONE
        val months = DateFormatSymbols().shortMonths
        monthPicker.setFormatter { months[it] }
        for (picker in listOf(dayPicker, monthPicker, yearPicker)) {
            addView(picker)
            picker.setOnValueChangedListener { _, _, _ -> updateDate(year, month, dayOfMonth) }
        }
    }

    /** Shows the given day (month from 0), moved into the month's length and min..max. */
    fun updateDate(year: Int, month: Int, dayOfMonth: Int) {
        val date = GregorianCalendar(year, month, 1)
        date.set(Calendar.DAY_OF_MONTH, minOf(dayOfMonth, date.getActualMaximum(Calendar.DAY_OF_MONTH)))
        date.timeInMillis = date.timeInMillis.coerceIn(min.timeInMillis, max.timeInMillis)
        val y = date.get(Calendar.YEAR)
        val m = date.get(Calendar.MONTH)
        val atMin = y == min.get(Calendar.YEAR)
        val atMax = y == max.get(Calendar.YEAR)
        setRange(yearPicker, min.get(Calendar.YEAR), max.get(Calendar.YEAR), y)
        setRange(monthPicker, if (atMin) min.get(Calendar.MONTH) else 0, if (atMax) max.get(Calendar.MONTH) else 11, m)
        setRange(
            dayPicker,
            if (atMin && m == min.get(Calendar.MONTH)) min.get(Calendar.DAY_OF_MONTH) else 1,
            if (atMax && m == max.get(Calendar.MONTH)) max.get(Calendar.DAY_OF_MONTH)
            else date.getActualMaximum(Calendar.DAY_OF_MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        )
    }

    private fun setRange(picker: NumberPicker, from: Int, to: Int, value: Int) {
        picker.minValue = from
        picker.maxValue = to
        picker.value = value
    }
}
