/*
 * Holds the activity_pin root and its pin_dots container, looked up once at construction.
 */
package ru.dorvevik.debt.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ru.dorvevik.debt.R

/** Hand-written view binding of activity_pin. */
class ActivityPinBinding private constructor(val root: View) {
    val pinDots: LinearLayout = root.findViewById(R.id.pin_dots)

    companion object {
        // Inflated with no parent, so root starts unattached.
        fun inflate(inflater: LayoutInflater) = ActivityPinBinding(inflater.inflate(R.layout.activity_pin, null))
    }
}
