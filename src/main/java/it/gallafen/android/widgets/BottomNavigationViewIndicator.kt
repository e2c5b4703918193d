package it.gallafen.android.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

import it.gallafen.android.R

/**
 * A bar drawn under the selected tab of the sibling ListenableBottomNavigationView (R.id.nav_view).
 * It follows every item the navigation view reports as selected, which includes the items that
 * BaseActivity selects by calling onNavigationItemSelected directly.
 */
class BottomNavigationViewIndicator @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		color = ContextCompat.getColor(context, R.color.accent_color)
	}

	private var navigationView: ListenableBottomNavigationView? = null

	private var selectedPosition = 0

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// The listener is added once: the navigation view keeps every listener it is given.
		if (navigationView != null) return
		val navView = (parent as? View)?.findViewById<ListenableBottomNavigationView>(R.id.nav_view) ?: return
		navigationView = navView
		(0 until navView.menu.size()).forEach { idx ->
			if (navView.menu.getItem(idx).isChecked) selectedPosition = idx
		}
		navView.addOnNavigationItemSelectedListener { position ->
			selectedPosition = position
			invalidate()
		}
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		val navView = navigationView ?: return
		val count = navView.menu.size()
		if (count == 0) return
		// Both views share a parent, so their left edges are in the same coordinates.
		val itemWidth = navView.width.toFloat() / count
		val start = navView.left - left + itemWidth * selectedPosition
		canvas.drawRect(start, 0f, start + itemWidth, height.toFloat(), paint)
	}
}
