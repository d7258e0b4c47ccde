/*
 * Shows a web page in a WebView, taking the page address and the header text from the intent
 * extras url and title. The back button finishes the activity, and the page runs with JavaScript
 * on and the cache bypassed.
 */
package com.cybetro.wifiwnmyfhq3by.ui.activity

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.soldemex.hchjns.viewmodel.IndexViewModel
import com.soldemex.hchjns.databinding.ActivityHtmlBinding
import com.ok.common.base.BaseVMActivity

@Suppress("DEPRECATION")
class HtmlActivity : BaseVMActivity<IndexViewModel, ActivityHtmlBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.back.setOnClickListener {
            finish()
        }
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        try {
            // Without a url extra the WebView stays empty, but the title is still set.
            if (url != null) {
                mBinding.web.loadUrl(url)
            }
            mBinding.web.settings.apply {
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            mBinding.web.webViewClient = WebViewClient()
        } catch (e: Exception) {
        }
        mBinding.tvTitle.text = title
    }
}
