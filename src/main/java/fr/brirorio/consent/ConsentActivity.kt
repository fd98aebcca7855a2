/*
 * Shows a consent web page full screen in a WebView with JavaScript on. The address comes from
 * saved state first and from the launch intent second. Every link loads inside the same view, the
 * back key walks the view's history before closing the activity, and the up button closes it.
 */
package fr.brirorio.consent

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import common.lib.consent.ConsentBaseActivity
import fr.brirorio.ephemeris.R

class ConsentActivity : ConsentBaseActivity(titleBar = false) {

    private lateinit var webView : WebView 
    /**
     * The first address loaded. It is saved across recreation but not updated as links are
     * followed, so a recreated activity reopens this page.
     */
    private var url : String? = null 

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = savedInstanceState?.getString("url")
        if (url == null && intent != null) {
            url = intent.getStringExtra("url")
        }
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) { // LOLLIPOP
            webView = WebView(createConfigurationContext(Configuration()))
        } else {
            webView = WebView(this)
        }
        webView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        webView.webViewClient = ConsentWebViewClient()
        webView.webChromeClient = WebChromeClient()
        // Clearing the cache and history before the first load means each launch starts fresh, and
        // back from the first page finishes the activity.
        webView.clearCache(true)
        webView.clearHistory()
        val settings = webView.settings
        settings.javaScriptEnabled = true
        setContentView(webView)
        url?.let { webView.loadUrl(it) }
    }

    class ConsentWebViewClient : WebViewClient() {

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            // Loading the URL here and returning true keeps navigation inside this WebView rather
            // than handing it to another app.
            return true
        }

    }

    /**
     * Back navigation within the web view
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("url", url)
        super.onSaveInstanceState(outState)
    }

}
