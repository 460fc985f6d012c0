/*
 * Callback receiving the DebtData of a clicked debt.
 */
package ui.style

import ru.dorvevik.debt.dataClases.DebtData

interface AdaptersClickListener {
    fun onDebtClick(item: DebtData)
}
