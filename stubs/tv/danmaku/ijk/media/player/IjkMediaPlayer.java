// Stand-in for ijkplayer (tv.danmaku.ijk.media.player): the native player; here it hands every call on
// to android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_PLAYER = 4;

    private final MediaPlayer mPlayer = new MediaPlayer();

    /**
     * ijkplayer's player options. The one the app sets, "start-on-prepared" 0, is how MediaPlayer
     * always behaves: it starts only when start() is called.
     */
    public void setOption(int category, String name, long value) {
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        mPlayer.setDataSource(context, uri, headers);
    }

    @Override
    public void setSurface(Surface surface) {
        mPlayer.setSurface(surface);
    }

    @Override
    public void prepareAsync() {
        mPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mPlayer.start();
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public void seekTo(long msec) {
        mPlayer.seekTo((int) msec);
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public long getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public int getVideoWidth() {
        return mPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mPlayer.getVideoHeight();
    }

    /** MediaPlayer has no pixel aspect ratio: pixels count as square. */
    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setLooping(boolean looping) {
        mPlayer.setLooping(looping);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAudioStreamType(int streamType) {
        mPlayer.setAudioStreamType(streamType);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        mPlayer.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void reset() {
        mPlayer.reset();
    }

    @Override
    public void release() {
        mPlayer.release();
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        mPlayer.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        mPlayer.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    @Override
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        mPlayer.setOnBufferingUpdateListener(listener == null ? null : (mp, percent) -> listener.onBufferingUpdate(this, percent));
    }

    @Override
    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        mPlayer.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete(this));
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        // MediaPlayer reports no sample aspect ratio, so every size change passes 1:1, the same
        // fixed values as getVideoSarNum and getVideoSarDen.
        mPlayer.setOnVideoSizeChangedListener(listener == null ? null : (mp, width, height) -> listener.onVideoSizeChanged(this, width, height, 1, 1));
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        mPlayer.setOnErrorListener(listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        mPlayer.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }
}
