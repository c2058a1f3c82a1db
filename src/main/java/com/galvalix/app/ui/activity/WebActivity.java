/*
 * Shows a web page whose address and toolbar title come from the "url" and "title" intent extras.
 * A swipe-refresh spinner runs while a page loads and stops when the page finishes or an error is
 * reported. Links clicked in the page load in the same WebView.
 */
package com.galvalix.app.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvalix.app.R;
import com.galvalix.app.databinding.ActivityWebviewBinding;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.ui.base.list.BaseFragment;
import com.isunnyapp.helper.ToastUtil;

public class WebActivity extends SingleFragmentActivity<WebActivity.FragmentChild> {

    public static class FragmentChild extends BaseFragment<ActivityWebviewBinding> {
        String url = "";
        String title = "通知";

        @Override
        public int getContentLayout() {
            return R.layout.activity_webview;
        }

        @Override
        public void initializeInjector() {

        }

        @Override
        public void findViews(View view) {
            // getStringExtra gives null for a missing extra, so the default values remain only
            // when there is no intent.
            if (getActivity().getIntent() != null) {
                url = getActivity().getIntent().getStringExtra("url");
                title = getActivity().getIntent().getStringExtra("title");
            }
            binding.toolbar.setTitle(title);
            initRefresh();
            // The spinner is turned on by hand, because this first load starts without a swipe
            // gesture.
            binding.swipeContainer.setRefreshing(true);
            loadUrl(url);
        }

        void initRefresh() {
            binding.swipeContainer.setColorSchemeColors(Color.parseColor("#0ac176"));
            binding.swipeContainer.setOnRefreshListener(WebChildRefreshListener.create(this));
        }

        final void reload() {
            // Reloads whatever address the WebView currently shows, which may be a followed link
            // rather than the first url.
            binding.webView.loadUrl(binding.webView.getUrl());
        }

        void loadUrl(final String url) {
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView localWebView, WebResourceRequest request) {
                    // Loading the request here and returning true keeps navigation inside this
                    // WebView, and the spinner is turned back on for the new page.
                    localWebView.loadUrl(request.getUrl().toString());
                    binding.swipeContainer.setRefreshing(true);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    binding.swipeContainer.setRefreshing(false);
                    // Once a page has finished, the swipe gesture is disabled, so pull-to-refresh
                    // is no longer possible.
                    binding.swipeContainer.setEnabled(false);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Shows the toast and stops the spinner, but unlike onPageFinished leaves the
                    // swipe gesture enabled.
                    ToastUtil.toast("加载失败!");
                    binding.swipeContainer.setRefreshing(false);
                }
            });
            binding.webView.loadUrl(url);
        }
    }
}
