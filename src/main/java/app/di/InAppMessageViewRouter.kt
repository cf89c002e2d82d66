/*
 * Picks a library view factory from the in-app message's runtime type and builds the view with it;
 * unknown types, including null, yield null. HTML full messages are built by their own factory,
 * adjusted, and returned directly, bypassing the trailing call.
 */
package app.di

import android.app.Activity
import android.view.View
import com.appboy.models.IInAppMessage
import com.appboy.models.InAppMessageFull
import com.appboy.models.InAppMessageHtmlFull
import com.appboy.models.InAppMessageModal
import com.appboy.models.InAppMessageSlideup
import com.appboy.ui.inappmessage.IInAppMessageViewFactory
import com.appboy.ui.inappmessage.factories.AppboyFullViewFactory
import com.appboy.ui.inappmessage.factories.AppboyHtmlFullViewFactory
import com.appboy.ui.inappmessage.factories.AppboyModalViewFactory
import com.appboy.ui.inappmessage.factories.AppboySlideupViewFactory
import com.appboy.ui.inappmessage.listeners.AppboyInAppMessageWebViewClientListener
import com.appboy.ui.inappmessage.listeners.IInAppMessageWebViewClientListener

class InAppMessageViewRouter : IInAppMessageViewFactory {
    val slideupFactory: IInAppMessageViewFactory = AppboySlideupViewFactory()
    val modalFactory: IInAppMessageViewFactory = AppboyModalViewFactory()
    val fullFactory: IInAppMessageViewFactory = AppboyFullViewFactory()
    val webViewClientListener: IInAppMessageWebViewClientListener =  AppboyInAppMessageWebViewClientListener()
    val htmlFullFactory = AppboyHtmlFullViewFactory(webViewClientListener)

    override fun createInAppMessageView(activity: Activity, message: IInAppMessage?): View? {
        // The first three branches yield a factory that the safe call below invokes; the HTML
        // branch's return exits before that call.
        return when (message) {
            is InAppMessageSlideup -> slideupFactory
            is InAppMessageModal -> modalFactory
            is InAppMessageFull -> fullFactory
            is InAppMessageHtmlFull -> return htmlFullFactory.createInAppMessageView(activity, message).apply {
                    // Fixes text zoom at 100 percent regardless of the device text size setting.
                    messageWebView.settings.textZoom = 100
                    // Stops scripts in file URLs from reaching other origins.
                    messageWebView.settings.allowUniversalAccessFromFileURLs = false
                    // Replaces the factory's client so font URLs are served, keeping the same
                    // listener.
                    setInAppMessageWebViewClient(FontAwareWebViewClient(activity.applicationContext, message, webViewClientListener))
                }
            else -> null
        }
            ?.createInAppMessageView(activity, message)
    }
}
