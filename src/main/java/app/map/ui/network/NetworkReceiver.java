/*
 * Turns Android broadcasts into ConnectivityListener calls. Each broadcast re-reads the active
 * network through ConnectivityManager and passes that single result to every listener. getInstance
 * creates one shared receiver bound to the application context. The class does not register itself
 * for broadcasts; adding listeners is left to callers.
 */
package app.map.ui.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkReceiver extends BroadcastReceiver {

    public static NetworkReceiver instance;

    public final Context context;
    public final List<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();
    public int flags;

    public NetworkReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read; the state is queried once so that all listeners get the same
        // value.
        boolean connected = isConnected();
        List<ConnectivityListener> currentListeners = listeners;
        int size = currentListeners.size();
        for (int i = 0; i < size; i++) {
            currentListeners.get(i).onConnectivityChanged(connected);
        }
    }

    /**
     * Double-checked creation under the class lock; once the instance exists, later calls ignore
     * their context argument.
     */
    public static NetworkReceiver getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkReceiver.class) {
                if (instance == null) {
                    NetworkReceiver receiver = new NetworkReceiver(context.getApplicationContext());
                    instance = receiver;
                    // The map engine is the Java stand-in (com.naver.maps.map.NativeMapView), which
                    // hears of connectivity through each running NaverMap's listener; there is no
                    // native engine, so no NativeConnectivityListener (JNI) is added.
                }
            }
        }
        return instance;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // A null active network counts as disconnected, as does one that reports it is not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
