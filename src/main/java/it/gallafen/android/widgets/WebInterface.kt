/*
 * Exposes trigger to WebView JavaScript. It logs each call and passes non-null data to the
 * optional listener.
 */
package it.gallafen.android.widgets

import android.util.Log
import android.webkit.JavascriptInterface

class WebInterface(
	private val listener: ((data: String) -> Unit)? = null
) {

	companion object {
		private const val TAG = "WebInterface"
	}

	@JavascriptInterface
	fun trigger(data: String?) {
		Log.d(TAG, "trigger: $data")
		data?.let {
			try {
				listener?.invoke(it)
			} catch (exc: Exception) {
				exc.printStackTrace()
			}
		}
	}

}
