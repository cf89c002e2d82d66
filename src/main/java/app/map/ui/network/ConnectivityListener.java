/*
 * Callback that receives true or false each time NetworkReceiver gets a broadcast.
 */
package app.map.ui.network;

public interface ConnectivityListener {

    void onConnectivityChanged(boolean connected);
}
