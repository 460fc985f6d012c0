/*
 * Shows every currency from DebtDao as a row with a checkbox for its usage flag, and saves each
 * change right away. onCreateView finds the list and the add button. onActivityCreated then
 * reloads the currencies into a list owned by the fragment and attaches the inner adapter, which
 * reads that same list by position. A tap on the row body or on its checkbox flips usage, redraws
 * the row and saves the currency. The add button opens AddCurrencyFragment.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragments.BaseFragment
import ru.dorvevik.debt.R
import ru.dorvevik.debt.dataClases.DebtCurrency
import ru.dorvevik.debt.preference.PreferenceActivity
import ru.dorvevik.debt.ui.custom.NunitoTextView
import app.store.DebtDao
import app.utils.AccessState

class CurrencyPreferenceFragment : BaseFragment() {
    private var showAds: Boolean = false
    private lateinit var add_currency: Button
    private lateinit var currency_list: RecyclerView
    /**
     * The adapter keeps no copy of its own. It indexes this list directly, so the list's contents
     * and order decide what every row shows.
     */
    private val currencies = ArrayList<DebtCurrency>()
    private val adapter: CurrencyAdapter = CurrencyAdapter()

    inner class CurrencyAdapter : RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {

        // Each bind sets all three views, so a recycled holder never keeps the text or check state
        // of another currency.
        fun bindCurrency(holder: CurrencyViewHolder, position: Int) {
            val currency = currencies[position]
            holder.nameText.text = currency.code
            holder.icon.text = currency.unicode
            holder.checkBox.isChecked = currency.usage
        }

        private fun toggleCurrency(position: Int) {
            val currency = currencies[position]
            // The model is flipped and the row redrawn before saving, so the checkbox always
            // reflects usage even if the click had already flipped it.
            currency.usage = !currency.usage
            this.notifyItemChanged(position)
            DebtDao().saveCurrency(currency)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_currency_preference, parent, false)
            return CurrencyViewHolder(view).apply {
                // The position is read when the click happens, not when the row is bound, so it
                // points to the row's current place in the list. The row and the checkbox run the
                // same toggle.
                body.setOnClickListener { toggleCurrency(adapterPosition) }
                checkBox.setOnClickListener { toggleCurrency(adapterPosition) }
            }
        }

        override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) = bindCurrency(holder, position)

        override fun getItemCount(): Int = currencies.size

        inner class CurrencyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: NunitoTextView = view.findViewById(R.id.icon_currency)
            val checkBox: CheckBox = view.findViewById(R.id.checkbox)
            val nameText: NunitoTextView = view.findViewById(R.id.name_currency)
            val body: RelativeLayout = view.findViewById(R.id.currency_body)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(getString(R.string.use_currency_title))
        // The list is cleared before it is refilled, so when the view is created again the
        // currencies are not added twice.
        this.currencies.clear()
        this.currencies.addAll(DebtDao().getCurrencies())
        // The RecyclerView shows no rows until it has both a layout manager and an adapter.
        this.currency_list.layoutManager = LinearLayoutManager(context)
        this.currency_list.adapter = this.adapter
        showAds = AccessState.isAdsAvailable() && !AccessState.isPurchased()
        // Adds AddCurrencyFragment to the back stack, in the secondary pane, so Back returns to this list.
        add_currency.setOnClickListener {
            (activity as PreferenceActivity).replaceFragment(AddCurrencyFragment(), true, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_currency_preference, container, false)
        this.currency_list = view.findViewById(R.id.currency_list)
        this.add_currency = view.findViewById(R.id.add_currency)
        return view
    }
}
