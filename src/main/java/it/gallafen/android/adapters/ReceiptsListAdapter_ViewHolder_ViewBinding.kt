/*
 * Looks up each of the four row views by id and assigns it to the matching ViewHolder field,
 * failing if a view is missing or of the wrong type. unbind clears those fields and may run only
 * once.
 */
package it.gallafen.android.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import it.gallafen.android.R

// ButterKnife finds this binding by the holder's binary name, so the class name keeps the '$'.
class `ReceiptsListAdapter$ViewHolder_ViewBinding`(target: ReceiptsListAdapter.ViewHolder, source: View) : Unbinder {
    private var target: ReceiptsListAdapter.ViewHolder? = null

    init {
        this.target = target

        target.baseContainer = Utils.findRequiredViewAsType(source, R.id.base_container, "field 'baseContainer'", LinearLayout::class.java)
        target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView::class.java)
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView::class.java)
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind call throws instead of silently doing nothing.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        // Dropping the reference before clearing the fields is what makes a repeated unbind reach
        // the exception above.
        this.target = null

        target.baseContainer = null
        target.store = null
        target.date = null
        target.amount = null
    }
}
