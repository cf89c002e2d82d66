// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): makes
// the view of an in-app message.
package com.appboy.ui.inappmessage;

import android.app.Activity;
import android.view.View;

import com.appboy.models.IInAppMessage;

public interface IInAppMessageViewFactory {
    /** The message's view, or null when this factory makes none for it. */
    View createInAppMessageView(Activity activity, IInAppMessage message);
}
