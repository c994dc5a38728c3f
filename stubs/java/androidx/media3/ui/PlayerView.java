// Stand-in for androidx.media3.ui.PlayerView of media3 (not served here): the view a player is
// attached to. It shows a dark surface, lighter while its player is playing.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

/**
 * Renders no video or controls, unlike the media3 view: its background turns dark grey while the
 * attached player plays and stays black otherwise.
 */
public class PlayerView extends FrameLayout {

    private Player player;

    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            setBackgroundColor(isPlaying ? Color.DKGRAY : Color.BLACK);
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(listener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(listener);
            listener.onIsPlayingChanged(player.isPlaying());
        }
    }

    public Player getPlayer() {
        return player;
    }
}
