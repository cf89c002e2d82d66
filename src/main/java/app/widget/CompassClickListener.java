/*
 * When the compass is clicked, resets the camera to north-up with no tilt using an easing
 * animation, and does nothing while the compass has no map.
 */
package app.widget;

import android.view.View;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.widget.CompassView;

import app.map.ui.CameraAnimation;
import app.map.ui.CameraUpdate;
import app.map.ui.CameraUpdateParams;

/**
 * {@link CompassView}를 클릭했을 때의 동작을 담고 있는 클래스입니다.
 */
public class CompassClickListener implements View.OnClickListener {
    public final CompassView compassView;

    public CompassClickListener(CompassView compassView) {
        this.compassView = compassView;
    }

    @Override
    public void onClick(View view) {
        NaverMap map = compassView.getMap();
        if (map == null) {
            return;
        }

        CameraUpdateParams cameraParams = new CameraUpdateParams();
        cameraParams.bearing = 0.0;
        cameraParams.rotateBy = Double.NaN;
        cameraParams.tiltTo(0.0);

        // The one update carries both bearing 0 and tilt 0, so a single animated move resets both.
        CameraUpdate cameraUpdate = CameraUpdate.withParams(cameraParams);
        cameraUpdate.animation = CameraAnimation.Easing;
        cameraUpdate.duration = -1L;
        cameraUpdate.reason = -2;

        map.n(cameraUpdate);
    }
}
