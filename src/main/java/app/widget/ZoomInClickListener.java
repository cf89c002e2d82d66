package app.widget;

import android.view.View;

import com.naver.maps.map.widget.ZoomControlView;

/**
 * {@link ZoomControlView}의 확대 버튼을 클릭했을 때의 동작을 담고 있는 클래스입니다.
 */
public class ZoomInClickListener implements View.OnClickListener {
    public final ZoomControlView zoomControlView;

    public ZoomInClickListener(ZoomControlView zoomControlView) {
        this.zoomControlView = zoomControlView;
    }

    @Override
    public void onClick(View view) {
        // Passing 1 is the only difference from the zoom-out listener, which passes 2.
        zoomControlView.zoom(1);
    }
}
