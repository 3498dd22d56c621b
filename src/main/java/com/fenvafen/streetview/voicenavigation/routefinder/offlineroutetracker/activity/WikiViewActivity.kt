/*
 * Shows the English Wikipedia article for the name passed in under "STREET_VIEWER_WIKI_KEY", with
 * that name as the header. ProgressWebViewClient shows the progress bar when a page starts loading
 * and hides it when the page finishes. If the extra is missing, no page is loaded.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R

class WikiViewActivity : AppCompatActivity() {
    private lateinit var headerTv: TextView
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private var nameReceived: String? = null

    /**
     * Because a WebViewClient is set, links open inside this WebView, and every page load toggles
     * the bar.
     */
    inner class ProgressWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressBar.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews() {
        headerTv = findViewById(R.id.headerTv)
        webView = findViewById(R.id.webView)
        progressBar = findViewById(R.id.progressBar)
        // JavaScript is enabled before the first page load.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = ProgressWebViewClient()
        nameReceived = intent.getStringExtra("STREET_VIEWER_WIKI_KEY")
        if (nameReceived != null) {
            try {
                headerTv.text = nameReceived
                // The name is placed into the article path as it was received, without encoding.
                webView.loadUrl("https://en.wikipedia.org/wiki/$nameReceived")
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wiki_view)
        initViews()
    }
}
