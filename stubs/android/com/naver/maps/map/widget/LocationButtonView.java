// Stand-in for the map SDK (com.naver.maps, not served by any registry): the current-location button.
package com.naver.maps.map.widget;

import android.content.Context;

import app.widget.LocationClickListener;

public final class LocationButtonView extends MapWidget {
    public LocationButtonView(Context context) {
        super(context);
        setOnClickListener(new LocationClickListener(this));
    }
}
