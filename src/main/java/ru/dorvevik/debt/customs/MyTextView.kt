/*
 * A TextView that, when built from XML attributes, swaps its typeface for Roboto Medium loaded
 * from the app's assets.
 */
package ru.dorvevik.debt.customs

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

class MyTextView : TextView {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val myTypeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Medium.ttf")
        typeface = myTypeface
    }
}
