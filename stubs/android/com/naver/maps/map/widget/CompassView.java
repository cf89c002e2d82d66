// Stand-in for the map SDK (com.naver.maps, not served by any registry): the compass; a click turns the map back north.
package com.naver.maps.map.widget;

import android.content.Context;
import android.widget.TextView;

import app.widget.CompassClickListener;

public final class CompassView extends MapWidget {
    public CompassView(Context context) {
        super(context);
        TextView north = new TextView(context);
        north.setText("N");
        addView(north);
        setOnClickListener(new CompassClickListener(this));
    }
}
