// Stand-in for the map SDK (com.naver.maps, not served by any registry): the map logo; a click opens the map's notices.
package com.naver.maps.map.widget;

import android.content.Context;
import android.widget.TextView;

import app.widget.LogoClickListener;

public final class LogoView extends MapWidget {
    public LogoView(Context context) {
        super(context);
        TextView label = new TextView(context);
        label.setText("NAVER");
        addView(label);
        setOnClickListener(new LogoClickListener(this));
    }
}
