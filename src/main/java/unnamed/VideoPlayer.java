/*
 * Wraps an Android MediaPlayer so that playback commands run on a dedicated HandlerThread. The
 * public control methods only post message codes, and PlayerHandler applies them to the player in
 * queue order. The player's listeners post into the same queue: preparation marks the player
 * prepared and posts a start, and completion posts a restart from the beginning, so the video
 * loops. The prepared flag, inherited from FrameInfo along with adSlotId and webViewRef, gates
 * starting and isPlaying2. setSurface and setVolume are the exceptions and call the player
 * directly on the caller's thread.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;

public class VideoPlayer extends FrameInfo {
    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * Sets prepared before posting code 8, so when the handler processes that start it sees the
     * player as prepared and begins playback.
     */
    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            VideoPlayer.this.prepared = true;
            VideoPlayer.getHandler(VideoPlayer.this).sendEmptyMessage(8);
        }
    };
    public MediaPlayer mediaPlayer;
    /**
     * Posting 64 instead of restarting here keeps seekTo and start on the player thread with every
     * other command.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            VideoPlayer.getHandler(VideoPlayer.this).sendEmptyMessage(64);
        }
    };
    /**
     * Returning false makes MediaPlayer call the completion listener after an error, so an error
     * also leads to the restart path for code 64.
     */
    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            return false;
        }
    };

    public VideoPlayer() {
        HandlerThread thread = new HandlerThread("media_player");
        this.handlerThread = thread;
        // The thread must be started before getLooper is read, because getLooper returns null for
        // a thread that has not started.
        thread.start();
        this.handler = new PlayerHandler(this.handlerThread.getLooper());
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setOnPreparedListener(this.preparedListener);
        this.mediaPlayer.setOnCompletionListener(this.completionListener);
        this.mediaPlayer.setOnErrorListener(this.errorListener);
        this.mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                // Size changes are forwarded only while a webViewRef is set; otherwise they are
                // dropped.
                if (VideoPlayer.this.webViewRef != null) {
                    VideoPlayer.this.webViewRef.onVideoSizeChanged(width, height);
                }
            }
        });
    }

    @Override
    public void reset2() {
        this.handler.sendEmptyMessage(128);
    }

    @Override
    public void prepare() {
        // A null or empty adSlotId posts nothing and the player stays unprepared; otherwise
        // message 2 uses adSlotId as the data source.
        if (!TextUtils.isEmpty(this.adSlotId)) {
            this.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // Applied immediately on the calling thread, not queued behind pending commands.
        this.mediaPlayer.setSurface(surface);
    }

    @Override
    public void stop2() {
        this.handler.sendEmptyMessage(4);
    }

    @Override
    public void start2() {
        // Handled only once prepared, so a start requested before preparation finishes does
        // nothing; the prepared listener posts 8 again once preparation completes.
        this.handler.sendEmptyMessage(8);
    }

    @Override
    public void pause2() {
        this.handler.sendEmptyMessage(16);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        this.mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void release2() {
        this.handler.sendEmptyMessage(32);
        // quitSafely still delivers messages already queued, including this 32, before the looper
        // stops; commands posted after this are not handled.
        this.handlerThread.quitSafely();
    }

    @Override
    public boolean isPlaying2() {
        MediaPlayer player = this.mediaPlayer;
        // isPlaying throws IllegalStateException on an uninitialized or released player, so the
        // prepared flag is checked first and any exception is reported as not playing.
        if (player == null || !isPrepared()) {
            return false;
        }
        try {
            return player.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isPrepared() {
        return this.prepared;
    }

    public static Handler getHandler(VideoPlayer videoPlayer) {
        return videoPlayer.handler;
    }

    public static MediaPlayer getMediaPlayer(VideoPlayer videoPlayer) {
        return videoPlayer.mediaPlayer;
    }

    // Runs the player commands on the player's own thread
    public class PlayerHandler extends Handler {
        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            // Codes are single bits: 2 prepare, 4 stop, 8 start, 16 pause, 32 release, 64
            // completion restart, 128 reset; any other code is ignored.
            switch (message.what) {
                case 2:
                    if (VideoPlayer.getMediaPlayer(VideoPlayer.this) != null) {
                        try {
                            // prepareAsync returns at once and preparedListener reports the
                            // result; if setDataSource throws IOException, the exception is
                            // printed and prepareAsync is not called.
                            VideoPlayer.getMediaPlayer(VideoPlayer.this).setDataSource(VideoPlayer.this.adSlotId);
                            VideoPlayer.getMediaPlayer(VideoPlayer.this).prepareAsync();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                case 4:
                    // Stops only while playing, so a paused player is not stopped by this message.
                    if (VideoPlayer.getMediaPlayer(VideoPlayer.this) != null && VideoPlayer.getMediaPlayer(VideoPlayer.this).isPlaying()) {
                        VideoPlayer.getMediaPlayer(VideoPlayer.this).stop();
                        return;
                    }
                    return;
                case 8:
                    if (VideoPlayer.getMediaPlayer(VideoPlayer.this) != null && VideoPlayer.this.isPrepared()) {
                        VideoPlayer.getMediaPlayer(VideoPlayer.this).start();
                        return;
                    }
                    return;
                case 16:
                    if (VideoPlayer.getMediaPlayer(VideoPlayer.this) != null && VideoPlayer.getMediaPlayer(VideoPlayer.this).isPlaying()) {
                        VideoPlayer.getMediaPlayer(VideoPlayer.this).pause();
                        return;
                    }
                    return;
                case 32:
                    if (VideoPlayer.getMediaPlayer(VideoPlayer.this) != null) {
                        VideoPlayer.getMediaPlayer(VideoPlayer.this).release();
                        // prepared is cleared so start messages and isPlaying2 no longer use the
                        // released player; the mediaPlayer field still refers to it.
                        VideoPlayer.this.prepared = false;
                        return;
                    }
                    return;
                case 64:
                    // Playback finished: start again from the beginning
                    if (VideoPlayer.getMediaPlayer(VideoPlayer.this) != null) {
                        try {
                            // seekTo or start in a state that does not allow it throws
                            // IllegalStateException, which is printed and ends handling of this
                            // message.
                            VideoPlayer.getMediaPlayer(VideoPlayer.this).seekTo(0);
                            VideoPlayer.getMediaPlayer(VideoPlayer.this).start();
                            return;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                case 128:
                    if (VideoPlayer.getMediaPlayer(VideoPlayer.this) != null) {
                        try {
                            // isPlaying2 checks prepared first, so stop is tried only on a
                            // prepared player; reset then returns the player to its idle state so
                            // a later prepare can set a new data source.
                            if (VideoPlayer.this.isPlaying2()) {
                                VideoPlayer.getMediaPlayer(VideoPlayer.this).stop();
                            }
                            VideoPlayer.getMediaPlayer(VideoPlayer.this).reset();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Cleared even when stop or reset threw, so the player is treated as
                        // unprepared afterwards either way.
                        VideoPlayer.this.prepared = false;
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
