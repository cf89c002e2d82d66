// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): told
// of what happens in an HTML in-app message.
package com.appboy.ui.inappmessage.listeners;

public interface IInAppMessageWebViewClientListener {
}
