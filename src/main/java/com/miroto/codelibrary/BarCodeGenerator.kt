/*
 * Builds a barcode image by loading a bundled HTML page into an off-screen WebView and calling its
 * safeBarcode JavaScript function with the formatted code and the bottom text. Callers get an
 * instance from with() and call generateGs1. The result arrives later through BarCodeListener,
 * once the page has loaded and the script has returned a base64 PNG data URL, which is decoded
 * into a Bitmap. Each listener call passes either a Bitmap with a null error or a null Bitmap with
 * an error message.
 */
package com.miroto.codelibrary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject
import org.json.JSONTokener

class BarCodeGenerator(context: Context, code: String, mBottom: String) {

    private val code:String
    private val mBottom:String
    private val context:Context

    init {
        this.code = code
        this.mBottom = mBottom
        this.context = context
    }

    companion object
    {
        @JvmStatic
        fun with(context:Context,code:String, bottom:String): BarCodeGenerator {
            return BarCodeGenerator(context,code,bottom)
        }
    }

    interface BarCodeListener
    {
        fun onGenerated(bitmap:Bitmap? =null, error:String? = null)
    }

    fun generateGs1(listener:BarCodeListener){
        val webView = WebView(context)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object :WebViewClient(){
            override fun onPageFinished(view: WebView,url: String) {
                super.onPageFinished(view, url)
                // onPageFinished can fire for other URLs, so the script runs only once a page
                // whose URL ends in html has finished.
                if(url.endsWith("html")) {
                    // Codes shorter than 32 characters are rejected, which also keeps readyToParse
                    // from slicing past the end of the string.
                    if (code.isNotEmpty() && code.length >= 32 && mBottom.isNotEmpty()) {
                        val readyCode = readyToParse(code)
                        if (readyCode.isEmpty()) {
                            return
                        }
                        // Values are passed as escaped JS string literals
                        val script = "safeBarcode(${JSONObject.quote(readyCode)},${JSONObject.quote(mBottom)})"
                        webView.evaluateJavascript(script) {
                            webView.destroy()
                            // evaluateJavascript hands back the result JSON-encoded, so a string
                            // arrives quoted. JSONTokener unwraps it, and any non-string result
                            // becomes null.
                            val result = it?.let { s -> JSONTokener(s).nextValue() as? String }
                            if (result.isNullOrEmpty()) {
                                listener.onGenerated(null,"Can't convert $code to image")
                                return@evaluateJavascript
                            }
                            // Removing the data URL prefix leaves plain base64; flag 0 is
                            // Base64.DEFAULT.
                            val img = result.replace("data:image/png;base64,","")
                            val decodeByte = Base64.decode(img,0)
                            val bitmap = BitmapFactory.decodeByteArray(decodeByte,0,decodeByte.size)
                            listener.onGenerated(bitmap, if (bitmap == null) "Can't convert $code to image" else null)
                        }
                    } else {
                        webView.destroy()
                        listener.onGenerated(null,"Check data source")
                    }
                }
            }
        }
        webView.loadUrl("file:///android_asset/demo.html")
    }

    // Wraps the application identifiers at positions 0-1 and 16-17 in parentheses
    private fun readyToParse(data:String):String{
        // For example, "01" followed by 14 digits, then "17", then the rest becomes "(01)" + the
        // 14 digits + "(17)" + the rest, so characters 2-15 and 18 onward keep their order.
        return "("+data.slice(0..1)+")"+data.slice(2..15)+"("+data.slice(16..17)+")"+data.slice(18..data.lastIndex)
    }
}
