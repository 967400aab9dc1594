/*
 * Shows the URL from the launching intent in an in-app WebView, but only when its host is in the
 * DataManager's cached list. Otherwise it shows a toast and closes. Links followed inside the page
 * pass the same host check: allowed hosts load in place, and any other host goes to
 * ExternalLinks.openCustomTab. allowList is read in onCreate and in the client without a null
 * check, so it must be injected before either runs. The progress bar shown in onCreate is hidden
 * when a page finishes.
 */
package com.melnovia.tanim.melnovia.customtab;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import app.databinding.ToolbarWebBinding;
import app.di.ActivityInjector;
import app.nav.LayoutIds;
import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.base.BaseActivity;
import com.melnovia.tanim.melnovia.common.MainViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.utils.ExternalLinks;

public class WebviewActivity extends BaseActivity {
    /**
     * Supplies the allowed host set through getCachedExams(); it is filled by injection.
     */
    DataManager allowList;

    @Override
    public void injectDependencies(@NonNull ActivityInjector activityInjector) {
        activityInjector.injectWebview(this);
    }

    private final WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            findViewById(ResourceIds.progressBar).setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            final String host = Uri.parse(url).getHost();
            if(allowList.getCachedExams().contains(host)) {
                // Returning false lets the WebView load the URL itself.
                return false;
            }

            // Hosts outside the allow list are opened externally
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ExternalLinks.openCustomTab(WebviewActivity.this, url);
                }
            });

            // Returning true cancels the WebView's own load, since the link has gone to a custom
            // tab instead.
            return true;
        }
    };

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activityWebview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainViewModel)viewModel).fetchAllowedUrls();
        String url = getIntent().getStringExtra("extra.url");
        // If the "extra.url" extra is missing, the activity ends before any view setup.
        if(url==null) {
            showToast("Urls are not allowed");
            finish();
            return;
        }
        WebView myWebView = (WebView) findViewById(ResourceIds.webView);
        myWebView.setWebViewClient(webClient);
        myWebView.setWebChromeClient(new WebChromeClient());
        // JavaScript is enabled for every page loaded here, which is why lint is suppressed above.
        myWebView.getSettings().setJavaScriptEnabled(true);

        setSupportActionBar(((ToolbarWebBinding) getViewDataBinding()).toolbar);
        // The raw URL is used as the screen title.
        setTitle(url);
        if(getSupportActionBar()!=null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(ResourceIds.progressBar).setVisibility(View.VISIBLE);

        // Applies the same host check to the starting URL, so a page that is not allowed never
        // loads.
        if(allowList.getCachedExams().contains(Uri.parse(url).getHost())) {
            myWebView.loadUrl(url);
        } else {
            showToast("Urls are not allowed");
            finish();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow simply closes this activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
