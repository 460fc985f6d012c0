/*
 * Lists the fees of one DebtData as history rows. Each row shows an icon chosen by fee type, a
 * type label, the description, the formatted pay date, and the absolute amount in the debt's
 * currency. A row click passes its Fee to the OnClickHistoryList that the Context must implement.
 * Unlike DebtListAdapter, the click position is resolved when the click happens, not captured at
 * bind time.
 */
package app.debt.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.utils.AppUtils
import app.utils.SummaryFormatter
import ru.dorvevik.debt.R
import ru.dorvevik.debt.customs.MyTextView
import ru.dorvevik.debt.dataClases.DebtData
import ru.dorvevik.debt.dataClases.Fee
import ru.dorvevik.debt.ui.custom.NunitoTextView
import ui.style.OnClickHistoryList

internal class HistoryListAdapter(
    private val debt: DebtData,
    private val context: Context
) : RecyclerView.Adapter<HistoryListAdapter.HistoryViewHolder>() {

    private var listener: OnClickHistoryList? = null
    /**
     * Read once from debt at construction. The item count and click lookups both index this same
     * list.
     */
    private val fees = debt.feeList
    /**
     * Toggled by setShowCurrency and read on each bind, so only rows bound after a change reflect
     * it.
     */
    private var showCurrency = true

    private fun notifyFeeClick(position: Int) = listener?.onFeeClick(fees[position])

    internal fun setShowCurrency(isShowed: Boolean) { showCurrency = isShowed }

    override fun getItemCount() = fees.size

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val fee: Fee = fees[position]
        // The amount is shown through AppUtils.absValue, so its sign does not reach the text.
        val summary = fee.summary
        // fee types 2 and 3 have their own icons, every other type uses the default one
        val imageId = when(fee.typeFee) {
            2 -> R.drawable.pay_fee
            3 -> R.drawable.partial_pay
            else -> R.drawable.give_debt
        }
        holder.actionView.text = fee.getTypeLabel(context)
        holder.descriptionView.text = fee.description
        holder.payDateView.text = AppUtils.formatDate(fee.payDate)
        SummaryFormatter.setSummaryText(
            holder.summary, holder.currency,
            AppUtils.absValue(summary),
            debt.currency.unicode, showCurrency
        )
        holder.iconView.setImageResource(imageId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.history_list_item, parent, false)
        val holder = HistoryViewHolder(view)
        // The cast throws if the context does not implement OnClickHistoryList. The listener is
        // assigned only once, on the first holder created.
        if (listener == null) listener = context as OnClickHistoryList
        // adapterPosition is read when the click happens, so the fee matches the row's position at
        // that moment.
        holder.itemContainer.setOnClickListener {  notifyFeeClick(holder.adapterPosition) }
        return holder
    }

    /**
     * Looks up the history row's views once per holder. The summary is a NunitoTextView, while the
     * currency is a MyTextView, and both are passed to SummaryFormatter.
     */
    internal class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val descriptionView = itemView.findViewById<NunitoTextView>(R.id.history_description)
        val actionView = itemView.findViewById<NunitoTextView>(R.id.history_action)
        val summary = itemView.findViewById<NunitoTextView>(R.id.history_summary)
        val currency = itemView.findViewById<MyTextView>(R.id.history_currency)
        val payDateView = itemView.findViewById<NunitoTextView>(R.id.history_pay_date)
        val iconView = itemView.findViewById<ImageView>(R.id.history_image)
        val itemContainer = itemView.findViewById<RelativeLayout>(R.id.allItemField)
    }
}
