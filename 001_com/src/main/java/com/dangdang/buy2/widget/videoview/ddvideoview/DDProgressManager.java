/*
 * Keeps one process-wide client for a bound video playback service and drives playback through the
 * IVideoService binder interface. The constructor starts binding; ProgressServiceConnection then
 * fills binder and the static videoService. Most control methods first call isServiceConnected,
 * which pings the binder, connects lazily and asks for a new bind when the binder is dead. Calls
 * made while disconnected are dropped, apart from playVideo reporting an error, and
 * RemoteExceptions are printed and swallowed. The listener stored by setDataSource receives error
 * reports and limits releasePlayer and pause3 to the caller that started playback.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.dangdang.buy2.widget.IVideoCallback;
import com.dangdang.buy2.widget.IVideoService;
import com.dangdang.buy2.widget.videoview.ijkplayer.render.VideoSurfaceHolder;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DDProgressManager implements VideoControl {
    /**
     * Patch hook checked at the start of most methods; when PatchProxy.proxy reports the call as
     * supported, the method returns the hook's result and skips its own body.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Assigned only in getInstance and never cleared in this class.
     */
    private static DDProgressManager instance;
    /**
     * Static and shared with ProgressServiceConnection, which sets it on connect and nulls it on
     * disconnect; isServiceConnected also creates it from binder when it is null.
     */
    static IVideoService videoService;
    /** 媒体播放器回调 */
    VideoPlayerListener listener;

    /**
     * Set by ProgressServiceConnection.onServiceConnected and cleared on disconnect; pingBinder on
     * it decides whether the service counts as connected.
     */
    IBinder binder;

    /**
     * The same instance goes to bindService and unbindService, so unbinding matches the binding.
     */
    private ServiceConnection connection = new ProgressServiceConnection(this);

    /**
     * Linked to the binder in ProgressServiceConnection.onServiceConnected.
     */
    IBinder.DeathRecipient deathRecipient = new ProgressManagerDeathRecipient(this);

    /**
     * Registered with the service through addCallback, either on connect or in isServiceConnected,
     * and removed on disconnect.
     */
    IVideoCallback callback = new DDVideoProgressPlayManager$4(this);

    /**
     * Synchronized so that only one instance is created; creating it also starts binding the
     * service from the constructor.
     */
    public static synchronized DDProgressManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 22964, new Class[0], DDProgressManager.class);
        if (result.isSupported) {
            return (DDProgressManager) result.result;
        }
        if (instance == null) {
            instance = new DDProgressManager();
            DebugLog.debug("DDProgressManager", "init" + instance);
        }
        return instance;
    }

    private DDProgressManager() {
        // Binds with the application context from DDApplication, so the first getInstance call
        // starts the binding.
        bindPlayService(DDApplication.getInstance().getApplicationContext());
    }

    void bindPlayService(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 22965, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        } else if (binder == null || !binder.pingBinder()) {
            Intent intent = new Intent();
            intent.setAction("com.dangdang.buy2.widget.IVideoService");
            // setPackage limits the action to this app's own package, so the intent resolves only
            // to a service inside the app.
            intent.setPackage(context.getPackageName());
            context.bindService(intent, connection, 1);
        }
    }

    /**
     * Returns the existing instance without locking, and goes through the synchronized getInstance
     * only while instance is null.
     */
    public static DDProgressManager obtainInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 22966, new Class[0], DDProgressManager.class);
        if (result.isSupported) {
            return (DDProgressManager) result.result;
        } else if (instance == null) {
            return getInstance();
        } else {
            return instance;
        }
    }

    /**
     * An empty or null path, a null surface, a disconnected service or any exception from open all
     * end in reportError with the path; a successful open reports nothing.
     */
    public final void playVideo(String videoPath, Surface surface) {
        if (PatchProxy.proxy(new Object[]{videoPath, surface}, this, changeRedirect, false, 22967, new Class[]{String.class, Surface.class}, Void.TYPE).isSupported) {
            return;
        }
        if (CommonUtils.isEmptyOrNull(videoPath) || surface == null) {
            reportError(videoPath);
        } else if (isServiceConnected()) {
            try {
                DebugLog.debug("DDProgressManager", "palyVideo");
                videoService.open(videoPath, surface);
            } catch (Exception e) {
                e.printStackTrace();
                reportError(videoPath);
            }
        } else {
            DebugLog.debug("DDProgressManager", "Connection Break Off！！！");
            reportError(videoPath);
        }
    }

    /**
     * 视频是否播放中
     */
    @Override
    public final boolean isPlaying2() {
        // Returns false when the service is not connected or the remote call fails, so false does
        // not prove that playback has stopped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22968, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (isServiceConnected()) {
            try {
                return videoService.isPlaying();
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 设置声音
     *
     * @param leftVolume  左声道
     * @param rightVolume 右声道
     */
    @Override
    public final void setVolume(float leftVolume, float rightVolume) {
        // Does nothing when the service is not connected; the volume is not kept for later.
        if (PatchProxy.proxy(new Object[]{new Float(leftVolume), new Float(rightVolume)}, this, changeRedirect, false, 22969, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (isServiceConnected()) {
            try {
                videoService.setVolume(leftVolume, rightVolume);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否需要释放
     *
     * @param isRelease     是否需要释放
     */
    @Override
    public final void releasePlayer(boolean isRelease, VideoPlayerListener playerHandler) {
        // Acts only when playerHandler is the same object as the stored listener. isRelease goes
        // to setMuted, then listener is cleared, so later releasePlayer or pause3 calls do nothing
        // until setDataSource stores a listener again; if setMuted throws, listener is kept.
        if (PatchProxy.proxy(new Object[]{new Byte(isRelease ? (byte) 1 : (byte) 0), playerHandler}, this, changeRedirect, false, 22970, new Class[]{Boolean.TYPE, VideoPlayerListener.class}, Void.TYPE).isSupported) {
            return;
        } else if (isServiceConnected() && listener != null && listener == playerHandler) {
            try {
                DebugLog.debug("DDProgressManager", "onRelease");
                videoService.setMuted(isRelease);
                listener = null;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 重置
     */
    @Override
    public final void reset() {
        // Calls seekTo(0), play() and setMuted(false) in that order; a RemoteException stops at
        // the failing step and skips the rest.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22971, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (isServiceConnected()) {
            try {
                DebugLog.debug("DDProgressManager", "resetPlay");
                videoService.seekTo(0);
                videoService.play();
                videoService.setMuted(false);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从指定位置开始播放
     */
    @Override
    public final void seekTo2(int position) {
        // The position goes straight to the service's seekTo; no range check is made here.
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeRedirect, false, 22972, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (isServiceConnected()) {
            try {
                DebugLog.debug("DDProgressManager", "seekTo" + String.valueOf(position));
                videoService.seekTo(position);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取当前播放位置
     */
    @Override
    public final long getCurrentPosition() {
        // Returns 0 when disconnected or on a remote failure, the same value as a real position at
        // the start.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22973, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        } else if (isServiceConnected()) {
            try {
                return videoService.getCurrentPosition();
            } catch (RemoteException e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * 需要播放
     */
    @Override
    public final void pause3(VideoPlayerListener playerHandler) {
        // Same rule as releasePlayer: only the current listener can pause; the service's play() pauses.
        if (PatchProxy.proxy(new Object[]{playerHandler}, this, changeRedirect, false, 22975, new Class[]{VideoPlayerListener.class}, Void.TYPE).isSupported) {
            return;
        } else if (isServiceConnected() && listener != null && listener == playerHandler) {
            try {
                videoService.play();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * surface创建
     *
     * @param surface view 持有的surface
     */
    @Override
    public final void setSurface(@NonNull Surface surface) {
        // Only logs; the surface is not sent to the service. Surfaces reach it through
        // updateSurface, changeSurface or playVideo.
        if (PatchProxy.proxy(new Object[]{surface}, this, changeRedirect, false, 22976, new Class[]{Surface.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("DDProgressManager", "onSurfaceCreated");
    }

    /**
     * surface大小
     *
     * @param surface view 持有的surface
     */
    @Override
    public final void updateSurface(@NonNull Surface surface, boolean isViewGroupVisible, int format, int width, int height) {
        // Forwards surface, visibility, width and height to setSurfaceWithSize; format is not
        // passed on.
        if (PatchProxy.proxy(new Object[]{surface, new Byte(isViewGroupVisible ? (byte) 1 : (byte) 0), new Integer(format), new Integer(width), new Integer(height)}, this, changeRedirect, false, 22977, new Class[]{Surface.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (isServiceConnected()) {
            try {
                DebugLog.debug("DDProgressManager", "onSurfaceChanged");
                videoService.setSurfaceWithSize(surface, isViewGroupVisible, width, height);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void releaseSurface(@NonNull VideoSurfaceHolder surfaceHolderWrapper) {
        // surfaceHolderWrapper is not read; the service's release() is called whenever the service
        // is connected.
        if (PatchProxy.proxy(new Object[]{surfaceHolderWrapper}, this, changeRedirect, false, 22979, new Class[]{VideoSurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        } else if (isServiceConnected()) {
            try {
                DebugLog.debug("DDProgressManager", "onSurfaceDestroyed");
                videoService.release();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置数据源
     */
    @Override
    public final void setDataSource(String videoPath, DDVideoView ddVideoView, VideoPlayerListener videoCallback) {
        // Both a video view and a surface holder must exist, or nothing happens: the listener is
        // not changed and no error is reported. With a ready surface playback starts at once;
        // otherwise a SurfaceHolderCallback holding this manager, the view and the path is added
        // to the holder.
        if (PatchProxy.proxy(new Object[]{videoPath, ddVideoView, videoCallback}, this, changeRedirect, false, 22980, new Class[]{String.class, DDVideoView.class, VideoPlayerListener.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean hasVideoView = false;
        // This second hook replaces only the video-view check; without it, hasVideoView is true
        // when ddVideoView and its getVideoView() are both non-null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ddVideoView}, this, changeRedirect, false, 22982, new Class[]{DDVideoView.class}, Boolean.TYPE);
        if (result.isSupported) {
            hasVideoView = (Boolean) result.result;
        } else if (ddVideoView != null && ddVideoView.getVideoView() != null) {
            hasVideoView = true;
        }
        if (hasVideoView && isViewReady(ddVideoView)) {
            // Stored before playVideo so that errors reported by playVideo reach this caller, and
            // so that releasePlayer and pause3 accept this callback.
            this.listener = videoCallback;
            DebugLog.debug("DDProgressManager", "setVideoPath" + ddVideoView.getVideoView().isSurfaceReady());
            if (ddVideoView.getVideoView().isSurfaceReady()) {
                // obtainInstance returns this same singleton, since the constructor is private and
                // used only by getInstance.
                obtainInstance().playVideo(videoPath, ddVideoView.getSurfaceView().getHolder().getSurface());
                return;
            }
            ddVideoView.getSurfaceView().getHolder().addCallback(new SurfaceHolderCallback(this, ddVideoView, videoPath));
        }
    }

    /**
     * Hands a new surface to the service without size information.
     */
    @Override
    public final void changeSurface(@NonNull Surface surface) {
        // Unlike most methods here it has no patch hook, so its body always runs.
        if (isServiceConnected()) {
            try {
                DebugLog.debug("DDProgressManager", "changeSurface");
                videoService.setSurface(surface);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void start3() {
        // Forwards to the service's pause(); a RemoteException is logged with its text and
        // otherwise ignored.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isServiceConnected()) {
            try {
                DebugLog.debug("DDProgressManager", "start");
                videoService.pause();
            } catch (RemoteException e) {
                DebugLog.debug("DDProgressManager", "startException" + String.valueOf(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * True only when ddVideoView, its surface view and that view's holder are all non-null.
     */
    boolean isViewReady(DDVideoView ddVideoView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ddVideoView}, this, changeRedirect, false, 22983, new Class[]{DDVideoView.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (ddVideoView == null) {
            return false;
        } else {
            if (ddVideoView.getSurfaceView() == null) {
                return false;
            }
            return ddVideoView.getSurfaceView().getHolder() != null;
        }
    }

    /**
     * Reports through listener.progressPlayeError; with no listener nothing is reported.
     */
    private void reportError(String videoPath) {
        if (PatchProxy.proxy(new Object[]{videoPath}, this, changeRedirect, false, 22984, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else if (listener != null) {
            listener.progressPlayeError(videoPath);
        }
    }

    /**
     * Decides connectivity by pinging binder. With a live binder and no videoService, it wraps the
     * binder and registers callback; if that registration fails it asks for a new bind but still
     * returns true. With a null or dead binder it requests a new bind and returns false, so the
     * current call is dropped and only later calls can use the service.
     */
    final boolean isServiceConnected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22985, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.binder != null && this.binder.pingBinder()) {
            if (videoService == null) {
                videoService = IVideoService.Stub.asInterface(this.binder);
                try {
                    videoService.addCallback(callback);
                } catch (RemoteException e) {
                    bindPlayService(DDApplication.getInstance().getApplicationContext());
                    e.printStackTrace();
                }
            }
            return true;
        } else {
            DebugLog.debug("DDProgressManager", "Connection break off,reBinding....");
            bindPlayService(DDApplication.getInstance().getApplicationContext());
            return false;
        }
    }

    /**
     * Unbinds the connection from application; binder and videoService are left as they are here.
     */
    public final void unbindPlayService(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeRedirect, false, 22986, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        } else if (connection != null) {
            application.unbindService(connection);
        }
    }
}
