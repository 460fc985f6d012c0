/*
 * Holds the activity_preference root and its toolbar, looked up once at construction.
 */
package ru.dorvevik.debt.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import ru.dorvevik.debt.R

/** Hand-written view binding of activity_preference. */
class ActivityPreferenceBinding private constructor(val root: View) {
    /**
     * The layout id is preference_activity_toolbar, not toolbar.
     */
    val toolbar: Toolbar = root.findViewById(R.id.preference_activity_toolbar)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityPreferenceBinding(inflater.inflate(R.layout.activity_preference, null))
    }
}
