/*
 * Exposes a print() method to page JavaScript that hands the WebView's current document to the
 * system print service under the page title. Below KitKat the call does nothing.
 */
package com.selviren.mobile.sdk.internalbrowser

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * Lets JavaScript in the WebView print the loaded document.
 */
internal class PrintBridge(private val webView: WebView) {

    @JavascriptInterface
    fun print() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // JavaScript interface calls arrive off the main thread, while WebView and print calls
            // belong on it, so the work is posted to the main looper.
            val handler = Handler(Looper.getMainLooper())

            val runnable = object : Runnable {
                override fun run() {
                    val printManager = webView.context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                    val title = webView.title ?: "Untitled Web Document"
                    val printAdapter =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            webView.createPrintDocumentAdapter(
                                title
                            )
                        } else {
                            webView.createPrintDocumentAdapter()
                        }
                    printManager.print(title, printAdapter, PrintAttributes.Builder().build())
                }
            }
            handler.post(runnable)
        }
    }
}
