/*
 * Binds a list of DebtData to debt cards in a RecyclerView. For each card it sets the absolute
 * balance with currency, the close date and the payer. A row click sends its DebtData to an
 * AdaptersClickListener, which is taken from the Context passed in. onCreateViewHolder must run
 * before any bind, because it creates the layout params that binding reuses.
 */
package app.debt.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.utils.AppUtils
import app.utils.SummaryFormatter
import ru.dorvevik.debt.R
import ru.dorvevik.debt.dataClases.DebtData
import ui.style.AdaptersClickListener

internal class DebtListAdapter(
    private val items: ArrayList<DebtData>,
    private val context: Context
) : RecyclerView.Adapter<DebtViewHolder>() {

    private var listener: AdaptersClickListener? = null
    /**
     * Replaced on every onCreateViewHolder and reused by each later bind. Being lateinit, it
     * throws if read before any holder is created.
     */
    private lateinit var layoutParams: FrameLayout.LayoutParams
    /**
     * Margins of 10 and 100 dp in px: density 2.75 gives 27 and 275, density 0.75 gives 7 and 75.
     */
    private val density = context.resources.displayMetrics.density
    private val margin: Int = (10 * density).toInt()
    private val bottomMargin: Int = (100 * density).toInt()
    private var showCurrency = true

    /**
     * Looks up the item at click time, so the index must still be valid in items.
     */
    private fun notifyItemClick(position: Int) = listener?.onDebtClick(items[position])

    internal fun setShowCurrency(isShowed: Boolean) { showCurrency = isShowed }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DebtViewHolder, position: Int) {
        val data = items[position]
        SummaryFormatter.setSummaryText(
            holder.summary, holder.currency,
            AppUtils.absValue(data.balance),
            data.currency.unicode, showCurrency
        )
        holder.dateView.text = data.formatCloseDate()
        holder.payerView.text = data.payer
        // Replaces the listener set in onCreateViewHolder with one that uses the position captured
        // at this bind.
        holder.containerView.setOnClickListener { notifyItemClick(position) }
        // Only the last card gets the larger bottom margin. With 5 items, position 4 gets
        // bottomMargin and positions 0 to 3 get margin on all sides.
        if (position == itemCount - 1) layoutParams.setMargins(margin, margin, margin, bottomMargin)
        else layoutParams.setMargins(margin, margin, margin, margin)
        holder.cardView.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebtViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.debt_list_item, parent, false)
        val holder = DebtViewHolder(view)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // The context must implement AdaptersClickListener, or this cast throws on the first
        // holder created.
        if (listener == null) listener = context as AdaptersClickListener
        holder.containerView.setOnClickListener { notifyItemClick(holder.adapterPosition) }
        return holder
    }
}
