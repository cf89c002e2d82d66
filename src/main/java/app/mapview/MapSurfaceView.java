package app.mapview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.naver.maps.map.NaverMap;

import app.map.ui.MapControlsController;
import app.map.ui.MapDelegate;
import app.map.ui.MapTransform;
import app.map.ui.MapView;

/**
 * Saves map state into a Bundle when the view leaves the window. The owner must be the MapDelegate, because it is cast without a check.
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
        MapDelegate controller = (MapDelegate) owner;
        // A new Bundle replaces any earlier one on every detach, so only the latest detach's
        // values remain.
        controller.mapView.savedState = new Bundle();
        MapView delegate = controller.mapView;
        Bundle state = delegate.savedState;
        // This key is always written. All the keys below are written only when a map exists and
        // the engine is not destroyed.
        state.putInt("MapView01", delegate.fpsLimit);
        NaverMap map = delegate.naverMap;
        if (map != null && !map.b_4.g) {
            state.putBoolean("MapView00", true);
            NaverMap naverMap = delegate.naverMap;
            MapTransform transform = naverMap.e_3;
            if (transform == null) {
                throw null;
            }
            state.putParcelable("Transform00", naverMap.h());
            state.putParcelable("Transform01", transform.nativeMapView.J());
            state.putDouble("Transform02", transform.nativeMapView.K());
            state.putDouble("Transform03", transform.nativeMapView.L());
            state.putIntArray("Transform04", transform.padding);
            state.putInt("Transform05", transform.mode);
            MapControlsController uiSettings = naverMap.c_4;
            state.putInt("UiSettings00", uiSettings.pickTolerance);
            state.putBoolean("UiSettings01", uiSettings.scrollGesturesEnabled);
            state.putBoolean("UiSettings02", uiSettings.zoomGesturesEnabled);
            state.putBoolean("UiSettings03", uiSettings.tiltGesturesEnabled);
            state.putBoolean("UiSettings04", uiSettings.rotateGesturesEnabled);
            state.putBoolean("UiSettings05", uiSettings.stopGesturesEnabled);
            state.putFloat("UiSettings06", uiSettings.scrollFriction);
            state.putFloat("UiSettings07", uiSettings.zoomFriction);
            state.putFloat("UiSettings08", uiSettings.rotateFriction);
            state.putBoolean("UiSettings09", uiSettings.compassEnabled);
            state.putBoolean("UiSettings10", uiSettings.scaleBarEnabled);
            state.putBoolean("UiSettings11", uiSettings.zoomControlEnabled);
            state.putBoolean("UiSettings12", uiSettings.indoorControlEnabled);
            state.putBoolean("UiSettings13", uiSettings.locationOverlayEnabled);
            state.putBoolean("UiSettings14", uiSettings.logoEnabled);
            state.putBoolean("UiSettings15", uiSettings.logoClickable);
            // This and the next key need the layout params of uiSettings.controlsView.f to be
            // FrameLayout.LayoutParams, or the cast throws.
            state.putInt("UiSettings16", ((FrameLayout.LayoutParams) uiSettings.controlsView.f.getLayoutParams()).gravity);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) uiSettings.controlsView.f.getLayoutParams();
            // The margins are stored in the order left, top, right, bottom.
            state.putIntArray("UiSettings17",
                    new int[]{layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                    layoutParams.bottomMargin});
            state.putString("Style00", naverMap.f.style);
            state.putBoolean("IndoorMap00", naverMap.g.indoorEnabled);
            state.putSerializable("LocationTracker00", naverMap.h.trackingMode);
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
        // Saving comes before controller.mapView.destroy() and the superclass call. Reordering would
        // read the map after those have run.
        controller.mapView.destroy();
        super.onDetachedFromWindow();
    }

    public interface StateOwner {
    }
}
