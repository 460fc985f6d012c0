/*
 * TextView subclass whose overloaded constructors allow creation from code and from XML.
 */
package ru.dorvevik.debt.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class NunitoTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
