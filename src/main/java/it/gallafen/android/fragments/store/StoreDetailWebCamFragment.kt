/*
 * Shows a store's webcam page in a WebView inside a pull-to-refresh container. onCreateView
 * inflates the layout and binds both views. onViewCreated then reads the Store from the arguments,
 * configures the WebView and starts the load. The spinner is turned on before loading and off by
 * the WebView client when a page finishes, and a swipe reloads the page.
 */
package it.gallafen.android.fragments.store

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.models.Store

class StoreDetailWebCamFragment : Fragment() {

    private var mContext: Context? = null
    private var mActivity: BaseActivity? = null
    private lateinit var mStore: Store

    @BindView(R.id.refresh_container)
    lateinit var refreshContainer: SwipeRefreshLayout
    @BindView(R.id.webView)
    lateinit var webview: WebView


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.webview_layout, container,false)

        // Binding here fills refreshContainer and webview for onViewCreated; both are lateinit, so
        // touching them before this throws.
        ButterKnife.bind(this, view)



        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Callers must put a Store under EXTRA_STORE: missing arguments throw on the !! and
        // another type fails the cast.
        mStore = arguments!!.getSerializable(EXTRA_STORE) as Store

        webview.settings.javaScriptEnabled = true
        // Scale 1 together with overview mode and a wide viewport zooms the page out to fit the
        // screen width.
        webview.setInitialScale(1)
        webview.settings.loadWithOverviewMode = true
        webview.settings.useWideViewPort = true
        // No cache plus clearing the cache makes the first load and every swipe reload fetch the
        // page again.
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webview.clearCache(true)
        webview.webViewClient = getWebViewClient()
        refreshContainer.setOnRefreshListener { webview.reload() }
        refreshContainer.isRefreshing = true
        // The store id is placed in the path, so each store loads its own page.
        webview.loadUrl("https://api.shop.example:33333/api/cli/stores/${mStore.id}/webcam")
    }


    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                refreshContainer.isRefreshing = false
            }
        }
    }

    companion object {

        const val EXTRA_STORE = "it.gallafen.android.fragments.store.EXTRA_STORE"

    }
}
