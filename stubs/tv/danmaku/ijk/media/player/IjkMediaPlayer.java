// Stand-in for ijkplayer (tv.danmaku.ijk, not served): plays nothing; prepareAsync with a data source reports
// prepared, then, once started, rendering start, on the main thread, as the real player's callbacks come.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

public class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean looping;

    public void setOption(int category, String name, long value) {
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
    }

    @Override
    public void prepareAsync() {
        if (dataSource == null) throw new IllegalStateException("no data source");
        main.post(() -> {
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        main.post(() -> {
            if (playing && onInfoListener != null) onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        });
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public void reset() {
        playing = false;
        prepared = false;
        dataSource = null;
    }

    @Override
    public void release() {
        reset();
        main.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }
}
