package com.pelbelia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;

/**
 * Plays the "videoUrl" extra (a device stream, a cloud video or a local file) full screen; the
 * player is released when the screen closes.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();
        setContentView(R.layout.activity_video_player);

        String videoUrl = getIntent().getStringExtra("videoUrl");
        PlayerView playerView = findViewById(R.id.player_view);
        TextView errorText = findViewById(R.id.tv_error);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                errorText.setVisibility(View.VISIBLE);
            }
        });
        if (videoUrl == null || videoUrl.isEmpty()) {
            errorText.setVisibility(View.VISIBLE);
            return;
        }
        player.setMediaItem(MediaItem.fromUri(videoUrl));
        player.prepare();
        player.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
