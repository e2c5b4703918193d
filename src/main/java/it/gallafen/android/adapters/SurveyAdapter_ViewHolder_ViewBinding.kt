/*
 * Binds the eight views of a survey row to the ViewHolder fields by id and checks each view's
 * presence and type on lookup. A layout missing any of them therefore fails when the row is
 * created, not when it is bound. unbind nulls every field and may run only once.
 */
package it.gallafen.android.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import it.gallafen.android.R

// ButterKnife finds this binding by the holder's binary name, so the class name keeps the '$'.
class `SurveyAdapter$ViewHolder_ViewBinding`(target: SurveyAdapter.ViewHolder, source: View) : Unbinder {
    private var target: SurveyAdapter.ViewHolder? = null

    init {
        this.target = target

        // Each description string names the field in the error raised when its view is absent or
        // of another type.
        target.base_rl = Utils.findRequiredViewAsType(source, R.id.base_rl, "field 'base_rl'", RelativeLayout::class.java)
        target.total_points_rl = Utils.findRequiredViewAsType(source, R.id.total_points_rl, "field 'total_points_rl'", RelativeLayout::class.java)
        target.total_points_tv = Utils.findRequiredViewAsType(source, R.id.total_points_tv, "field 'total_points_tv'", TextView::class.java)
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout::class.java)
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView::class.java)
        target.quiz_image_iv = Utils.findRequiredViewAsType(source, R.id.quiz_image_iv, "field 'quiz_image_iv'", ImageView::class.java)
        target.next_appointment_tv = Utils.findRequiredViewAsType(source, R.id.next_appointment_tv, "field 'next_appointment_tv'", TextView::class.java)
        target.status_iv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'status_iv'", ImageView::class.java)
    }

    override fun unbind() {
        // Throws on a second call, because target is cleared just below.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        // With the fields nulled, any later bind of this holder fails at the adapter's !!
        // accesses.
        target.base_rl = null
        target.total_points_rl = null
        target.total_points_tv = null
        target.rl1 = null
        target.title_tv = null
        target.quiz_image_iv = null
        target.next_appointment_tv = null
        target.status_iv = null
    }
}
