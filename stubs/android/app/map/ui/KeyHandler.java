// Stand-in for the map SDK (com.naver.maps, not served by any registry): key and trackball handling of a map view.
package app.map.ui;

import android.graphics.PointF;

import com.naver.maps.map.NaverMap;

public final class KeyHandler {
    public final NaverMap naverMap;
    public final MapControlsController controls;
    /** Set while a trackball press waits for its long-press timeout. */
    public LongPressRunnable longPressRunnable;

    public KeyHandler(NaverMap naverMap, MapControlsController controls) {
        this.naverMap = naverMap;
        this.controls = controls;
    }

    /** A trackball long press: zooms out around the middle, so the release does not zoom in. */
    public class LongPressRunnable implements Runnable {
        public boolean cancelled;

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            longPressRunnable = null;
            if (controls.zoomGesturesEnabled) {
                CameraUpdate update = CameraUpdate.zoomOut();
                update.pivot = new PointF(naverMap.k() / 2, naverMap.i() / 2);
                naverMap.n(update);
            }
        }
    }
}
