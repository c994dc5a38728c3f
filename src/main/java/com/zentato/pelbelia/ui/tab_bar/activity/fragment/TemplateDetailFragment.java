/*
 * Shows one video template's detail page and plays its preview video with an ExoPlayer, keeping
 * the player, a 0–100 seek bar and a thumbnail overlay in step. initData reads the template passed
 * under "entity", has the view model load its detail and registers a receiver that finishes the
 * host activity. initViewObservable wires the observers, taps and the seek bar. A playEvent from
 * the view model hands the video URL to startPlayback, which builds the player once and prepares
 * the media. The player listener, the lifecycle callbacks and the polling runnable share the flags
 * isPagePaused, shouldResumePlayback and isViewDestroyed to decide whether playback may run and
 * whether views may be touched.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentTemplateDetailBinding;
import com.zentato.pelbelia.entity.VideoTemplateEntity;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TemplateDetailViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.AlbumTabFragment;

import me.goldze.mvvmhabit.base.BaseFragment;

public class TemplateDetailFragment extends BaseFragment<FragmentTemplateDetailBinding, TemplateDetailViewModel> {

    private static final String TAG = "TemplateDetailFrag";

    private PlayerView playerView;
    private ExoPlayer player;

    private SeekBar videoProgress;
    private Handler progressHandler;
    private Runnable progressRunnable;

    /**
     * True between onPause and onResume; while it is set, neither user taps nor STATE_READY start
     * playback.
     */
    private boolean isPagePaused = false;
    /**
     * Whether playback should continue once the player is ready or the page resumes. startPlayback
     * and playByUser set it, user pause and the end of the video clear it, and onPause sets it to
     * whether the player was playing.
     */
    private boolean shouldResumePlayback = false;
    /**
     * Guards against registering the receiver twice and tells onDestroy whether there is anything
     * to unregister.
     */
    private boolean receiverRegistered = false;
    /**
     * Set in onDestroyView so observers, the polling runnable and startPlayback stop touching the
     * released player and nulled views; initData resets it.
     */
    private boolean isViewDestroyed = false;

    private BroadcastReceiver backToMainReceiver;

    private VideoTemplateEntity entity;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_template_detail;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        isViewDestroyed = false;

        registerBackToMainReceiver();

        // On API 33+ the typed getSerializable overload is used, and older versions cast the
        // untyped result. Without arguments or an entity no detail is loaded, so no playEvent
        // follows.
        if (getArguments() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                entity = getArguments().getSerializable("entity", VideoTemplateEntity.class);
            } else {
                entity = (VideoTemplateEntity) getArguments().getSerializable("entity");
            }

            if (entity != null) {
                viewModel.setTid(entity.getId());
                viewModel.loadTemplateDetail();
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        playerView = binding.playerView;
        videoProgress = binding.videoProgress;

        // The progress handler is created before the listeners that start or stop polling; those
        // calls do nothing while it is null.
        initProgressHandler();
        initObservers();
        initPlayerClickEvents();
        initSeekBar();
    }

    private void initObservers() {
        viewModel.uiChangeObservable.albumEvent.observe(getViewLifecycleOwner(), o -> {
            if (isViewDestroyed) {
                return;
            }

            // The entity is added only once the detail has loaded. putAll also copies it into this
            // fragment's own arguments, and navigation to the album screen happens only when this
            // fragment has arguments.
            Bundle bundle = new Bundle();
            if (viewModel.detailEntity.get() != null) {
                bundle.putSerializable("entity", viewModel.detailEntity.get());
            }

            if (getArguments() != null) {
                getArguments().putAll(bundle);
                startContainerActivity(AlbumTabFragment.class.getCanonicalName(), bundle);
            }
        });

        viewModel.uiChangeObservable.playEvent.observe(getViewLifecycleOwner(), o -> {
            if (isViewDestroyed) {
                return;
            }

            // Playback starts only for a TRUE event with a non-null URL; startPlayback rejects
            // blank URLs.
            if (Boolean.TRUE.equals(o) && viewModel.videoUrl.get() != null) {
                String videoPath = viewModel.videoUrl.get();
                Log.d(TAG, "videoUrl = " + videoPath);
                startPlayback(videoPath);
            }
        });
    }

    private void initPlayerClickEvents() {
        // The thumbnail and the player view share the same toggle, and both do nothing until
        // startPlayback has created the player.
        binding.thumbnailImage.setOnClickListener(v -> {
            if (player == null) {
                return;
            }

            if (player.isPlaying()) {
                pauseByUser();
            } else {
                playByUser();
            }
        });

        playerView.setOnClickListener(v -> {
            if (player == null) {
                return;
            }

            if (player.isPlaying()) {
                pauseByUser();
            } else {
                playByUser();
            }
        });
    }

    private void initProgressHandler() {
        progressHandler = new Handler(Looper.getMainLooper());
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (isViewDestroyed) {
                    return;
                }

                // Progress is a percentage: at 45000 ms of 60000 ms, 45000*100/60000 = 75. Before
                // the duration is known (not positive) the bar is left alone, and the clamp keeps
                // the value within 0 to 100.
                if (player != null) {
                    long duration = player.getDuration();
                    long position = player.getCurrentPosition();

                    if (duration > 0) {
                        int progressValue = (int) ((position * 100) / duration);
                        progressValue = Math.max(0, Math.min(100, progressValue));
                        videoProgress.setProgress(progressValue);
                        Log.d(TAG, "progress = " + progressValue + ", position = " + position + ", duration = " + duration);
                    }
                }

                // Checked again before rescheduling, so a chain running when the view is destroyed
                // stops instead of polling every 200 ms.
                if (isViewDestroyed) {
                    return;
                }

                progressHandler.postDelayed(this, 200);
            }
        };
    }

    private void initSeekBar() {
        // Seeking waits for finger release. While the user drags, polling is stopped so the
        // runnable does not overwrite the thumb position.
        videoProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 拖动过程中这里不要频繁 seekTo
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 用户开始拖动时停止轮询，避免进度回跳
                stopProgressUpdate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 手指松开后再真正 seek
                if (player != null) {
                    long duration = player.getDuration();
                    if (duration > 0) {
                        // Maps the bar's percentage back to time: progress 25 on a 60000 ms video
                        // gives 15000 ms. Polling restarts only if the player is still playing.
                        long targetPosition = (duration * seekBar.getProgress()) / 100;
                        Log.d(TAG, "seekTo position = " + targetPosition);
                        player.seekTo(targetPosition);
                    }

                    if (player.isPlaying()) {
                        startProgressUpdate();
                    }
                }
            }
        });
    }

    /**
     * Clearing shouldResumePlayback means a later onResume or STATE_READY will not restart a video
     * the user paused.
     */
    private void pauseByUser() {
        if (player == null) {
            return;
        }

        Log.d(TAG, "pauseByUser");
        player.pause();
        shouldResumePlayback = false;
        binding.thumbnailImage.setVisibility(View.VISIBLE);
        stopProgressUpdate();
    }

    private void playByUser() {
        if (player == null) {
            return;
        }

        // While the page is paused a tap cannot start playback, so the pause from onPause stays in
        // force.
        if (isPagePaused) {
            Log.d(TAG, "playByUser ignored: page is paused");
            return;
        }

        // A finished video, or a bar already at 100, restarts from 0 instead of calling play at
        // the end.
        if (player.getPlaybackState() == Player.STATE_ENDED
                || videoProgress.getProgress() >= 100) {
            Log.d(TAG, "restart video from beginning");
            player.seekTo(0);
            videoProgress.setProgress(0);
        }

        Log.d(TAG, "playByUser");
        shouldResumePlayback = true;
        player.play();
        binding.thumbnailImage.setVisibility(View.GONE);
        startProgressUpdate();
    }

    private void registerBackToMainReceiver() {
        if (getActivity() == null || receiverRegistered) {
            return;
        }

        // When the "action_back_to_cut_template" broadcast arrives, this finishes the host
        // activity. It is registered on the activity and stays registered until onDestroy.
        backToMainReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("action_back_to_cut_template".equals(action)) {
                    Log.d(TAG, "receive back to template");
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter("action_back_to_cut_template");
        // Android 13+ needs an export flag here. EXPORTED lets broadcasts from outside the app
        // reach this receiver too.
        getActivity().registerReceiver(backToMainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        receiverRegistered = true;
    }

    private void startPlayback(String videoPath) {
        if (videoPath == null || videoPath.trim().isEmpty()) {
            Log.e(TAG, "startPlayback: videoPath is empty");
            return;
        }

        if (isViewDestroyed) {
            Log.w(TAG, "startPlayback ignored: view destroyed");
            return;
        }

        if (player == null) {
            // The player and its listener are created only on the first call; later calls reuse
            // them and just replace the media item.
            player = new ExoPlayer.Builder(requireContext()).build();
            playerView.setPlayer(player);

            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    Log.d(TAG, "onIsPlayingChanged = " + isPlaying);
                    // Whenever isPlaying turns false, the thumbnail shows and polling halts. When
                    // playing starts, the thumbnail hides only while the page is not paused.
                    if (isPlaying) {
                        if (!isPagePaused) {
                            binding.thumbnailImage.setVisibility(View.GONE);
                            startProgressUpdate();
                        }
                    } else {
                        binding.thumbnailImage.setVisibility(View.VISIBLE);
                        stopProgressUpdate();
                    }
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if (isViewDestroyed || player == null) {
                        return;
                    }

                    switch (playbackState) {
                        case Player.STATE_IDLE:
                            Log.d(TAG, "STATE_IDLE");
                            break;
                        case Player.STATE_BUFFERING:
                            Log.d(TAG, "STATE_BUFFERING");
                            break;
                        case Player.STATE_READY:
                            Log.d(TAG, "STATE_READY");

                            // On STATE_READY this plays only when the page is visible and playback
                            // is wanted, otherwise it pauses. Media that finishes preparing after
                            // onPause therefore does not start in the background.
                            if (!isPagePaused && shouldResumePlayback) {
                                Log.d(TAG, "STATE_READY -> play");
                                player.play();
                                binding.thumbnailImage.setVisibility(View.GONE);
                                startProgressUpdate();
                            } else {
                                Log.d(TAG, "STATE_READY -> not play, isPagePaused=" + isPagePaused
                                        + ", shouldResumePlayback=" + shouldResumePlayback);
                                player.pause();
                                binding.thumbnailImage.setVisibility(View.VISIBLE);
                                stopProgressUpdate();
                            }
                            break;
                        case Player.STATE_ENDED:
                            Log.d(TAG, "STATE_ENDED");
                            stopProgressUpdate();
                            // The bar is pinned to 100 at the end; playByUser uses that value, or
                            // STATE_ENDED, to restart from 0.
                            videoProgress.setProgress(100);
                            binding.thumbnailImage.setVisibility(View.VISIBLE);
                            shouldResumePlayback = false;
                            break;
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    Log.e(TAG, "Player error: " + error.getMessage(), error);
                    stopProgressUpdate();
                    binding.thumbnailImage.setVisibility(View.VISIBLE);
                }
            });
        }

        Uri uri;
        if (videoPath.startsWith("content://")
                || videoPath.startsWith("http://")
                || videoPath.startsWith("https://")) {
            uri = Uri.parse(videoPath);
        } else {
            uri = Uri.parse("file://" + videoPath);
        }

        Log.d(TAG, "play uri = " + uri);

        MediaItem mediaItem = MediaItem.fromUri(uri);
        // Set before prepare so the STATE_READY handler starts playback by itself, unless the page
        // has been paused by then.
        shouldResumePlayback = true;
        player.setMediaItem(mediaItem);
        player.prepare();
    }

    private void startProgressUpdate() {
        if (progressHandler == null || progressRunnable == null) {
            return;
        }
        // Removing pending posts first keeps a single polling chain, even though the listener and
        // click handlers call start repeatedly.
        stopProgressUpdate();
        progressHandler.post(progressRunnable);
    }

    private void stopProgressUpdate() {
        if (progressHandler != null && progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause, player=" + (player != null) + ", isPlaying=" + (player != null && player.isPlaying()));
        isPagePaused = true;

        if (player != null) {
            // Remembers whether the video was actually playing, so onResume restarts only the
            // playback that the pause interrupted.
            shouldResumePlayback = player.isPlaying();
            player.pause();
            Log.d(TAG, "onPause -> player.pause(), shouldResumePlayback=" + shouldResumePlayback);
        }

        binding.thumbnailImage.setVisibility(View.VISIBLE);
        stopProgressUpdate();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume, shouldResumePlayback=" + shouldResumePlayback);
        isPagePaused = false;

        // A finished video is not resumed here; the user restarts it with a tap.
        if (player != null && shouldResumePlayback && player.getPlaybackState() != Player.STATE_ENDED) {
            Log.d(TAG, "onResume -> resume playback");
            player.play();
            binding.thumbnailImage.setVisibility(View.GONE);
            startProgressUpdate();
        }
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");
        // The flag is set first so any runnable or observer callback still queued returns early
        // instead of touching the released player.
        isViewDestroyed = true;

        stopProgressUpdate();

        if (player != null) {
            Log.d(TAG, "release ExoPlayer");
            // The player is released and nulled, so a later startPlayback on a new view builds a
            // new player and listener.
            player.stop();
            player.clearMediaItems();
            player.release();
            player = null;
        }

        playerView = null;
        videoProgress = null;

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");

        // The receiver registered in initData outlives the view and is removed here. An exception
        // is logged rather than thrown, so onDestroy still completes.
        if (backToMainReceiver != null && receiverRegistered && getActivity() != null) {
            try {
                getActivity().unregisterReceiver(backToMainReceiver);
            } catch (Exception e) {
                Log.e(TAG, "unregisterReceiver error", e);
            }
            backToMainReceiver = null;
            receiverRegistered = false;
        }

        super.onDestroy();
    }
}
