// Stand-in for the map SDK (com.naver.maps, not served by any registry): the screen with the map's legal notice.
package com.naver.maps.map.app;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LegalNoticeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Legal notice");
        setContentView(text);
    }
}
