// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): makes
// the view of an HTML in-app message, with the default web view client.
package com.appboy.ui.inappmessage.factories;

import android.app.Activity;

import com.appboy.models.IInAppMessage;
import com.appboy.ui.inappmessage.IInAppMessageViewFactory;
import com.appboy.ui.inappmessage.InAppMessageWebViewClient;
import com.appboy.ui.inappmessage.listeners.IInAppMessageWebViewClientListener;
import com.appboy.ui.inappmessage.views.AppboyInAppMessageHtmlFullView;

public class AppboyHtmlFullViewFactory implements IInAppMessageViewFactory {
    private final IInAppMessageWebViewClientListener listener;

    public AppboyHtmlFullViewFactory(IInAppMessageWebViewClientListener listener) {
        this.listener = listener;
    }

    @Override
    public AppboyInAppMessageHtmlFullView createInAppMessageView(Activity activity, IInAppMessage message) {
        AppboyInAppMessageHtmlFullView view = new AppboyInAppMessageHtmlFullView(activity);
        view.setInAppMessageWebViewClient(new InAppMessageWebViewClient(activity.getApplicationContext(), message, listener));
        return view;
    }
}
