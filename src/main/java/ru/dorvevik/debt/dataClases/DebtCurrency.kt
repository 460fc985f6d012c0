/*
 * Serializable currency record, plus a companion holding a shared, lazily filled list of ten
 * built-in currencies for lookup. getAll fills that list on its first call, and findById,
 * findByCode and findUsd all go through getAll, so they need no prior setup. The JSON keys
 * decimal_digits and name_plural map onto decimalDigits and namePlural.
 */
package ru.dorvevik.debt.dataClases

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DebtCurrency(
    val id: Long = -1,
    val name: String,
    val code: String,
    val unicode: String,
    var usage: Boolean = false,
    var symbol: String = "",
    @SerialName("decimal_digits")
    var decimalDigits: Int = 0,
    var rounding: Double = 0.0,
    @SerialName("name_plural")
    var namePlural: String = ""
) {
    /**
     * String conversion yields the display name, not the code or symbol.
     */
    override fun toString(): String {
        return name
    }

    companion object {
        /**
         * Shared, process-wide list; it stays empty until getAll fills it.
         */
        private val currencies = ArrayList<DebtCurrency>()

        // Falls back to the first known currency when the id is not found
        fun findById(value: Long): DebtCurrency {
            for (el in getAll()) {
                if (el.id == value) {
                    return el
                }
            }
            // Reached only when no id matches. The list is filled by then, and its first entry is
            // USD (id 2), not RUB (id 1); for example, findById(99) returns USD.
            return currencies[0]
        }

        fun findByCode(value: String): DebtCurrency? {
            for (el in getAll()) {
                if (el.code == value) {
                    return el
                }
            }
            // Returns null when no code matches; codes are compared case-sensitively.
            return null
        }

        fun getAll(): List<DebtCurrency> {
            // The list is filled once, while it is empty. The order of the entries decides which
            // currency findById falls back to.
            if (currencies.size == 0) {
                currencies.add(
                    DebtCurrency(2, "USD", "USD", "$", true)
                )
                currencies.add(
                    DebtCurrency(3, "EUR", "EUR", "€", true)
                )
                currencies.add(
                    DebtCurrency(1, "RUB", "RUB", "₽", true)
                )
                currencies.add(
                    DebtCurrency(4, "GBP", "GBP", "£", true)
                )
                currencies.add(
                    DebtCurrency(5, "JPY", "JPY", "¥", true)
                )
                currencies.add(
                    DebtCurrency(6, "BYN", "BYN", "Br", true)
                )
                currencies.add(
                    DebtCurrency(7, "CNY", "CNY", "Ұ", true)
                )
                currencies.add(
                    DebtCurrency(8, "IDR", "IDR", "₨", true)
                )
                currencies.add(
                    DebtCurrency(9, "UAH", "UAH", "₴", true)
                )
                currencies.add(
                    DebtCurrency(10, "MDL", "MDL", "L", true)
                )
            }
            return currencies
        }

        /**
         * Builds fresh instances on each call, apart from the shared list, so changing them does
         * not affect what getAll returns.
         */
        fun getDefaults(): List<DebtCurrency> = arrayListOf(
            DebtCurrency(1, "RUB", "RUB", "₽", true),
            DebtCurrency(2, "USD", "USD", "$", true),
            DebtCurrency(3, "EUR", "EUR", "€", true)
        )

        fun findUsd(): DebtCurrency {
            // first throws NoSuchElementException if no name equals "USD"; in the built-in list it
            // matches id 2.
            return getAll().first { it.name == "USD" }
        }

        fun createEmpty(): DebtCurrency {
            // Has RUB's id, code and symbol but a blank name, so toString gives an empty string.
            return DebtCurrency(id = 1, usage = true, code = "RUB", unicode = "₽", name = "")
        }
    }
}
