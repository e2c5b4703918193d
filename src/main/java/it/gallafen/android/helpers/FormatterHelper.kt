/*
 * Turns model values into display strings. Amounts and validity ranges go through string
 * resources, prices and credits get a euro suffix, and store or address descriptions are built
 * from whichever fields are non-empty. A null argument gives zero or an empty string instead of
 * failing.
 */
package it.gallafen.android.helpers

import android.content.Context
import android.text.TextUtils

import it.gallafen.android.R
import it.gallafen.android.models.Address
import it.gallafen.android.models.Store

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FormatterHelper {

    /**
     * The getter builds a new formatter on every access, so calls never share a SimpleDateFormat;
     * output is day/month/year.
     */
    private val df: DateFormat
        get() = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    @JvmStatic
    fun formatAmount(context: Context, amount: Int?): String {
        // A null amount is formatted as 0.
        return String.format(Locale.getDefault(), context.getString(R.string.smartlist_quantity_label), amount ?: 0)
    }

    fun formatPrice(price: Double?): String {
        return priceFormatter.format(price ?: 0.0) + " €"
    }

    /**
     * Fixed symbols give comma decimals and dot grouping whatever the device locale. For example,
     * 1234.5 becomes "1.234,50", and formatPrice turns null into "0,00 €".
     */
    private val priceFormatter: DecimalFormat
        get() {
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = ','
            symbols.groupingSeparator = '.'
            val formatter = DecimalFormat("#,##0.00", symbols)
            formatter.groupingSize = 3
            return formatter
        }

    @JvmStatic
    fun formatDescription(context: Context?, address: Address?): String {

        var description = ""

        if (address != null) {
            // trimIndent drops the blank first and last lines and the indentation, leaving the
            // address and one newline. With zip Z, city C and county K the result is the address,
            // a line break, then "Z - C (K)".
            description = ("""
                ${address.address}

                """).trimIndent()
            if (!TextUtils.isEmpty(address.zip)) {
                description += "${address.zip} - "
            }
            if (!TextUtils.isEmpty(address.city)) {
                description += address.city
            }
            if (!TextUtils.isEmpty(address.county)) {
                description += " (" + address.county + ")"
            }
        }

        return description
    }

    fun formatValidity(context: Context, start: Date?, end: Date?): String {
        var description = ""

        // Both dates are needed; if either is missing the result is an empty string.
        if (start != null && end != null) {
            description = String.format(
                context.getString(R.string.shopping_promotion_validity),
                df.format(start), df.format(end)
            )
        }

        return description
    }

    fun formatDescription(context: Context?, store: Store?): String {

        var description = ""

        if (store != null) {
            if (!TextUtils.isEmpty(store.name)) {
                description += store.name
            }
            // Name N and county K give "N (K)"; with no name the result starts with " (K)".
            if (store.address != null && !TextUtils.isEmpty(store.address!!.county)) {
                description += " (" + store.address!!.county + ")"
            }
        }
        return description
    }

    @JvmStatic
    fun formatCredits(price: Int?): String {
        // null becomes the string "0": 5 gives "5 €" and null gives "0 €".
        return (price ?: "0").toString() + " €"
    }
}
