/*
 * Runs as a bound Android service that owns one ijk media player and drives it for remote clients
 * through the IVideoService binder. A client's open call takes a path and a Surface. It tears down
 * any earlier player, builds and asynchronously prepares a new one, then calls stop() on every
 * registered IVideoCallback. playState tracks what the player is doing, while targetState records
 * what the client last asked for. start, seekToPosition and the surface setters read both fields,
 * so a start or seek asked for before the player is ready can be replayed once a surface is
 * attached. Each old player is detached from its field first and then reset and released on a
 * background executor.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;

import com.dangdang.buy2.widget.IVideoCallback;
import com.dangdang.buy2.widget.IVideoService;
import com.dangdang.buy2.widget.videoview.cache.ProxyCacheManager;
import com.dangdang.buy2.widget.videoview.ijkplayer.IjkPlayerConfigurator;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.TextureMediaPlayer;

public class DDVideoPlayService extends Service {
    /**
     * Hot-patch hook used by every method below: each one first hands its arguments, this field
     * and a fixed id to PatchProxy.proxy. When the result reports isSupported, that result is
     * returned and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * The single live player. It is null before the first open and right after release, so every
     * use below either checks for null or goes through isInPlaybackState.
     */
    IMediaPlayer mediaPlayer = null;
    /**
     * The Surface last handed in by a client. openVideo attaches it to each new player, and open
     * and setMuted release it.
     */
    Surface surface;
    Uri uri;
    String videoPath;
    /**
     * Holds the clients registered through addCallback. Every broadcast must be bracketed by
     * beginBroadcast and finishBroadcast, and onDestroy kills the list.
     */
    RemoteCallbackList<com.dangdang.buy2.widget.IVideoCallback> callbacks = new RemoteCallbackList<com.dangdang.buy2.widget.IVideoCallback>();
    // -1 error, 0 idle, 1 preparing, 3 playing, 4 paused
    int playState = 0;
    /**
     * Holds the client's last request, in the same codes as playState. start sets 3, the binder's
     * play sets 4, and a failed open sets -1. release(true) resets it to 0, while release(false)
     * keeps it so a new player can carry the request forward.
     */
    int targetState = 0;
    /**
     * Holds a seek target while the player cannot seek. A value of 0 means no pending seek, so a
     * deferred seek to 0 is not kept. open clears it, and so does a seek that reaches the player.
     */
    int seekPosition = 0;
    /**
     * Compared with left and top in setSurfaceWithSize. It starts at 0 and is not written anywhere
     * in this class.
     */
    int surfaceWidth = 0;
    int surfaceHeight = 0;
    @SuppressLint("NewApi")
    private final IVideoService.Stub binder = new IVideoService.Stub() {
        public static ChangeQuickRedirect changeRedirect;

        @Override
        public final void addCallback(IVideoCallback iCallback) {
            if (PatchProxy.proxy(new Object[]{iCallback}, this, changeRedirect, false, 22943, new Class[]{IVideoCallback.class}, Void.TYPE).isSupported) {
                return;
            }
            // RemoteCallbackList keys entries by the callback's binder, so registering the same
            // callback twice keeps a single entry.
            callbacks.register(iCallback);
        }

        @Override
        public final void removeCallback(IVideoCallback iCallback) {
            if (PatchProxy.proxy(new Object[]{iCallback}, this, changeRedirect, false, 22944, new Class[]{IVideoCallback.class}, Void.TYPE).isSupported) {
                return;
            }
            callbacks.unregister(iCallback);
        }

        @Override
        public final boolean isPlaying() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22945, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Reports false when there is no player, that is, before the first open or after a
            // release.
            if (mediaPlayer != null) {
                return mediaPlayer.isPlaying();
            }
            return false;
        }

        @Override
        public final void setVolume(float leftVolume, float rightVolume) {
            if (PatchProxy.proxy(new Object[]{leftVolume, rightVolume}, this, changeRedirect, false, 22946, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(leftVolume, rightVolume);
            }
        }

        @Override
        public final void setMuted(boolean muted) {
            if (PatchProxy.proxy(new Object[]{muted ? (byte) 1 : (byte) 0}, this, changeRedirect, false, 22947, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Releases the stored Surface and then the player. muted becomes release's
            // cleartargetstate argument, so true also resets targetState to 0.
            DebugLog.debug("DDVideoPlayService", "onRelease");
            if (surface != null) {
                surface.release();
            }
            DDVideoPlayService.this.release(muted);
        }

        @Override
        public final void pause() {
            if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22948, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Calls the service's start. That sets targetState to 3, and it also starts the player
            // when the player is in a playback state.
            start();
        }

        @Override
        public final void open(String path, Surface surface) {
            if (PatchProxy.proxy(new Object[]{path, surface}, this, changeRedirect, false, 22949, new Class[]{String.class, Surface.class}, Void.TYPE).isSupported) {
                return;
            }
            DebugLog.debug("DDVideoPlayService", "setVideoPath" + path);
            // Clears any pending seek so that a seek meant for the previous video is not applied
            // to this one.
            resetSeekPosition();
            DDVideoPlayService.this.uri = Uri.parse(path);
            videoPath = path;
            // Releases the previously held Surface before the new one replaces it.
            if (DDVideoPlayService.this.surface != null) {
                DDVideoPlayService.this.surface.release();
            }
            DDVideoPlayService.this.surface = surface;
            // Tears down any previous player and begins asynchronous preparation of the new path.
            openVideo();

            try {
                // beginBroadcast returns the number of callbacks, and the loop visits indices from
                // count-1 down to 0.
                int i = callbacks.beginBroadcast();
                while (i > 0) {
                    i--;
                    try {
                        callbacks.getBroadcastItem(i).stop();
                    } catch (RemoteException e) {
                        // A callback whose process failed the call is unregistered, so later
                        // broadcasts skip it.
                        callbacks.unregister(callbacks.getBroadcastItem(i));
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs in finally so every beginBroadcast is paired. The list allows only one
                // broadcast at a time, so leaving one open would make the next beginBroadcast
                // throw.
                finishBroadcast();
            }
        }

        @Override
        public final void seekTo(int duration) {
            if (PatchProxy.proxy(new Object[]{duration}, this, changeRedirect, false, 22950, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Seeks at once when the player is in a playback state, and otherwise stores the
            // position in seekPosition.
            seekToPosition(duration);
        }

        @Override
        public final void play() {
            if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22951, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Pauses only a player that is actually playing. In every case targetState becomes 4,
            // and because the surface setters accept 3 or 4, a later setSurface still calls start.
            if (isInPlaybackState() && mediaPlayer != null && mediaPlayer.isPlaying()) {
                DebugLog.debug("DDVideoPlayService", "pause");
                mediaPlayer.pause();
                playState = 4;
            }
            targetState = 4;
        }

        @Override
        public final long getCurrentPosition() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22952, new Class[0], Long.TYPE);
            if (result.isSupported) {
                return (Long) result.result;
            }
            if (mediaPlayer != null) {
                return mediaPlayer.getCurrentPosition();
            }
            // Returns 0 when there is no player.
            return 0;
        }

        @Override
        public final void setLooping(boolean looping) {
            if (PatchProxy.proxy(new Object[]{looping ? (byte) 1 : (byte) 0}, this, changeRedirect, false, 22953, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(looping);
            }
        }

        @Override
        public final void setSurfaceWithSize(Surface surface, boolean isForce, int left, int top) {
            boolean applySurface = true;
            if (PatchProxy.proxy(new Object[]{surface, Byte.valueOf(isForce ? (byte) 1 : (byte) 0), Integer.valueOf(left), Integer.valueOf(top)}, this, changeRedirect, false, 22954, new Class[]{Surface.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Example: with isForce false and surfaceWidth and surfaceHeight both 0, left 0 and
            // top 0 apply the surface, while left 10 does not. isForce true always applies it.
            if (isForce || (surfaceWidth == left && surfaceHeight == top)) {
                applySurface = true;
            } else {
                applySurface = false;
            }
            // The Surface is stored even when it is not applied, so the next openVideo attaches
            // it.
            DDVideoPlayService.this.surface = surface;
            if (mediaPlayer != null && (DDVideoPlayService.this.targetState == 3 || DDVideoPlayService.this.targetState == 4) && applySurface) {
                mediaPlayer.setSurface(DDVideoPlayService.this.surface);
                DebugLog.debug("DDVideoPlayService", "onSurfaceChanged");
                if (seekPosition != 0) {
                    // This is the binder's own seekTo, so the pending value goes through
                    // seekToPosition. That call seeks and clears the value, or keeps it if the
                    // player still cannot seek.
                    seekTo(seekPosition);
                }
                // Resumes the player through the service's start, which also sets targetState to
                // 3.
                start();
            }
        }

        @Override
        public final void setSurface(Surface paramSurface) {
            if (PatchProxy.proxy(new Object[]{paramSurface}, this, changeRedirect, false, 22955, new Class[]{Surface.class}, Void.TYPE).isSupported) {
                return;
            }
            DDVideoPlayService.this.surface = paramSurface;
            // Does the same as setSurfaceWithSize with no size check, so a player whose target is
            // 3 or 4 always gets the new Surface.
            if (mediaPlayer != null && (targetState == 3 || targetState == 4)) {
                mediaPlayer.setSurface(DDVideoPlayService.this.surface);
                DebugLog.debug("DDVideoPlayService", "onSurfaceChangedForce");
                if (seekPosition != 0) {
                    seekTo(seekPosition);
                }
                start();
            }
        }

        @Override
        public final void release() {
            if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22956, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Only logs; the player and the Surface are left as they are.
            DebugLog.debug("DDVideoPlayService", "onSurfaceDestroyed");
        }
    };
    /**
     * Each listener object is given this service, and openVideo attaches all seven to every new
     * player.
     */
    IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new SeekCompleteHandler(this);
    IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new BufferingUpdateHandler(this);
    IMediaPlayer.OnErrorListener errorListener = new ErrorHandler(this);
    IMediaPlayer.OnCompletionListener completionListener = new CompletionHandler(this);
    IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeHandler(this);
    IMediaPlayer.OnInfoListener infoListener = new InfoHandler(this);
    IMediaPlayer.OnPreparedListener preparedListener = new PreparedHandler(this);

    private int resetSeekPosition() {
        this.seekPosition = 0;
        return 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void seekToPosition(int position) {
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 22940, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Example: seekTo(5000) while playState is 1 (preparing) stores 5000. Once a surface
            // setter replays it with the player in a playback state, the player seeks and
            // seekPosition drops back to 0.
            if (isInPlaybackState()) {
                DebugLog.debug("DDVideoPlayService", "seekToTrue" + position);
                mediaPlayer.seekTo(position);
                seekPosition = 0;
                return;
            }
            DebugLog.debug("DDVideoPlayService", "seekTFalse" + position);
            seekPosition = position;
        }
    }

    void start() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22937, new Class[0], Void.TYPE).isSupported) {
            // Only a player in a playback state is started and moved to playState 3. Otherwise
            // only targetState 3 is recorded, and the surface setters act on it later.
            if (isInPlaybackState()) {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                DebugLog.debug("DDVideoPlayService", "start");
                playState = 3;
            }
            targetState = 3;
        }
    }

    final boolean isInPlaybackState() {
        // Returns true only when a player exists and playState is neither -1, 0 nor 1, so 3, 4 and
        // any other value count as playable.
        return (mediaPlayer == null || playState == -1 || playState == 0 || playState == 1) ? false : true;
    }

    private void openVideo() {
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22939, new Class[0], Void.TYPE).isSupported) {
            // Does nothing without a uri; open sets the uri before calling.
            if (uri != null) {
                // Frees any previous player but keeps targetState, so a play request made earlier
                // still applies to the new player.
                release(false);
                ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                try {
                    mediaPlayer = getMediaPlayer();
                    // The listeners are attached before prepareAsync because preparation reports
                    // its outcome through them.
                    mediaPlayer.setOnPreparedListener(preparedListener);
                    mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
                    mediaPlayer.setOnCompletionListener(completionListener);
                    mediaPlayer.setOnErrorListener(errorListener);
                    mediaPlayer.setOnInfoListener(infoListener);
                    mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
                    mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
                    // The data source is set through ProxyCacheManager using the raw videoPath,
                    // not the parsed uri.
                    ProxyCacheManager.getInstance().setDataSource(this, mediaPlayer, videoPath, null);
                    DebugLog.debug("DDVideoPlayService", "openVideo==" + videoPath);
                    mediaPlayer.setAudioStreamType(3);
                    mediaPlayer.setScreenOnWhilePlaying(true);
                    if (surface != null) {
                        mediaPlayer.setSurface(surface);
                    }
                    mediaPlayer.prepareAsync();
                    DebugLog.debug("DDVideoPlayService", "prepareAsync");
                    // Stays 1 until preparation completes, so isInPlaybackState returns false and
                    // seeks made in the meantime are deferred.
                    playState = 1;
                } catch (IllegalArgumentException e) {
                    Log.w("DDVideoPlayService", "Unable to open content: " + uri, e);
                    playState = -1;
                    targetState = -1;
                    // Reports the failure through the same errorListener the player uses.
                    // mediaPlayer can still be null here if getMediaPlayer threw, because release
                    // had already cleared it.
                    errorListener.onError(mediaPlayer, 1, 0);
                }
            }
        }
    }

    private IMediaPlayer getMediaPlayer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22935, new Class[0], IMediaPlayer.class);
        if (result.isSupported) {
            return (IMediaPlayer) result.result;
        }
        // Each call builds a fresh IjkMediaPlayer, configures it, and wraps it in a
        // TextureMediaPlayer.
        IjkMediaPlayer mediaPlayer = new IjkMediaPlayer();
        IjkPlayerConfigurator.of(mediaPlayer).configure();
        return new TextureMediaPlayer(mediaPlayer);
    }

    void finishBroadcast() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22936, new Class[0], Void.TYPE).isSupported) {
            try {
                // Catches any exception from the list, such as the one raised when no broadcast is
                // active because beginBroadcast itself failed in open.
                callbacks.finishBroadcast();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void release(boolean cleartargetstate) {
        if (PatchProxy.proxy(new Object[]{cleartargetstate ? (byte) 1 : (byte) 0}, this, changeRedirect, false, 22938, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mediaPlayer != null) {
            DebugLog.debug("DDVideoPlayService", "release");
            // Clears the field before the asynchronous teardown so no later call in the service
            // reaches the player being released.
            final IMediaPlayer iMediaPlayer = mediaPlayer;
            mediaPlayer = null;
            // Runs reset and release on the background executor, off the calling thread.
            BackgroundExecutor.getInstance().submit(() -> releasePlayer(iMediaPlayer));
            playState = 0;
            if (cleartargetstate) {
                targetState = 0;
            }
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
        }
    }

    private static void releasePlayer(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, null, changeRedirect, true, 22942, new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ProxyCacheManager.getInstance() != null) {
            // ProxyCacheManager is released before the player is reset and released.
            ProxyCacheManager.getInstance().release();
        }
        iMediaPlayer.reset();
        iMediaPlayer.release();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22941, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // kill unregisters every callback, and the list refuses any later registration.
        callbacks.kill();
    }
}
