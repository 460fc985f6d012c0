/*
 * Callback receiving the Fee that was clicked.
 */
package ui.style

import ru.dorvevik.debt.dataClases.Fee

interface OnClickHistoryList {
    fun onFeeClick(fee: Fee)
}
