/*
 * Keeps one shared MediaPlayerHelper and, inside it, at most one MediaPlayer, which
 * getmMediaPlayer creates lazily. release stops and frees that player and clears the field, so the
 * next getmMediaPlayer call builds a new one. Only getDefault is synchronized; there is no locking
 * around the player itself, so concurrent calls to getmMediaPlayer and release can race.
 */
package com.dangdang.buy2.editvideo;

import android.media.MediaPlayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MediaPlayerHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static MediaPlayerHelper mInstance;

    private MediaPlayer mMediaPlayer;

    public static synchronized MediaPlayerHelper getDefault() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12254, new Class[0], MediaPlayerHelper.class);
        if (result.isSupported) {
            return (MediaPlayerHelper) result.result;
        }

        if (mInstance == null) {
            mInstance = new MediaPlayerHelper();
        }

        return mInstance;
    }

    public MediaPlayer getmMediaPlayer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12255, new Class[0], MediaPlayer.class);
        if (result.isSupported) {
            return (MediaPlayer) result.result;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        return mMediaPlayer;
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12256, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            // The field is cleared so that later calls never hand out a released player, and a
            // second release does nothing.
            mMediaPlayer = null;
        }
    }
}
