// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): the
// web view client of an HTML in-app message.
package com.appboy.ui.inappmessage;

import android.content.Context;
import android.webkit.WebViewClient;

import com.appboy.models.IInAppMessage;
import com.appboy.ui.inappmessage.listeners.IInAppMessageWebViewClientListener;

public class InAppMessageWebViewClient extends WebViewClient {
    protected final Context context;
    protected final IInAppMessage inAppMessage;
    protected final IInAppMessageWebViewClientListener listener;

    public InAppMessageWebViewClient(Context context, IInAppMessage inAppMessage, IInAppMessageWebViewClientListener listener) {
        this.context = context;
        this.inAppMessage = inAppMessage;
        this.listener = listener;
    }
}
