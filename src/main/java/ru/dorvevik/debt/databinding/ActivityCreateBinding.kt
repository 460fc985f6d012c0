/*
 * Holds typed references to the views of the activity_create layout. inflate builds the view tree
 * with no parent, and the constructor resolves every field once from that root, so the binding is
 * complete when returned.
 */
package ru.dorvevik.debt.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import ru.dorvevik.debt.R

/** Hand-written view binding of activity_create. */
class ActivityCreateBinding private constructor(val root: View) {
    /**
     * Lookups run at construction: an id missing from the layout throws NullPointerException here,
     * and a view of another class throws ClassCastException.
     */
    val backButton: View = root.findViewById(R.id.back_button)
    val saveButton: View = root.findViewById(R.id.save_button)
    val leftLabel: TextView = root.findViewById(R.id.left_label)
    val typeSwitch: SwitchCompat = root.findViewById(R.id.type_switch)
    val rightLabel: TextView = root.findViewById(R.id.right_label)
    val nameInput: EditText = root.findViewById(R.id.name_input)
    val amountInput: EditText = root.findViewById(R.id.amount_input)
    val currencySpinner: Spinner = root.findViewById(R.id.currency_spinner)
    val commentInput: EditText = root.findViewById(R.id.comment_input)
    val feeDateButton: View = root.findViewById(R.id.fee_date_button)
    val feeDateText: TextView = root.findViewById(R.id.fee_date_text)
    val debtDateButton: View = root.findViewById(R.id.debt_date_button)
    val debtDateText: TextView = root.findViewById(R.id.debt_date_text)

    companion object {
        // The null parent leaves root unattached until the caller adds it somewhere.
        fun inflate(inflater: LayoutInflater) = ActivityCreateBinding(inflater.inflate(R.layout.activity_create, null))
    }
}
