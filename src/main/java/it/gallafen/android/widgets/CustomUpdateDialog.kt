package it.gallafen.android.widgets

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import it.gallafen.android.databinding.LayoutUpdateAppBinding

/**
 * Asks for an update when the installed version is below the minimum the configuration names.
 * It cannot be cancelled; its button opens this app's page in the store.
 *
 * Both arguments have defaults so the fragment can be re-created without arguments. The caller
 * (a listener or a fragment) is accepted for the call sites' sake and not used.
 */
class CustomUpdateDialog(context: Context? = null, caller: Any? = null) : DialogFragment() {

    private var mBinder: LayoutUpdateAppBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        isCancelable = false
        mBinder = LayoutUpdateAppBinding.inflate(inflater, container, false)
        mBinder!!.update.setOnClickListener { openStorePage() }
        return mBinder!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinder = null
    }

    private fun openStorePage() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // No store app: the store's web page.
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
