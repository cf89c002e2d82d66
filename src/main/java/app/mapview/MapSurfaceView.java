package app.mapview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.naver.maps.map.NaverMap;

import app.map.ui.f0;
import app.map.ui.g;
import app.map.ui.i;
import app.map.ui.w;

/**
 * Saves map state into a Bundle when the view leaves the window. The owner must be the g
 * controller, because it is cast without a check.
 */
public class MapSurfaceView extends GLSurfaceView {

    public final StateOwner owner;

    public MapSurfaceView(Context context, StateOwner owner) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onDetachedFromWindow() {
        // 뷰가 분리되기 전에 지도 상태를 Bundle에 저장합니다.
        g controller = (g) owner;
        // A new Bundle replaces any earlier one on every detach, so only the latest detach's
        // values remain.
        controller.a.e_3 = new Bundle();
        i delegate = controller.a;
        Bundle state = delegate.e_3;
        // This key is always written. All the keys below are written only when a map exists and
        // map.b_4.g is false.
        state.putInt("MapView01", delegate.j_2);
        NaverMap map = delegate.k;
        if (map != null && !map.b_4.g) {
            state.putBoolean("MapView00", true);
            NaverMap naverMap = delegate.k;
            f0 transform = naverMap.e_3;
            if (transform == null) {
                throw null;
            }
            state.putParcelable("Transform00", naverMap.h());
            state.putParcelable("Transform01", transform.a.J());
            state.putDouble("Transform02", transform.a.K());
            state.putDouble("Transform03", transform.a.L());
            state.putIntArray("Transform04", transform.d);
            state.putInt("Transform05", transform.e);
            w uiSettings = naverMap.c_4;
            state.putInt("UiSettings00", uiSettings.c);
            state.putBoolean("UiSettings01", uiSettings.d);
            state.putBoolean("UiSettings02", uiSettings.e);
            state.putBoolean("UiSettings03", uiSettings.f);
            state.putBoolean("UiSettings04", uiSettings.g);
            state.putBoolean("UiSettings05", uiSettings.h);
            state.putFloat("UiSettings06", uiSettings.i);
            state.putFloat("UiSettings07", uiSettings.j);
            state.putFloat("UiSettings08", uiSettings.k);
            state.putBoolean("UiSettings09", uiSettings.l);
            state.putBoolean("UiSettings10", uiSettings.m);
            state.putBoolean("UiSettings11", uiSettings.n);
            state.putBoolean("UiSettings12", uiSettings.o);
            state.putBoolean("UiSettings13", uiSettings.p);
            state.putBoolean("UiSettings14", uiSettings.q);
            state.putBoolean("UiSettings15", uiSettings.r);
            // This and the next key need the layout params of uiSettings.a.f to be
            // FrameLayout.LayoutParams, or the cast throws.
            state.putInt("UiSettings16", ((FrameLayout.LayoutParams) uiSettings.a.f.getLayoutParams()).gravity);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) uiSettings.a.f.getLayoutParams();
            // The margins are stored in the order left, top, right, bottom.
            state.putIntArray("UiSettings17",
                    new int[]{layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                    layoutParams.bottomMargin});
            state.putString("Style00", naverMap.f.c);
            state.putBoolean("IndoorMap00", naverMap.g.d);
            state.putSerializable("LocationTracker00", naverMap.h.d);
            state.putSerializable("NaverMap00", naverMap.j());
            state.putSerializable("NaverMap01", naverMap.k);
            state.putBoolean("NaverMap02", naverMap.l);
            state.putBoolean("NaverMap03", naverMap.b_4.R());
            state.putFloat("NaverMap04", naverMap.b_4.S());
            state.putFloat("NaverMap05", naverMap.b_4.T());
            state.putFloat("NaverMap06", naverMap.b_4.P());
            state.putFloat("NaverMap07", naverMap.b_4.O());
            state.putInt("NaverMap08", naverMap.n);
            state.putInt("NaverMap09", naverMap.m);
        }
        // Saving comes before controller.a.c() and the superclass call. Reordering would read the
        // map after those have run.
        controller.a.c();
        super.onDetachedFromWindow();
    }

    public interface StateOwner {
    }
}
