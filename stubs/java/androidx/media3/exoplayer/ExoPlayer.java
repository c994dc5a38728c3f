// Stand-in for androidx.media3.exoplayer.ExoPlayer of media3 (not served here): the player the
// app builds; ExoPlayerImpl does the work.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.Player;

/**
 * Declares only a Builder with seek-increment setters; media3's ExoPlayer adds many methods and
 * builder options.
 */
public interface ExoPlayer extends Player {

    final class Builder {
        private final Context context;
        private long seekBackIncrementMs = 5000;
        private long seekForwardIncrementMs = 15000;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSeekBackIncrementMs(long seekBackIncrementMs) {
            this.seekBackIncrementMs = seekBackIncrementMs;
            return this;
        }

        public Builder setSeekForwardIncrementMs(long seekForwardIncrementMs) {
            this.seekForwardIncrementMs = seekForwardIncrementMs;
            return this;
        }

        public ExoPlayer build() {
            return new ExoPlayerImpl(context, seekBackIncrementMs, seekForwardIncrementMs);
        }
    }
}
