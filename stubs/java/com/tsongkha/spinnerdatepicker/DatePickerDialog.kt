// Stand-in for the spinner date picker dialog, not served here: no title; OK reports the picked day to the listener, Cancel cancels.
package com.tsongkha.spinnerdatepicker

import android.app.AlertDialog
import android.content.Context

class DatePickerDialog(context: Context, val datePicker: DatePicker, listener: OnDateSetListener) :
    AlertDialog(context) {

    fun interface OnDateSetListener {
        fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    init {
        setView(datePicker)
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            listener.onDateSet(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
        }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { dialog, _ -> dialog.cancel() }
    }
}
