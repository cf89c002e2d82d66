package app.widget;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.naver.maps.map.widget.LogoView;

import w0.b.k.g;

/**
 * {@link LogoView}를 클릭했을 때의 동작을 담고 있는 클래스입니다.
 */
public class LogoClickListener implements View.OnClickListener {

    public final LogoView logoView;

    public LogoClickListener(LogoView logoView) {
        this.logoView = logoView;
    }

    @Override
    public void onClick(View view) {
        // A new dialog and InfoView are built on every click, both using the logo view's context.
        g.a builder = new g.a(logoView.getContext());

        InfoView infoView = new InfoView(logoView.getContext());

        AlertController.b p = builder.a;
        p.o = infoView;
        p.n = 0;
        p.p = false;

        builder.a().show();
    }
}
