// Stand-in for the map SDK (com.naver.maps, not served by any registry): the layer of map controls above the map.
package com.naver.maps.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.naver.maps.map.widget.CompassView;
import com.naver.maps.map.widget.LocationButtonView;
import com.naver.maps.map.widget.LogoView;
import com.naver.maps.map.widget.MapWidget;
import com.naver.maps.map.widget.ZoomControlView;

public final class MapControlsView extends FrameLayout {
    /** Compass. */
    public final CompassView a;
    /** Zoom buttons. */
    public final ZoomControlView b;
    /** Tilt control (shows nothing). */
    public final MapWidget c;
    /** Scale bar (shows nothing). */
    public final MapWidget d;
    /** Current-location button. */
    public final LocationButtonView e;
    /** Logo. */
    public final LogoView f;
    /** Map the controls work on; set by the map view. */
    public NaverMap g;
    /** Indoor level picker (shows nothing). */
    public final MapWidget indoorLevelPicker;

    public MapControlsView(Context context) {
        this(context, null);
    }

    public MapControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = add(new CompassView(context), Gravity.TOP | Gravity.START);
        b = add(new ZoomControlView(context), Gravity.END | Gravity.CENTER_VERTICAL);
        c = add(new MapWidget(context), Gravity.TOP | Gravity.END);
        d = add(new MapWidget(context), Gravity.BOTTOM | Gravity.END);
        e = add(new LocationButtonView(context), Gravity.TOP | Gravity.END);
        indoorLevelPicker = add(new MapWidget(context), Gravity.START | Gravity.CENTER_VERTICAL);
        f = add(new LogoView(context), Gravity.BOTTOM | Gravity.START);
    }

    private <T extends MapWidget> T add(T widget, int gravity) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        widget.setVisibility(GONE);
        addView(widget, params);
        return widget;
    }
}
