/*
 * Bundles debts, fees and currencies with an export date string into one serializable snapshot for
 * export.
 */
package ru.dorvevik.debt.export

import kotlinx.serialization.Serializable
import ru.dorvevik.debt.dataClases.DebtCurrency
import ru.dorvevik.debt.dataClases.DebtData
import ru.dorvevik.debt.dataClases.Fee

@Serializable
data class DataExport(
    val exportDate: String,
    val debtList: List<DebtData>,
    val feeList: List<Fee>,
    val currencyList: List<DebtCurrency>
)
