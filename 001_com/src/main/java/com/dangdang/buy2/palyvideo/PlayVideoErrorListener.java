/*
 * Handles playback errors from the ijk media player for PlayVideoActivity. On each error it posts
 * a ShowLoadingEvent carrying false for the activity's page tag, then shows a playback-failure
 * toast through ToastManager.
 */
package com.dangdang.buy2.palyvideo;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ShowLoadingEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Class description: 异常监听</p>
 */
public final class PlayVideoErrorListener implements
		IMediaPlayer.OnErrorListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PlayVideoActivity activity;

	PlayVideoErrorListener(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
		// When the patch proxy reports the call as supported, its boxed Boolean result is returned
		// and the handling below is skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{iMediaPlayer, what, extra}, this, changeQuickRedirect, false, 20463, new Class[]{IMediaPlayer.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		// activity.mContext is cast to NormalActivity to read its pageTag, so the event is scoped
		// to this page; a context of any other type would throw ClassCastException here.
		EventBus.getDefault().post(
				new ShowLoadingEvent(((NormalActivity) activity.mContext).pageTag, false));
		ToastManager.getInstance(activity.mContext).show("视频播放失败，请稍后再试");
		// Returning false reports the error to the player as not handled by this listener.
		return false;
	}
}
