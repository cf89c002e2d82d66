// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): makes
// the view of a full in-app message. Messages carry no content here, so the view is empty.
package com.appboy.ui.inappmessage.factories;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.appboy.models.IInAppMessage;
import com.appboy.ui.inappmessage.IInAppMessageViewFactory;

public class AppboyFullViewFactory implements IInAppMessageViewFactory {
    @Override
    public View createInAppMessageView(Activity activity, IInAppMessage message) {
        return new FrameLayout(activity);
    }
}
