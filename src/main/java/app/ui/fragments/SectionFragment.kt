/*
 * Lists the debts of one section, chosen by a section number from the arguments. onCreateView
 * picks a two-column staggered grid or a single-column list and binds DebtListAdapter to the items
 * list. On each resume, the list is refilled from DebtDao using the sign that AppUtils.signOf
 * gives for the section, the adapter is refreshed, and a host that implements SectionListener is
 * told the section is shown. reloadItems changes the list in place, so the adapter keeps working
 * with the same list object.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.debt.ui.DebtListAdapter
import app.store.DebtDao
import app.utils.AccessState
import app.utils.AppUtils
import listeners.SectionListener
import ru.dorvevik.debt.App
import ru.dorvevik.debt.R
import ru.dorvevik.debt.dataClases.DebtData

class SectionFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: DebtListAdapter
    private val debtLoader: DebtDao = DebtDao()
    private val items: ArrayList<DebtData> = arrayListOf()

    /**
     * Stays 1 when the fragment has no arguments.
     */
    private var sectionNumber: Int = 1

    fun getSectionNumber(): Int {
        return sectionNumber
    }

    private fun reloadItems() {
        // Clearing first keeps repeated resumes from adding the same debts twice.
        items.clear()
        items.addAll(debtLoader.getDebtsByType(AppUtils.signOf(sectionNumber)))
    }

    private fun registerWithHost() {
        val host = context
        // A host context that does not implement SectionListener is skipped without notice.
        if (host is SectionListener) {
            host.onSectionShown(this)
        }
    }

    /**
     * Android calls this after onCreateView, so adapter is initialized; reloading here makes each
     * return to the fragment show current data.
     */
    override fun onResume() {
        super.onResume()
        reloadItems()
        adapter.setShowCurrency(App.pref.useHundredth)
        adapter.notifyDataSetChanged()
        registerWithHost()
    }

    fun getSection() = sectionNumber

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View = inflater.inflate(R.layout.fragment_main, container, false)
        if (arguments != null) {
            // The null check above keeps requireArguments from throwing; a Bundle without the key
            // gives 0.
            sectionNumber = requireArguments().getInt(ARG_SECTION_NUMBER)
        }

        //the RecyclerView
        recyclerView = v.findViewById(R.id.rv_debit_list)

        //two-column grid or a plain list
        val manager: RecyclerView.LayoutManager = if (AccessState.isLargeLayout() && !AccessState.isListPreferred()) {
            // The grid is used only when the layout is large and a list is not preferred; in any
            // other case a plain list is used.
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        } else {
            LinearLayoutManager(recyclerView.context)
        }
        recyclerView.layoutManager = manager
        adapter = DebtListAdapter(items, v.context)
        recyclerView.adapter = adapter


        return v
    }

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"
        /**
         * The section number travels in the arguments Bundle, which Android keeps when it
         * recreates the fragment, so onCreateView can read it again.
         */
        fun newInstance(sectionNumber: Int): SectionFragment {
            return SectionFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
