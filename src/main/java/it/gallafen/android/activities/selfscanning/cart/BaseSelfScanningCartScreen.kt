/*
 * Defers the showing of three kinds of cart dialogs until the activity can safely commit a
 * fragment transaction. Each showDialogFragment overload first stores the arguments on the dialog.
 * It then hands a show-and-register block to showWhenStateAllows, which polls every 300 ms on the
 * main looper. The block runs only once the activity is alive and its fragment state is not saved.
 */
package it.gallafen.android.activities.selfscanning.cart

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import it.gallafen.android.dialogs.GenericConfirmationDialog

@SuppressLint("Registered")
open class BaseSelfScanningCartScreen: AppCompatActivity() {

    /**
     * Callers pass exitAnim before enterAnim, but the transaction receives them as enter then
     * exit; the dialog class name is used as the fragment tag.
     */
    fun showDialogFragment(dialog: SelfScanningProductDetailDialog, args: Bundle?, exitAnim: Int,
                                     enterAnim: Int, dialogDismissCallBack: SelfScanningProductDetailDialog.DialogDismissCallBack) {
        // Arguments are set at once, before the delayed transaction adds the fragment, while the
        // fragment is still unattached.
        dialog.arguments = args
        //show the dialog after a short delay
        showWhenStateAllows {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(enterAnim, exitAnim)
            dialog.show(ft, SelfScanningProductDetailDialog::class.java.name)
            // The callback is registered right after show() commits, so it is already set before
            // the user can press confirm, which is when the dialog reads it.
            dialog.setDismissCallBack(dialogDismissCallBack)
        }
    }

    fun showDialogFragment(dialog: GenericConfirmationDialog, args: Bundle?, exitAnim: Int,
                                     enterAnim: Int, dialogDismissCallBack: GenericConfirmationDialog.DialogDismissCallBack) {
        dialog.arguments = args
        //show the dialog after a short delay
        showWhenStateAllows {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(enterAnim, exitAnim)
            dialog.show(ft, GenericConfirmationDialog::class.java.name)
            dialog.setDismissCallBack(dialogDismissCallBack)
        }
    }

    fun showDialogFragment(dialog: SelfScanningExpiringPromotionDetailDialog, args: Bundle?, exitAnim: Int,
                                     enterAnim: Int, dialogDismissCallBack: SelfScanningExpiringPromotionDetailDialog.DialogDismissCallBack) {
        dialog.arguments = args
        //show the dialog after a short delay
        showWhenStateAllows {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(enterAnim, exitAnim)
            dialog.show(ft, SelfScanningExpiringPromotionDetailDialog::class.java.name)
            dialog.setDismissCallBack(dialogDismissCallBack)
        }
    }

    /**
     * Each check is a fresh 300 ms post rather than a direct call, so a saved state is retried
     * without blocking the looper.
     */
    private fun showWhenStateAllows(show: () -> Unit) {
        Handler().postDelayed({
            // A finishing or destroyed activity drops the pending dialog silently.
            if (isFinishing || isDestroyed) return@postDelayed
            // When state is saved, for example while the activity is stopped, it keeps polling
            // until the activity resumes.
            if (supportFragmentManager.isStateSaved) showWhenStateAllows(show) else show()
        }, 300)
    }
}
