/*
 * Pages three SectionFragments, numbered 1 to 3, under debit, credit and closed titles. The closed
 * page is counted only while showClosed is true.
 */
package app.debt.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.fragments.SectionFragment
import ru.dorvevik.debt.R

internal class DebtPagerAdapter(
    private val context: Context,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    var listener: OnTabsChangedListener? = null
    private val fragments = arrayListOf(
        SectionFragment.newInstance(1),
        SectionFragment.newInstance(2),
        SectionFragment.newInstance(3)
    )
    var currentPage: SectionFragment = fragments[0]
    /**
     * Acts only on a real change. It resets currentPage to the first fragment, refreshes the
     * pager, and then notifies listener.
     */
    var showClosed = false
        set(value) {
            if (field != value) {
                field = value
                currentPage = fragments[0]
                notifyDataSetChanged()
                listener?.onDataChanged()
            }
        }

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Gives 2 pages normally and 3 with showClosed, so getItem(2) is reachable only then.
     */
    override fun getCount(): Int = 2 + if (showClosed) 1 else 0

    override fun getPageTitle(position: Int): CharSequence { return context.getString(
        when (position) {
            0 -> R.string.title_debit
            1 -> R.string.title_credit
            2 -> R.string.title_close
            else -> return ""
        }
    ) }

    interface OnTabsChangedListener {
        fun onDataChanged()
    }
}
