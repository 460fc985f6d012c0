/*
 * Keeps a PIN for a dialog preference, holding it in memory and in persisted storage, using the
 * set-PIN dialog layout.
 */
package ru.dorvevik.debt.preference

import android.content.Context
import androidx.preference.DialogPreference
import ru.dorvevik.debt.R

class CustomPinPreference(context: Context) : DialogPreference(context) {
    private var pinCode = ""

    override fun getDialogLayoutResource() = R.layout.dialog_set_pincode

    fun getPinCode() = pinCode

    fun setPinCode(code: String) {
        pinCode = code
        persistString(code)
    }

    /**
     * Reloads the cached PIN from storage, ignoring defaultValue, so nothing is persisted at this
     * point.
     */
    override fun onSetInitialValue(defaultValue: Any?) {
        pinCode = getPersistedString("")
    }
}
