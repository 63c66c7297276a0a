// Stand-in for ijkplayer's player base (tv.danmaku.ijk, not served): keeps the listeners and the player's state.
package tv.danmaku.ijk.media.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

public abstract class AbstractMediaPlayer implements IMediaPlayer {
    protected OnPreparedListener onPreparedListener;
    protected OnVideoSizeChangedListener onVideoSizeChangedListener;
    protected OnInfoListener onInfoListener;
    protected OnSeekCompleteListener onSeekCompleteListener;

    public final void setOnPreparedListener(OnPreparedListener listener) { onPreparedListener = listener; }

    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) { onVideoSizeChangedListener = listener; }

    public final void setOnInfoListener(OnInfoListener listener) { onInfoListener = listener; }

    public final void setOnSeekCompleteListener(OnSeekCompleteListener listener) { onSeekCompleteListener = listener; }

    public abstract void setDataSource(String path) throws IOException;

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void reset();

    public abstract void release();

    public abstract boolean isPlaying();

    public abstract long getDuration();

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setSurface(Surface surface);

    public abstract void setLooping(boolean looping);

    public abstract boolean isLooping();
}
