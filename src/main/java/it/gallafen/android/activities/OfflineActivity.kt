/*
 * Screen shown while offline, built with view binding. It offers a button to
 * OfflineFidelityActivity only when the stored profile has a principal card. A "check network"
 * text either warns that there is still no connection or restarts the app flow at SplashActivity
 * and closes this screen.
 */
package it.gallafen.android.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import it.gallafen.android.Manager
import it.gallafen.android.Utils
import it.gallafen.android.databinding.ActivityOfflineBinding
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.services.profile.ProfileService

class OfflineActivity : AppCompatActivity() {

    val profileService: ProfileService = Manager.getServiceFactory().profileService
    private lateinit var binding: ActivityOfflineBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //only show cartamica button if the profile has a principal card
        val profile = profileService.getProfile()
        // A null profile and a missing principal card both hide the button. GONE also removes the
        // space the button would take in the layout.
        if(profile != null && profile.principalCard != null) {
            binding.openCartamicaBtn.visibility = View.VISIBLE
        }else{
            binding.openCartamicaBtn.visibility = View.GONE
        }

        binding.checkNetworkTv.setOnClickListener {
            // Only the exact string "noInternet" counts as offline; any other status value is
            // treated as connected.
            val networkStatusString: String = Utils.getConnectivityStatusString(this@OfflineActivity)
            if (networkStatusString == "noInternet") {
                DialogHelper.showDialog(
                    this@OfflineActivity,
                    "Nessuna connessione a Internet",
                    "Senza connessione alcune funzionalità potrebbero essere limitate",
                    null
                )
            } else {
                startActivity(Intent(this@OfflineActivity, SplashActivity::class.java))
                // Finishing removes this screen from the back stack, so pressing back from the
                // splash screen doesn't return here.
                finish()
            }
        }

        binding.openCartamicaBtn.setOnClickListener {
            // This screen is not finished and stays underneath, so pressing back from the fidelity
            // screen returns here.
            startActivity(Intent(this@OfflineActivity, OfflineFidelityActivity::class.java))
        }
    }
}
