// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): the
// default listener of HTML in-app messages.
package com.appboy.ui.inappmessage.listeners;

public class AppboyInAppMessageWebViewClientListener implements IInAppMessageWebViewClientListener {
}
