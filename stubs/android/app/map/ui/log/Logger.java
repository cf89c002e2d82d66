// Stand-in for the map SDK (com.naver.maps, not served by any registry): the map SDK's log.
package app.map.ui.log;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.w("NaverMap", message);
    }
}
