// Stand-in for the map SDK (com.naver.maps, not served by any registry): the renderer behind the map's GLSurfaceView.
package app.map.ui;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.naver.maps.map.NaverMapOptions;

import app.mapview.GlMapRenderer;

public final class SurfaceMapRenderer extends GlMapRenderer {
    public final MapView mapView;
    public final View renderView;

    public SurfaceMapRenderer(MapView mapView, Context context, NaverMapOptions options, GLSurfaceView surfaceView, View renderView) {
        super(context, options, surfaceView);
        this.mapView = mapView;
        this.renderView = renderView;
    }
}
