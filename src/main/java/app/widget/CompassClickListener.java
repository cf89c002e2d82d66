package app.widget;

import android.view.View;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.widget.CompassView;

import app.map.ui.a;
import app.map.ui.b;
import app.map.ui.c;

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
        // Clicks made before a map is attached to the compass are ignored.
        NaverMap map = compassView.d;
        if (map == null) {
            return;
        }

        // A fresh parameter set and update are built on every click, so no camera values carry
        // over between clicks.
        c cameraParams = new c();
        cameraParams.e = 0.0;
        cameraParams.f = Double.NaN;
        cameraParams.a(0.0);

        b cameraUpdate = b.k(cameraParams);
        cameraUpdate.c = a.Easing;
        cameraUpdate.d = -1L;
        cameraUpdate.e = -2;

        map.n(cameraUpdate);
    }
}
