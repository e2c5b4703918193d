/*
 * Shows one receipt in a WebView and lets the user save it as a PDF and open it in another app.
 * The fragment arguments supply the page URL and a serialized Receipt. The WebView answers HTTP
 * auth challenges from that URL's host with the stored profile credentials. The download button
 * asks for storage permission on Android M and later and downloads only once it is granted; older
 * versions download at once. downloadReceipt opens a file already saved for the same date, or
 * queues a DownloadManager request and opens the file when its completion broadcast reports
 * success.
 */
package it.gallafen.android.fragments.receipts

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.android.material.floatingactionbutton.FloatingActionButton

import es.dmoral.toasty.Toasty

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.models.Receipt
import it.gallafen.android.services.profile.ProfileService

import java.io.File
import java.util.Calendar

class ReceiptDetailFragment : Fragment() {

    private lateinit var mContext: Context
    private var mActivity: BaseActivity? = null
    private lateinit var mUnBinder: Unbinder
    /**
     * Set in onViewCreated from the arguments and read by downloadReceipt to build the file name
     * and the download query.
     */
    private lateinit var mSelectedReceipt: Receipt

    @BindView(R.id.web_view_container)
    lateinit var webViewContainer: WebView

    @BindView(R.id.fab_download_receipt)
    lateinit var fabDownloadReceipt: FloatingActionButton

    private val profileService: ProfileService = Manager.getServiceFactory().profileService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Define a variable to hold the root view
        val rootView = inflater.inflate(R.layout.receipt_detail_layout, container, false)
        mUnBinder = ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareWebViewContainer()
        // requireArguments throws if there is no argument bundle, and the !! throws if the path is
        // missing, so both extras are required.
        webViewContainer.loadUrl(requireArguments().getString(EXTRA_BUILT_RECEIPT_PATH)!!)
        // Throws if the extra is missing or is not a Receipt.
        mSelectedReceipt = requireArguments().getSerializable(EXTRA_RECEIPT_OBJECT) as Receipt

        fabDownloadReceipt.setOnClickListener {
            // From M on, storage is a runtime permission, so the download continues in
            // onRequestPermissionsResult instead of here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        REQUEST_PERMISSIONS
                )
            } else
                downloadReceipt()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mUnBinder.unbind()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is requested, so only the first result is checked. An empty result
        // array, as when the request is cancelled, does nothing.
        if (requestCode == REQUEST_PERMISSIONS && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            downloadReceipt()
    }

    private fun prepareWebViewContainer() {
        // Prepara l'oggetto WebView all'utilizzo
        webViewContainer.setInitialScale(1)
        webViewContainer.settings.loadWithOverviewMode = true
        webViewContainer.settings.useWideViewPort = true
        // No cache mode plus clearCache means every load fetches the page again from the network.
        webViewContainer.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webViewContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webViewContainer.clearCache(true)
        webViewContainer.webViewClient = getClient()
    }

    private fun getClient() = object: WebViewClient() {
        // Computed once, when the client is created. It is null if the path argument is missing or
        // has no host.
        private val receiptHost: String? = requireArguments().getString(EXTRA_BUILT_RECEIPT_PATH)?.let { Uri.parse(it).host }

        override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String,
                realm: String
        ) {
            // Hosts are compared without case. Challenges from other hosts go to the default
            // handler, which cancels them.
            if (receiptHost != null && host.equals(receiptHost, ignoreCase = true))
                handler.proceed(profileService.getProfileUsername(), profileService.getProfilePassword())
            else
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    private fun downloadReceipt() {
        // Prepare the filename in the following format: scontrino_YYYYMMDD.pdf
        val c = Calendar.getInstance()
        // The !! throws if the receipt has no date.
        c.time = mSelectedReceipt.receiptDate!!
        val year = c[Calendar.YEAR]
        // Calendar.MONTH counts from zero, so a month index of 2 becomes "03"; a day of 5 becomes
        // "05".
        val month = String.format("%02d", c[Calendar.MONTH] + 1)
        val day = String.format("%02d", c[Calendar.DAY_OF_MONTH])
        val fileDateFormatted = "$year$month$day"
        // This is the same app-specific downloads folder that setDestinationInExternalFilesDir
        // writes to below, so the existence check looks where the download lands.
        val baseDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        val filePath = "$baseDir/scontrino_$fileDateFormatted.pdf"
        val savedReceipt = File(filePath)

        // The file name depends only on the date, so any saved receipt for that date is opened
        // without downloading again.
        if (savedReceipt.exists()) {
            openReceipt(savedReceipt)
        } else {
            val authorization = profileService.getProfileUsername() + ":" + profileService.getProfilePassword()

            // NO_WRAP keeps line breaks out of the encoded "username:password", which would
            // otherwise break the header value.
            val encoded = Base64.encodeToString(authorization.toByteArray(), Base64.NO_WRAP)

            val downloadManager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The query is built from the formatted date and the receipt's store code, cash desk
            // and transaction fields.
            val downloadUrl = "https://receipts.example:33333/api/cli/shop/receipt/download?date=" + fileDateFormatted +
                    "&store=" + mSelectedReceipt.storeCode +
                    "&reg=" + mSelectedReceipt.cashDesk +
                    "&trans=" + mSelectedReceipt.transaction
            val downloadUri = Uri.parse(downloadUrl)

            val downloadRequest = DownloadManager.Request(downloadUri)
            downloadRequest.addRequestHeader("Authorization", String.format("Basic %s", encoded))
            downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            downloadRequest.setTitle("scontrino_$fileDateFormatted.pdf")
            downloadRequest.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "scontrino_$fileDateFormatted.pdf")
            // The returned id is the only way the completion receiver can tell this download from
            // others.
            val downloadId = downloadManager.enqueue(downloadRequest)

            val onComplete = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            val downloadBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(ctxt: Context, intent: Intent) {
                    // ACTION_DOWNLOAD_COMPLETE is sent for every download. The -1 default never
                    // equals a real id, so broadcasts without the extra are ignored.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
                    // The receiver unregisters once its own download ends, whether it failed or
                    // succeeded.
                    mContext.unregisterReceiver(this)
                    // use closes the cursor. The download counts only if its row exists and its
                    // status is STATUS_SUCCESSFUL.
                    val succeeded = downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use {
                        it != null && it.moveToFirst() &&
                                it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
                    }
                    // isAdded guards startActivity, which throws when the fragment is no longer
                    // attached.
                    if (isAdded && succeeded) {
                        openReceipt(savedReceipt)
                        Toasty.success(mContext, "Scontrino scaricato con successo!").show()
                    }
                }
            }
            mContext.registerReceiver(downloadBroadcast, onComplete)
        }
    }

    private fun openReceipt(mFile: File) {
        // The authority must match the FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(mContext, "it.gallafen.android.fileprovider", mFile)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.setDataAndType(uri, "application/pdf")
        // Without the read grant, the PDF viewer cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    companion object {
        const val EXTRA_RECEIPT_OBJECT = "it.gallafen.android.fragments.receipts.EXTRA_RECEIPT_OBJECT"
        const val EXTRA_BUILT_RECEIPT_PATH = "it.gallafen.android.fragments.receipts.EXTRA_BUILT_RECEIPT_PATH"
        /**
         * Matched in onRequestPermissionsResult to recognise the storage permission request.
         */
        const val REQUEST_PERMISSIONS = 1001
    }
}
