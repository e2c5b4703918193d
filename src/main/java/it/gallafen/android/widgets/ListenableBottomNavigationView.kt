/*
 * A bottom navigation view that sends each item selection to several listeners. In init it
 * registers itself as the superclass's one real listener. The overridden setter then appends to a
 * private list instead of replacing, and it ignores null, so listeners cannot be cleared. The
 * lambda variant turns the selected MenuItem into its menu index. Those wrappers return false, so
 * on their own they never make an item selected.
 */
package it.gallafen.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem

import com.google.android.material.bottomnavigation.BottomNavigationView

class ListenableBottomNavigationView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr),
	BottomNavigationView.OnNavigationItemSelectedListener {

	private val onNavigationItemSelectedListeners =
		mutableListOf<BottomNavigationView.OnNavigationItemSelectedListener>()

	init {
		// This calls super because the override would append this view to its own list, and
		// dispatch would then recurse into itself forever.
		super.setOnNavigationItemSelectedListener(this)
	}

	override fun setOnNavigationItemSelectedListener(listener: BottomNavigationView.OnNavigationItemSelectedListener?) {
		if(listener == null) return
		addOnNavigationItemSelectedListener(listener)
	}

	private fun addOnNavigationItemSelectedListener(
		listener: BottomNavigationView.OnNavigationItemSelectedListener
	) {
		onNavigationItemSelectedListeners.add(listener)
	}

	fun addOnNavigationItemSelectedListener(listener: (position: Int) -> Unit) {
		addOnNavigationItemSelectedListener(
			BottomNavigationView.OnNavigationItemSelectedListener {
				(0 until menu.size()).forEach { idx ->
					if (menu.getItem(idx) == it) listener(idx)
				}

				false
			}
		)
	}

	// Every listener is notified; the item is selected if any of them accepts it
	override fun onNavigationItemSelected(item: MenuItem): Boolean {
		return onNavigationItemSelectedListeners.map {
			it.onNavigationItemSelected(item)
		}.any { it }
	}

}
