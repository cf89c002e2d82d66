/*
 * Each click builds a new InfoView and shows it in a fresh AppCompat AlertDialog using the logo's
 * context, so that context must carry an AppCompat theme.
 */
package app.widget;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.naver.maps.map.widget.LogoView;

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
        AlertDialog.Builder builder = new AlertDialog.Builder(logoView.getContext());

        InfoView infoView = new InfoView(logoView.getContext());

        builder.setView(infoView);

        builder.create().show();
    }
}
