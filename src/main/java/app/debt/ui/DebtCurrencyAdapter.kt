/*
 * Fills a spinner-style ArrayAdapter of DebtCurrency items, showing only each currency's code in
 * the inflated item view.
 */
package app.debt.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import ru.dorvevik.debt.dataClases.DebtCurrency

internal class DebtCurrencyAdapter (
    context: Context,
    private val itemLayoutId: Int,
    private val items: List<DebtCurrency>,
) : ArrayAdapter<DebtCurrency>(context, itemLayoutId, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycles convertView when given. Both casts require the item layout's root view to be a
        // TextView, or a ClassCastException is thrown.
        val view: TextView = (convertView as TextView?) ?: (View.inflate(context, itemLayoutId, null) as TextView)
        view.text = items[position].code
        return view
    }
}
