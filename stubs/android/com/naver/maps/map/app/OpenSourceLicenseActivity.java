// Stand-in for the map SDK (com.naver.maps, not served by any registry): the screen with the map's open source licenses.
package com.naver.maps.map.app;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OpenSourceLicenseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Open source licenses");
        setContentView(text);
    }
}
