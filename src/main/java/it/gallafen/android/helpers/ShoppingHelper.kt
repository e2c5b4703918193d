/*
 * Looks up self-scanning cart items by exact barcode match and computes row totals from an item's
 * unit price or net price times a new amount, and also times its weight for weighed goods. Only
 * the first matching item counts, and a null or empty item list counts as no match.
 */
package it.gallafen.android.helpers

import it.gallafen.android.models.selfscanning.SelfScanningCart
import it.gallafen.android.models.selfscanning.SelfScanningCartItem

object ShoppingHelper {

    fun isProductInCart(barcode: String, cart: SelfScanningCart): Boolean {
        val products = cart.items
        if (products == null || products.isEmpty()) return false

        for (product in products) {
            if (product.barcode == barcode) return true
        }

        return false
    }

    fun getProductInCart(barcode: String, cart: SelfScanningCart): SelfScanningCartItem? {
        val products = cart.items
        if (products == null || products.isEmpty()) return null

        for (product in products) {
            if (product.barcode == barcode) return product
        }

        return null
    }

    /**
     * Returns 0 when the barcode is absent, otherwise the first match's amount; a null amount
     * throws.
     */
    fun getProductQuantityInCart(barcode: String, cart: SelfScanningCart): Int {
        if (!isProductInCart(barcode, cart)) return 0

        for (product in cart.items!!) {
            if (product.barcode == barcode) return product.amount!!
        }

        return 1
    }

    fun getRowNetPricePerAmount(newAmount: Int, product: SelfScanningCartItem): Double {
        return product.netPrice!! * newAmount
    }

    /**
     * Example: netPrice 2.5, newAmount 3 and weight 0.5 give 2.5 × 3 × 0.5 = 3.75; a null netPrice
     * or weight throws.
     */
    fun getRowNetPricePerWeight(newAmount: Int, product: SelfScanningCartItem): Double {
        return getRowNetPricePerAmount(newAmount, product) * product.weight!!
    }

    fun getRowPricePerAmount(newAmount: Int, product: SelfScanningCartItem): Double {
        return product.price!! * newAmount
    }

    fun getRowPricePerWeight(newAmount: Int, product: SelfScanningCartItem): Double {
        return getRowPricePerAmount(newAmount, product) * product.weight!!
    }

}
