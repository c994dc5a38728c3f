// Stand-in for the player that media3's ExoPlayer.Builder builds (not served here). No picture or
// sound is decoded: it keeps the media item, the play/pause state and a position that advances
// with the clock while playing, and reports state changes to its listeners on its looper as
// ExoPlayer does (prepare: BUFFERING then READY, or an error for a missing local file; the end:
// ENDED, or back to 0 with REPEAT_MODE_ONE). The duration of a local file comes from
// MediaMetadataRetriever; when unknown (streams, or no metadata) it is getDefaultDurationMs(),
// which a test or run may set.
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reports changes only through the three Listener callbacks, whereas ExoPlayer also signals
 * play-when-ready, repeat-mode, timeline and position-discontinuity changes, which nothing here
 * raises.
 */
public class ExoPlayerImpl implements ExoPlayer {

    private static long defaultDurationMs = 10_000;

    private final Context context;
    private final long seekBackIncrementMs;
    private final long seekForwardIncrementMs;
    private final Handler handler;
    private final List<Listener> listeners = new ArrayList<>();

    private MediaItem mediaItem;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private int repeatMode = REPEAT_MODE_OFF;
    private long durationMs = C.TIME_UNSET;
    private long positionMs;
    private long playingSinceMs;
    private boolean released;
    private int generation;

    private final Runnable endOfMedia = this::onEndOfMedia;

    ExoPlayerImpl(Context context, long seekBackIncrementMs, long seekForwardIncrementMs) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.seekBackIncrementMs = seekBackIncrementMs;
        this.seekForwardIncrementMs = seekForwardIncrementMs;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Duration used when a media item's own duration cannot be read. */
    public static void setDefaultDurationMs(long durationMs) {
        defaultDurationMs = durationMs;
    }

    public static long getDefaultDurationMs() {
        return defaultDurationMs;
    }

    public long getSeekBackIncrementMs() {
        return seekBackIncrementMs;
    }

