// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): the
// client. A marketing service is not rebuilt: events and the user id are kept on the device only.
package com.appboy;

import android.content.Context;

import com.appboy.models.outgoing.AppboyProperties;

import java.util.ArrayList;
import java.util.List;

public final class Appboy {
    private static Appboy instance;

    private final Context context;
    private final List<String> loggedEvents = new ArrayList<>();
    private String userId;

    private Appboy(Context context) {
        this.context = context;
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy(context.getApplicationContext());
        }
        return instance;
    }

    /** Makes the given id the current user; an empty id is an anonymous user. */
    public synchronized void changeUser(String userId) {
        this.userId = userId == null || userId.isEmpty() ? null : userId;
    }

    public synchronized void logCustomEvent(String eventName, AppboyProperties properties) {
        loggedEvents.add(properties == null ? eventName : eventName + " " + properties);
    }

}
