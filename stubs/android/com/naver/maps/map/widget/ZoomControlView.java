// Stand-in for the map SDK (com.naver.maps, not served by any registry): the zoom in / zoom out buttons.
package com.naver.maps.map.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.naver.maps.map.NaverMap;

import app.map.ui.CameraAnimation;
import app.map.ui.CameraUpdate;
import app.widget.ZoomInClickListener;
import app.widget.ZoomOutClickListener;

public final class ZoomControlView extends MapWidget {
    public ZoomControlView(Context context) {
        super(context);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        Button zoomIn = new Button(context);
        zoomIn.setText("+");
        zoomIn.setOnClickListener(new ZoomInClickListener(this));
        Button zoomOut = new Button(context);
        zoomOut.setText("-");
        zoomOut.setOnClickListener(new ZoomOutClickListener(this));
        buttons.addView(zoomIn);
        buttons.addView(zoomOut);
        addView(buttons);
    }

    /** 1 zooms in one level, 2 zooms out one level; the move is a map-control move. */
    public void zoom(int direction) {
        NaverMap map = getMap();
        if (map == null) {
            return;
        }
        CameraUpdate update = direction == 1 ? CameraUpdate.zoomIn() : CameraUpdate.zoomOut();
        update.animation = CameraAnimation.Easing;
        update.reason = CameraUpdate.REASON_CONTROL;
        map.n(update);
    }
}
