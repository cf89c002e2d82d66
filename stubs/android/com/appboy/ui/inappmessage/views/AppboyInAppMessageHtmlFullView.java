// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): the
// view of an HTML in-app message: a web view filling the view.
package com.appboy.ui.inappmessage.views;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.appboy.ui.inappmessage.InAppMessageWebViewClient;

public class AppboyInAppMessageHtmlFullView extends FrameLayout {
    private final WebView messageWebView;

    public AppboyInAppMessageHtmlFullView(Context context) {
        super(context);
        messageWebView = new WebView(context);
        addView(messageWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getMessageWebView() {
        return messageWebView;
    }

    public void setInAppMessageWebViewClient(InAppMessageWebViewClient client) {
        messageWebView.setWebViewClient(client);
    }
}
