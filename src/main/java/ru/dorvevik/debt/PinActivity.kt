/*
 * Shows a numeric keypad where the user types a four-digit PIN, and opens MainActivity once the
 * typed digits equal App.pref.pinCode. onCreate inflates the binding and wires each digit key and
 * backspace to a press wrapper, and every wrapper forwards to onKeyPressed. onKeyPressed gives
 * vibration feedback, edits the pin string by the pressed view's id, redraws the dots, then checks
 * for a match. The pin string is the only state kept between presses, and binding must be set in
 * onCreate before any press because renderPinDots draws into it.
 */
package ru.dorvevik.debt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import app.utils.AppUtils
import ru.dorvevik.debt.databinding.ActivityPinBinding
import ru.dorvevik.debt.ui.custom.NunitoTextView
import ui.style.BaseActivity

class PinActivity : BaseActivity() {
    private lateinit var binding: ActivityPinBinding

    /**
     * Digits typed so far. It starts empty and never grows past pinLength, because every digit
     * branch checks isPinComplete before appending.
     */
    private var pin: String = ""
    private val pinLength = 4

    private fun isPinComplete(): Boolean {
        return pin.length == pinLength
    }

    private fun onKeyPressed(view: View) {
        // Feedback fires for every press while fewer than four digits are typed, and for backspace
        // always. Example: with pin "123", pressing 5 vibrates and gives "1235"; pressing 6 next
        // neither vibrates nor appends.
        if (!isPinComplete() || view.id == R.id.backspace)
            vibrate()

        when (view.id) {
            R.id.btn_1 -> if (!isPinComplete()) pin += '1'
            R.id.btn_2 -> if (!isPinComplete()) pin += '2'
            R.id.btn_3 -> if (!isPinComplete()) pin += '3'
            R.id.btn_4 -> if (!isPinComplete()) pin += '4'
            R.id.btn_5 -> if (!isPinComplete()) pin += '5'
            R.id.btn_6 -> if (!isPinComplete()) pin += '6'
            R.id.btn_7 -> if (!isPinComplete()) pin += '7'
            R.id.btn_8 -> if (!isPinComplete()) pin += '8'
            R.id.btn_9 -> if (!isPinComplete()) pin += '9'
            R.id.btn_0 -> if (!isPinComplete()) pin += '0'
            // Backspace on an empty pin leaves it unchanged; otherwise it drops the last digit.
            R.id.backspace -> if (pin.isNotEmpty()) pin = pin.dropLast(1)
        }

        // The redraw comes before the check, so the dots match the current pin even when no
        // navigation follows.
        renderPinDots()
        navigateIfCorrect()
    }

    private fun navigateIfCorrect() {
        // The comparison runs after every key, backspace included, whatever the pin's current
        // length.
        if (pin == App.pref.pinCode) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("correct_pin", true)
            startActivity(intent)
            // finish() removes this screen from the back stack, so pressing back in MainActivity
            // does not return here.
            finish()
        }
    }

    /**
     * Each press wrapper only forwards to onKeyPressed, which tells keys apart by view.id rather
     * than by which wrapper was called.
     */
    private fun pressDigit1(view: View) {
        onKeyPressed(view)
    }

    private fun pressDigit2(view: View) {
        onKeyPressed(view)
    }

    private fun pressBackspace(view: View) {
        onKeyPressed(view)
    }

    private fun pressDigit3(view: View) {
        onKeyPressed(view)
    }

    private fun pressDigit4(view: View) {
        onKeyPressed(view)
    }

    private fun pressDigit5(view: View) {
        onKeyPressed(view)
    }

    private fun pressDigit6(view: View) {
        onKeyPressed(view)
    }

    private fun pressDigit7(view: View) {
        onKeyPressed(view)
    }

    private fun pressDigit8(view: View) {
        onKeyPressed(view)
    }

    private fun pressDigit9(view: View) {
        onKeyPressed(view)
    }

    private fun pressDigit0(view: View) {
        onKeyPressed(view)
    }

    // One dot per entered digit
    private fun renderPinDots() {
        // Dots are cleared and rebuilt on each press; without this they would pile up across
        // presses.
        binding.pinDots.removeAllViews()
        // Only the number of characters matters here; the digits themselves are never shown.
        for (c in pin.toCharArray()) {
            val imageView = ImageView(this)
            imageView.setImageDrawable(
                AppUtils.getDrawableCompat(this, R.drawable.circle_dont_entered_digit)
            )
            binding.pinDots.addView(imageView)
        }
    }

    private fun vibrate() {
        // Devices without a vibrator are skipped; the pulse lasts 30 milliseconds.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(30)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These ids must match the ones tested in onKeyPressed, or a key would be ignored there.
        val btn0 = binding.root.findViewById<NunitoTextView>(R.id.btn_0)
        val btn1 = binding.root.findViewById<NunitoTextView>(R.id.btn_1)
        val btn2 = binding.root.findViewById<NunitoTextView>(R.id.btn_2)
        val btn3 = binding.root.findViewById<NunitoTextView>(R.id.btn_3)
        val btn4 = binding.root.findViewById<NunitoTextView>(R.id.btn_4)
        val btn5 = binding.root.findViewById<NunitoTextView>(R.id.btn_5)
        val btn6 = binding.root.findViewById<NunitoTextView>(R.id.btn_6)
        val btn7 = binding.root.findViewById<NunitoTextView>(R.id.btn_7)
        val btn8 = binding.root.findViewById<NunitoTextView>(R.id.btn_8)
        val btn9 = binding.root.findViewById<NunitoTextView>(R.id.btn_9)
        val backspace = binding.root.findViewById<ImageView>(R.id.backspace)

        btn1.setOnClickListener { pressDigit1(it) }
        btn2.setOnClickListener { pressDigit2(it) }
        btn3.setOnClickListener { pressDigit3(it) }
        btn4.setOnClickListener { pressDigit4(it) }
        btn5.setOnClickListener { pressDigit5(it) }
        btn6.setOnClickListener { pressDigit6(it) }
        btn7.setOnClickListener { pressDigit7(it) }
        btn8.setOnClickListener { pressDigit8(it) }
        btn9.setOnClickListener { pressDigit9(it) }
        btn0.setOnClickListener { pressDigit0(it) }
        backspace.setOnClickListener { pressBackspace(it) }
    }
}
