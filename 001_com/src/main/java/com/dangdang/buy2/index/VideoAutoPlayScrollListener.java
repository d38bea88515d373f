/*
 * Picks which visible list item should play video after a scroll, as a VideoController subclass.
 * autoPlayOnScroll sends a positive scroll value to the upward scan and zero or a negative value
 * to the downward scan. Each scan walks the visible range from a different end. When its choice
 * differs from the playing position, the current video is stopped and the chosen one is started.
 */
package com.dangdang.buy2.index;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.video.a.VideoListAdapter;
import com.dangdang.buy2.video.a.VideoStateListener;
import com.dangdang.buy2.video.c.VideoController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoAutoPlayScrollListener extends VideoController {
	public static ChangeQuickRedirect changeQuickRedirect;

	public VideoAutoPlayScrollListener(VideoStateListener videoStateListener, NormalActivity normalActivity) {
		super(videoStateListener, normalActivity);
	}

	/**
	 * 往上滑动的时候视频滑动开始播放
	 */
	private void startPlayOnScrollUpward(VideoListAdapter adapter, LinearLayoutManager layoutManager) {
		if (!PatchProxy.proxy(new Object[]{adapter, layoutManager}, this, changeQuickRedirect, false, 13150, new Class[]{VideoListAdapter.class, LinearLayoutManager.class}, Void.TYPE).isSupported) {
			int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
			int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
			int i = firstVisibleItemPosition;
			int playPos = -1;
			// With three or more visible items, the first middle position that has a view is
			// returned at once. Otherwise the last item that is visible enough wins, and -1 means
			// none was. Example: with items 4..6 visible, 5 is chosen if its view exists, whatever
			// 4's visibility.
			while (true) {
				if (i > lastVisibleItemPosition) {
					i = playPos;
					break;
				}
				View viewAt = adapter.getViewAt(i, layoutManager);
				// 可见项多于两个时，优先播放中间的项
				if (lastVisibleItemPosition - firstVisibleItemPosition > 1 && i > firstVisibleItemPosition && i < lastVisibleItemPosition && viewAt != null) {
					break;
				}
				if (viewAt != null && isVisibleEnough(viewAt)) {
					playPos = i;
				}
				i++;
			}
			// A result of -1 stops playback without starting anything; an unchanged position
			// leaves the current video running.
			if (i != getPlayingPosition()) {
				stopPlaying();
				if (i >= 0) {
					startPlayingAt(i);
				}
			}
		}
	}

	/**
	 * 往下滑动的时候视频滑动开始播放
	 */
	private void startPlayOnScrollDownward(VideoListAdapter adapter, LinearLayoutManager layoutManager) {
		if (!PatchProxy.proxy(new Object[]{adapter, layoutManager}, this, changeQuickRedirect, false, 13149, new Class[]{VideoListAdapter.class, LinearLayoutManager.class}, Void.TYPE).isSupported) {
			int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
			int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
			int i = lastVisibleItemPosition;
			int playPos = -1;
			// Mirror of the upward scan, starting at the last visible position, so with two
			// visible items the earlier one wins when both are visible enough.
			while (true) {
				if (i < firstVisibleItemPosition) {
					i = playPos;
					break;
				}
				View viewAt = adapter.getViewAt(i, layoutManager);
				// 可见项多于两个时，优先播放中间的项
				if (lastVisibleItemPosition - firstVisibleItemPosition > 1 && i < lastVisibleItemPosition && i > firstVisibleItemPosition && viewAt != null) {
					break;
				}
				if (viewAt != null && isVisibleEnough(viewAt)) {
					playPos = i;
				}
				i--;
			}
			if (i != getPlayingPosition()) {
				stopPlaying();
				if (i >= 0) {
					startPlayingAt(i);
				}
			}
		}
	}

	@Override public final void autoPlayOnScroll(LinearLayoutManager layoutManager, int i) {
		if (PatchProxy.proxy(new Object[]{layoutManager, Integer.valueOf(i)}, this, changeQuickRedirect, false, 13148, new Class[]{LinearLayoutManager.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (i > 0) {
			startPlayOnScrollUpward(getListAdapter(), layoutManager);
		} else {
			startPlayOnScrollDownward(getListAdapter(), layoutManager);
		}
	}
}
