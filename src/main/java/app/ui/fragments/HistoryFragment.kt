/*
 * Shows the fee history of one debt in a vertical list. onCreateView reads the debt id from the
 * arguments that newInstance sets, builds a default debt with that id, has DebtDao load its fees,
 * and hands the debt to HistoryListAdapter.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.debt.ui.HistoryListAdapter
import app.store.DebtDao
import ru.dorvevik.debt.App
import ru.dorvevik.debt.R
import ru.dorvevik.debt.dataClases.DebtData

class HistoryFragment : Fragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_history, container, false)
        // The fallback of 1 applies only when there is no arguments Bundle; a Bundle without
        // "debt_id" gives getLong's default of 0.
        val id: Long = arguments?.getLong("debt_id") ?: 1L
        val debt = DebtData.createDefault()
        debt.id = id
        // Loading must come before the adapter is built, since the adapter gets this same debt
        // object and the call's result is not kept.
        DebtDao().loadFees(debt)
        val mRecyclerView: RecyclerView = v.findViewById(R.id.history_RW)
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        val listAdapter = HistoryListAdapter(debt, v.context)
        // Whether currency is shown follows the hundredth-units preference, the same flag
        // SectionFragment passes to its adapter.
        listAdapter.setShowCurrency(App.pref.useHundredth)

        mRecyclerView.adapter = listAdapter
        return v
    }

    companion object {
        fun newInstance(debitId: Long): HistoryFragment {
            return HistoryFragment().apply {
                arguments = Bundle().apply {
                    putLong("debt_id", debitId)
                }
            }
        }
    }

}
