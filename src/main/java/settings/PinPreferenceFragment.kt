/*
 * Runs a dialog where a PIN of up to four digits is typed on an on-screen keypad. The pin field is
 * loaded from CustomPinPreference when the dialog view is bound and is changed by each key press.
 * After every change the label and the confirm button are refreshed together. On a positive close
 * the pin is written back to the preference and its summary is updated. createInstance stores the
 * preference key under "key", the argument PreferenceDialogFragmentCompat uses to find its
 * preference.
 */
package settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceDialogFragmentCompat
import app.utils.AppUtils
import ru.dorvevik.debt.R
import ru.dorvevik.debt.preference.CustomPinPreference
import ru.dorvevik.debt.ui.custom.NunitoTextView

class PinPreferenceFragment : PreferenceDialogFragmentCompat() {

	private lateinit var mView: View

	private var pin: String = ""
	private val maxPinLength = 4

	/**
	 * Calls updateConfirmButton as well, so the label and the button state never drift apart.
	 */
	private fun updateCodeLabel() {
		val codeTextView: NunitoTextView? = mView.findViewById(R.id.tw_code)
		codeTextView?.text = if (pin.isEmpty()) getString(R.string.the_code_is_empty) else pin
		updateConfirmButton()
	}

	/**
	 * Only clickability and text color change; the button's enabled flag is left as it is.
	 */
	private fun styleConfirmButton(button: Button, isEnabled: Boolean) {
		button.isClickable = isEnabled
		val colorResId = if (isEnabled) R.color.colorAccent else R.color.colorGrey
		button.setTextColor(AppUtils.getColorCompat(button.context, colorResId))
	}

	private fun updateConfirmButton() {
		// Styling is skipped while no dialog is attached.
		if (this.dialog != null) {
			val dialog = this.dialog as AlertDialog
			// The positive button's click ends in onDialogClosed(true).
			val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)!!
			// Confirm is allowed only for zero or four digits: "" and "1234" enable it, and "12"
			// turns it grey and unclickable.
			styleConfirmButton(button, pin.length == maxPinLength || pin.isEmpty())
		}
	}

	private fun isPinFull(): Boolean {
		return pin.length == maxPinLength
	}

	override fun onBindDialogView(view: View?) {
		super.onBindDialogView(view)
		this.mView = view as View
		val preference = this.preference as CustomPinPreference
		// Editing starts from the stored PIN, so reopening the dialog shows the saved digits.
		pin = preference.getPinCode()
		updateCodeLabel()
		mView.findViewById<NunitoTextView>(R.id.btn_0).setOnClickListener { onKeyPressed(it) }
		mView.findViewById<NunitoTextView>(R.id.btn_1).setOnClickListener { onKeyPressed(it) }
		mView.findViewById<NunitoTextView>(R.id.btn_2).setOnClickListener { onKeyPressed(it) }
		mView.findViewById<NunitoTextView>(R.id.btn_3).setOnClickListener { onKeyPressed(it) }
		mView.findViewById<NunitoTextView>(R.id.btn_4).setOnClickListener { onKeyPressed(it) }
		mView.findViewById<NunitoTextView>(R.id.btn_5).setOnClickListener { onKeyPressed(it) }
		mView.findViewById<NunitoTextView>(R.id.btn_6).setOnClickListener { onKeyPressed(it) }
		mView.findViewById<NunitoTextView>(R.id.btn_7).setOnClickListener { onKeyPressed(it) }
		mView.findViewById<NunitoTextView>(R.id.btn_8).setOnClickListener { onKeyPressed(it) }
		mView.findViewById<NunitoTextView>(R.id.btn_9).setOnClickListener { onKeyPressed(it) }
		mView.findViewById<ImageView>(R.id.backspace).setOnClickListener { onKeyPressed(it) }
	}

	/**
	 * Backspace drops the last digit when there is one, and digit keys append only below four
	 * digits: "123" plus 4 gives "1234", and a fifth digit is ignored.
	 */
	private fun onKeyPressed(view: View) {
		when (view.id) {
			R.id.backspace -> if (pin.isNotEmpty()) pin = pin.dropLast(1)
			R.id.btn_0 -> if (!isPinFull()) pin += '0'
			R.id.btn_1 -> if (!isPinFull()) pin += '1'
			R.id.btn_2 -> if (!isPinFull()) pin += '2'
			R.id.btn_3 -> if (!isPinFull()) pin += '3'
			R.id.btn_4 -> if (!isPinFull()) pin += '4'
			R.id.btn_5 -> if (!isPinFull()) pin += '5'
			R.id.btn_6 -> if (!isPinFull()) pin += '6'
			R.id.btn_7 -> if (!isPinFull()) pin += '7'
			R.id.btn_8 -> if (!isPinFull()) pin += '8'
			R.id.btn_9 -> if (!isPinFull()) pin += '9'
		}
		updateCodeLabel()
	}

	override fun onDialogClosed(positiveResult: Boolean) {
		if (positiveResult) {
			(preference as CustomPinPreference).setPinCode(pin)
			preference.summary = getString(if (pin.isEmpty()) R.string.isNotSetPin else R.string.isSetPin)
		}
	}

	companion object {
		fun createInstance(key: String): PinPreferenceFragment {
			val fragment = PinPreferenceFragment()
			val bundle = Bundle(1)
			bundle.putString("key", key)
			fragment.arguments = bundle
			return fragment
		}
	}
}
