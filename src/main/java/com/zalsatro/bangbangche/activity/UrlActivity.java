/*
 * Shows a web page in a WebView, with the title and the address both taken from the starting
 * intent's extras.
 */
package com.zalsatro.bangbangche.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalsatro.bangbangche.R;

/**
 * A web page (extra "url") under its title (extra "title").
 */
public class UrlActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_url);
        showTitleBack();
        setTitleText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initUI() {
        webView = getID(R.id.web_view);
        // With a WebViewClient set, links open inside this WebView instead of being handed to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // The caller must supply the extra "url". The title is read separately, in setContentView.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
    }
}
