/*
 * On click, does nothing when the button has no map. When the map's h field is null, throw null
 * raises a NullPointerException; otherwise the click has no further effect.
 */
package app.widget;

import android.view.View;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.widget.LocationButtonView;

/**
 * {@link LocationButtonView}를 클릭했을 때의 동작을 담고 있는 클래스입니다.
 */
public class LocationClickListener implements View.OnClickListener {
    public final LocationButtonView locationButton;

    public LocationClickListener(LocationButtonView locationButton) {
        this.locationButton = locationButton;
    }

    @Override
    public void onClick(View view) {
        NaverMap naverMap = locationButton.getMap();
        if (naverMap != null && naverMap.h == null) {
            throw null;
        }
    }
}