    public long getSeekForwardIncrementMs() {
        return seekForwardIncrementMs;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public boolean isReleased() {
        return released;
    }

    @Override
    public void addListener(Listener listener) {
        if (!released && listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        if (released) {
            return;
        }
        boolean wasPrepared = playbackState != STATE_IDLE;
        setPlaying(false, false);
        this.mediaItem = mediaItem;
        positionMs = 0;
        durationMs = C.TIME_UNSET;
        generation++;
        if (wasPrepared) {
            startPreparing();
        }
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    @Override
    public void clearMediaItems() {
        if (released) {
            return;
        }
        setPlaying(false, false);
        mediaItem = null;
        positionMs = 0;
        durationMs = C.TIME_UNSET;
        generation++;
        if (playbackState != STATE_IDLE) {
            changeState(STATE_ENDED);
        }
    }

    @Override
    public void prepare() {
        if (released || playbackState != STATE_IDLE) {
            return;
        }
        if (mediaItem == null) {
            changeState(STATE_ENDED);
            return;
        }
        startPreparing();
    }

    @Override
    public void play() {
        if (released) {
            return;
        }
        playWhenReady = true;
        if (playbackState == STATE_READY) {
            setPlaying(true, true);
        }
    }

    @Override
    public void pause() {
        if (released) {
            return;
        }
        playWhenReady = false;
        setPlaying(false, true);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (playing) {
            position += SystemClock.uptimeMillis() - playingSinceMs;
        }
        if (durationMs != C.TIME_UNSET && position > durationMs) {
            position = durationMs;
        }
        return position;
    }

    /** A seek in ENDED state buffers again and becomes READY, as ExoPlayer does. */
    @Override
    public void seekTo(long positionMs) {
        if (released || mediaItem == null) {
            return;
        }
        long target = Math.max(0, positionMs);
        if (durationMs != C.TIME_UNSET) {
            target = Math.min(target, durationMs);
        }
        this.positionMs = target;
        if (playing) {
            playingSinceMs = SystemClock.uptimeMillis();
            scheduleEnd();
        }
        if (playbackState == STATE_ENDED) {
            final int gen = ++generation;
            changeState(STATE_BUFFERING);
            handler.post(() -> {
                if (gen == generation && !released) {
                    becomeReady();
                }
            });
        }
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // The new mode is stored silently, unlike ExoPlayer, which calls onRepeatModeChanged; any
        // mode other than REPEAT_MODE_OFF makes onEndOfMedia loop the single item.
        this.repeatMode = repeatMode;
    }

    @Override
    public void stop() {
        if (released) {
            return;
        }
        positionMs = getCurrentPosition();
        setPlaying(false, true);
        generation++;
        if (playbackState != STATE_IDLE) {
            changeState(STATE_IDLE);
        }
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        playing = false;
        generation++;
        handler.removeCallbacks(endOfMedia);
        listeners.clear();
        playbackState = STATE_IDLE;
        released = true;
    }

    private void startPreparing() {
        final int gen = ++generation;
        final MediaItem item = mediaItem;
        changeState(STATE_BUFFERING);
        handler.post(() -> {
            if (gen != generation || released) {
                return;
            }
            PlaybackException error = checkSource(item);
            if (error != null) {
                setPlaying(false, true);
                changeState(STATE_IDLE);
                // Only onPlayerError is called here, while ExoPlayer also calls
                // onPlayerErrorChanged with the same error.
                for (Listener l : new ArrayList<>(listeners)) {
                    l.onPlayerError(error);
                }
                return;
            }
            durationMs = readDuration(item);
            becomeReady();
        });
    }

    private void becomeReady() {
        changeState(STATE_READY);
        if (playWhenReady && playbackState == STATE_READY) {
            setPlaying(true, true);
        }
    }

    private void onEndOfMedia() {
        if (!playing || released) {
            return;
        }
        // The restart at 0 sends no callback, whereas ExoPlayer reports a repeat as a position
        // discontinuity and a media item transition.
        if (repeatMode != REPEAT_MODE_OFF) {
            positionMs = 0;
            playingSinceMs = SystemClock.uptimeMillis();
            scheduleEnd();
            return;
        }
        positionMs = durationMs;
        setPlaying(false, true);
        changeState(STATE_ENDED);
    }

    private void setPlaying(boolean nowPlaying, boolean notify) {
        if (nowPlaying == playing) {
            return;
        }
        if (nowPlaying) {
            if (durationMs != C.TIME_UNSET && positionMs >= durationMs) {
                positionMs = 0;
            }
            playingSinceMs = SystemClock.uptimeMillis();
            playing = true;
            scheduleEnd();
        } else {
            positionMs = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(endOfMedia);
        }
        if (notify) {
            for (Listener l : new ArrayList<>(listeners)) {
                l.onIsPlayingChanged(playing);
            }
        }
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endOfMedia);
        if (playing && durationMs != C.TIME_UNSET) {
            handler.postDelayed(endOfMedia, Math.max(0, durationMs - positionMs));
        }
    }

    private void changeState(int state) {
        if (state == playbackState) {
            return;
        }
        playbackState = state;
        for (Listener l : new ArrayList<>(listeners)) {
            l.onPlaybackStateChanged(state);
        }
    }

    /** A local file must exist and a content Uri must open; streams are taken as reachable. */
    private PlaybackException checkSource(MediaItem item) {
        Uri uri = item.localConfiguration.uri;
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            String path = uri.getPath();
            if (path == null || !new File(path).isFile()) {
                return new PlaybackException("Source error: " + uri + " (no such file)",
                        new FileNotFoundException(path), PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND);
            }
        } else if ("content".equals(scheme)) {
            // The file is opened on the player's looper thread, while ExoPlayer opens sources on
            // its own internal playback thread.
            try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
                if (fd == null) {
                    throw new FileNotFoundException(uri.toString());
                }
            } catch (Exception e) {
                return new PlaybackException("Source error: " + uri, e, PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND);
            }
        }
        return null;
    }

    private long readDuration(MediaItem item) {
        Uri uri = item.localConfiguration.uri;
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme) || "content".equals(scheme)) {
            // Metadata is read on the looper thread, where ExoPlayer takes the duration from its
            // loaded media on its playback thread.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if ("content".equals(scheme)) {
                    retriever.setDataSource(context, uri);
                } else {
                    retriever.setDataSource(uri.getPath());
                }
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (value != null && Long.parseLong(value.trim()) > 0) {
                    return Long.parseLong(value.trim());
                }
            } catch (Exception ignored) {
                // no readable metadata: the default below
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return defaultDurationMs;
    }
}
