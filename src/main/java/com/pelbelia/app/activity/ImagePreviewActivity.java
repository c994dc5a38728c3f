/*
 * Shows one image full screen in a PhotoView for pinch zoom, loading it with Glide from the
 * "imageUrl" intent extra under a black status bar.
 */
package com.pelbelia.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;

public class ImagePreviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();

        setContentView(R.layout.activity_image_preview);

        // Null when the caller omitted the extra; the value is passed to Glide unchanged.
        String imageUrl = getIntent().getStringExtra("imageUrl");

        PhotoView photoView = findViewById(R.id.photoView);
        Glide.with(this)
                .load(imageUrl)
                .into(photoView);
    }
}
