/*
 * Wraps a WebView so that setting up, starting and tracking a page load happen in one call, with
 * the loading state shown on an external MyProgressView. startWebView applies the settings,
 * attaches the clients and loads the URL. The WebViewClient keeps each followed link inside the
 * view and restarts the progress view. The WebChromeClient pauses the progress view when a load
 * reports 100 and records the page title. The url field holds the last address passed to
 * startWebView, followed through a link or set with setUrl.
 */
package com.galvalix.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvalix.app.R;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 加载 url
 */
public class MyWebView extends WebView {
    private String url;
    private Context context;
    private String pageTitle;
    private ShareListener mShareListener;

    public MyWebView(Context context,
                     AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public MyWebView(Context context,
                     AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyWebView(Context context) {
        super(context);
        this.context = context;
    }

    private MyProgressView progressView;

    public void startWebView(String url, final MyProgressView progressView) {
        // The settings below apply to the view found under the id web, searched from this view
        // downward. That view must exist, since a null result makes the next call throw.
        WebView webView = (WebView) findViewById(R.id.web);
        webView.getSettings().getUserAgentString();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new UrlOverrideClient());

        webView.loadUrl(url);
        this.url = url;
        this.progressView = progressView;
        // The progress view starts before the chrome client is attached, and only a progress
        // report of exactly 100 pauses it again.
        updateProgressState(true);
        WebChromeClient webChromeClient = new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    updateProgressState(false);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.i("cmh", "title=" + title);
                pageTitle = title;
            }
        };
        if(!(webView instanceof WebView)){
            webView.setWebChromeClient(webChromeClient);
        }else {
            VdsAgent.setWebChromeClient((WebView)webView,webChromeClient);
        }
    }

    /**
     * Returns the address stored by this class rather than the value the WebView itself would
     * report.
     */
    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Loads each requested URL in the same view, restarts the progress view and records the URL.
     * Returning true tells the WebView the request is already handled, so it is not loaded a
     * second time.
     */
    class UrlOverrideClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("cmh", "MyWebView shouldOverrideUrlLoading url=" + url);
            updateProgressState(true);
            view.loadUrl(url);
            MyWebView.this.url = url;
            return true;
        }
    }

    /**
     * Does nothing until startWebView has stored a progress view; true calls run and false calls
     * pause.
     */
    private void updateProgressState(boolean loading) {
        if (null != progressView) {
            if (loading) {
                progressView.run();
            } else {
                progressView.pause();
            }
        }
    }

    public void setShareListener(ShareListener shareListener) {
        mShareListener = shareListener;
    }

    public interface ShareListener {
        void onClick(WebView webView, String pageTitle, String url);
    }

}
