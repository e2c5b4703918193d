/*
 * A span that puts a given Typeface object on the paint for both measuring and drawing, so
 * measured and drawn text match. Any bold or italic the paint's previous typeface had but the new
 * one lacks is simulated on the paint.
 */
package it.gallafen.android.widgets

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {

        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val old = paint.typeface
            // A paint with no typeface counts as plain style 0, so nothing is faked.
            val oldStyle = old?.style ?: 0

            // Styles the old typeface had but the new one lacks are simulated
            val fake = oldStyle and tf.style.inv()
            // For example, an old BOLD_ITALIC (3) and a new ITALIC (2) give fake 1, so only bold
            // is faked.
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                // A negative skew slants glyphs rightward to imitate italic.
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }
}
