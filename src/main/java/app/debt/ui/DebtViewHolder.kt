/*
 * Finds a debt row's child views once, when the holder is created, so DebtListAdapter can fill
 * them on every bind without searching again.
 */
package app.debt.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import ru.dorvevik.debt.R
import ru.dorvevik.debt.customs.MyTextView
import ru.dorvevik.debt.ui.custom.NunitoTextView

class DebtViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dateView = itemView.findViewById<NunitoTextView>(R.id.tw_close_date)
    val payerView = itemView.findViewById<NunitoTextView>(R.id.tw_payer)
    val summary = itemView.findViewById<MyTextView>(R.id.tw_summary)
    val currency = itemView.findViewById<MyTextView>(R.id.tw_currency)
    /**
     * containerView takes the row click listener. cardView receives the margin layout params set
     * by the adapter.
     */
    val containerView = itemView.findViewById<RelativeLayout>(R.id.allItemField)
    val cardView = itemView.findViewById<FrameLayout>(R.id.cardView)
}
