/*
 * Reacts to buffering info callbacks from the ijk player for PlayVideoActivity. Buffering start
 * shows the activity's small loading progress, and buffering end posts a ShowLoadingEvent with
 * false for the page tag, so each start has a matching event at the end.
 */
package com.dangdang.buy2.palyvideo;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.ShowLoadingEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Class description: 信息监听</p>
 */
public final class PlayVideoInfoListener implements IMediaPlayer.OnInfoListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PlayVideoActivity activity;

	PlayVideoInfoListener(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
		// A supported patch proxy result replaces the body and is returned as the boolean answer.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{iMediaPlayer, what, extra}, this, changeQuickRedirect, false, 20464, new Class[]{IMediaPlayer.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		// Only these two what codes act; every other code, and extra in every case, is ignored.
		if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
			activity.showSmallLoadingProgress();
		} else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
			EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity) activity.mContext).pageTag, false));
		}
		// false is returned for every code, the two handled ones included, so the info is never
		// reported as consumed.
		return false;
	}
}
