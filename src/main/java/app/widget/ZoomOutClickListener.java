package app.widget;

import android.view.View;

import com.naver.maps.map.widget.ZoomControlView;

/**
 * {@link ZoomControlView}의 축소 버튼을 클릭했을 때의 동작을 담고 있는 클래스입니다.
 */
public class ZoomOutClickListener implements View.OnClickListener {
    public final ZoomControlView zoomControlView;

    public ZoomOutClickListener(ZoomControlView zoomControlView) {
        this.zoomControlView = zoomControlView;
    }

    @Override
    public void onClick(View view) {
        // Passing 2 is the only difference from the zoom-in listener, which passes 1.
        zoomControlView.zoom(2);
    }
}
