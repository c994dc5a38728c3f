/*
 * Shows a single image passed in by the launching Intent: onCreate reads the "image" string extra,
 * parses it as a URI and hands it to the ImageView. The toolbar's up arrow closes the screen the
 * same way as the back button.
 */
package com.example.abner.stickerdemo;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zentato.stickerview.R;

public class DisplayActivity extends AppCompatActivity {
    private ImageView displayImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Guards the up-arrow setup so that it runs only when an action bar is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        displayImageView = (ImageView) findViewById(R.id.iv_dis);
        String url = getIntent().getStringExtra("image");
        // isEmpty is true for both null and "", so a missing or blank extra skips the setImageURI
        // call.
        if (!TextUtils.isEmpty(url)) {
            displayImageView.setImageURI(Uri.parse(url));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dislplay, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow arrives as android.R.id.home and takes the same path as the system back
        // button.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
