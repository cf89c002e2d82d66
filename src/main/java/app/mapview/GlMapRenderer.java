/*
 * Drives the map renderer from a GLSurfaceView. The constructor configures the view and installs
 * this object as its renderer, so the view's GL thread calls the three GL callbacks, which pass
 * straight to the superclass. Event queueing, render requests and the pause and resume hooks a and
 * b all forward to the same view.
 */
package app.mapview;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.naver.maps.map.renderer.MapRenderer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import com.naver.maps.map.NaverMapOptions;

public class GlMapRenderer extends MapRenderer implements
        GLSurfaceView.Renderer {

    public final GLSurfaceView surfaceView;

    public GlMapRenderer(Context context, NaverMapOptions options,
                         GLSurfaceView surfaceView) {
        super(context, options);
        this.surfaceView = surfaceView;

        // The client version and config chooser must be set before setRenderer, which rejects
        // later changes, while setRenderMode needs the GL thread that setRenderer starts.
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        surfaceView.setRenderer(this);
        // Frames are drawn only after requestRender, not continuously.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        surfaceView.setZOrderMediaOverlay(options.zOrderMediaOverlay);
        surfaceView.setPreserveEGLContextOnPause(options.preserveEGLContextOnPause);
    }

    @Override
    public void queueEvent(Runnable runnable) {
        surfaceView.queueEvent(runnable);
    }

    @Override
    public void requestRender() {
        surfaceView.requestRender();
    }

    @Override
    public void a() {
        surfaceView.onPause();
    }

    @Override
    public void b() {
        surfaceView.onResume();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
    }
}
