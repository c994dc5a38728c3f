// Stand-in for androidx.media3.common.Player of media3 (not served here): the player interface
// and listener the app uses.
package androidx.media3.common;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    MediaItem getCurrentMediaItem();

    void clearMediaItems();

    void prepare();

    void play();

    void pause();

    boolean isPlaying();

    int getPlaybackState();

    /** Duration in ms, or C.TIME_UNSET while unknown. */
    long getDuration();

    long getCurrentPosition();

    void seekTo(long positionMs);

    void setRepeatMode(int repeatMode);

    void stop();

    void release();
}
