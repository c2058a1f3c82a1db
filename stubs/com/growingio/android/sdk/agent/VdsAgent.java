// Stands in for GrowingIO's VdsAgent (com.growingio.android:vds-android-agent), which no registry here serves.
// The real agent records every click for GrowingIO's analytics; this one records nothing.
package com.growingio.android.sdk.agent;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class VdsAgent {

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }
}
