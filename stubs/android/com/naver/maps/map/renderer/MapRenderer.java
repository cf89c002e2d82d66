// Stand-in for the map SDK (com.naver.maps, not served by any registry): the map renderer. A renderer is not rebuilt:
// the GL callbacks draw nothing; the frame interval and the queue are kept.
package com.naver.maps.map.renderer;

import android.content.Context;

import com.naver.maps.map.NaverMapOptions;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class MapRenderer {
    public final Context context;
    public final NaverMapOptions options;
    /** Least time between frames in ms; 0 is no limit. */
    public int d;

    public MapRenderer(Context context, NaverMapOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Runs the task on the render thread. */
    public abstract void queueEvent(Runnable runnable);

    public abstract void requestRender();

    /** Pause. */
    public void a() {
    }

    /** Resume. */
    public void b() {
    }

    /** Destroy. */
    public void c() {
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    public void onDrawFrame(GL10 gl) {
    }
}
