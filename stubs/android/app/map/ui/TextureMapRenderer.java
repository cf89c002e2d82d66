// Stand-in for the map SDK (com.naver.maps, not served by any registry): the renderer behind a TextureView. Nothing is
// drawn; queued tasks run on the main thread.
package app.map.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.naver.maps.map.NaverMapOptions;
import com.naver.maps.map.renderer.MapRenderer;

public final class TextureMapRenderer extends MapRenderer {
    public final MapView mapView;
    public final TextureView textureView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TextureMapRenderer(MapView mapView, Context context, NaverMapOptions options, TextureView textureView) {
        super(context, options);
        this.mapView = mapView;
        this.textureView = textureView;
    }

    @Override
    public void queueEvent(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void requestRender() {
        textureView.postInvalidate();
    }

    @Override
    public void c() {
        handler.removeCallbacksAndMessages(null);
    }
}
