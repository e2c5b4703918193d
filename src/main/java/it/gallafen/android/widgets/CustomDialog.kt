package it.gallafen.android.widgets

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import it.gallafen.android.R

class CustomDialog (
	context: Context

	) : Dialog(context) {

	companion object {
		/**
		 * Shared by all instances: each new CustomDialog replaces it, so dismissPopup closes only
		 * the latest. It is cleared when that dialog is dismissed.
		 */
		var dialog: Dialog? = null

		fun dismissPopup(): Unit? = dialog?.dismiss()
	}

	private val popupDialog: Dialog = Dialog(context)

	init {
		dialog = popupDialog
		popupDialog.setOnDismissListener { if (dialog === it) dialog = null }
	}

	fun showPopup() {
		if (dialog == null) dialog = popupDialog
		val inflater = LayoutInflater.from(this.context)
		val popup = inflater.inflate(R.layout.custom_layout_dialog, null, false)

		dialog?.setCancelable(false)
		dialog?.setContentView(popup)

		dialog?.show()
	}

}
