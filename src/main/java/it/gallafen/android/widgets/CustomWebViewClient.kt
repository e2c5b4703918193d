package it.gallafen.android.widgets

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps web pages (http and https) inside the WebView; any other link (tel:, mailto:, …) is handed
 * to the app that handles it, and ignored when there is none.
 */
class CustomWebViewClient : WebViewClient() {

	override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
		return handleUrl(view, request.url)
	}

	override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
		return handleUrl(view, Uri.parse(url))
	}

	private fun handleUrl(view: WebView, uri: Uri): Boolean {
		if (uri.scheme == "http" || uri.scheme == "https") return false
		try {
			view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
		} catch (e: ActivityNotFoundException) {
		}
		return true
	}
}
