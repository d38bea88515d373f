/*
 * Watches touches on a view of a RecommendBangVH and, on a tap, logs a click and opens the
 * holder's moreLinkUrl through UrlDispatcher. It passes statTag to the log call and uses it as
 * both the source tag and the track tag.
 */
package com.dangdang.buy2.viewholder.bookbang;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description 榜单点击事件：抬起时上报统计并跳转
 */
public final class BookBangTouchListener implements View.OnTouchListener {
	public static ChangeQuickRedirect patchRedirect;
	final RecommendBangVH viewHolder;
	final String statTag;
	/**
	 * Coordinates of the most recent ACTION_DOWN, relative to the touched view. Each later
	 * ACTION_UP is compared against them.
	 */
	private float downX;
	private float downY;
	BookBangTouchListener(RecommendBangVH viewHolder, String statTag) {
		this.viewHolder = viewHolder;
		this.statTag = statTag;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) { // event:MotionEvent对象，存储屏幕接触产生的事件信息，包括触屏的位置等等
		PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 24414,
				new Class[]{View.class, MotionEvent.class}, boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Logging and navigation happen only when the finger lifts without having moved beyond the
		// touch slop. A drag taken over by a parent ends in ACTION_CANCEL and triggers neither.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		}
		// The slop is in density-scaled pixels. For example, with a slop of 24, an UP at (110, 60)
		// after a DOWN at (100, 50) still counts, because both offsets are 10.
		int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
		if (event.getAction() == MotionEvent.ACTION_UP
				&& Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
			// viewHolder.model is read when the finger lifts, so the link used is the one bound to
			// the holder at that moment.
			AppLogger.logEvent(viewHolder.context, 1750, 8722, viewHolder.model.moreLinkUrl, "",
					0, statTag); // 统计点击事件

			UrlDispatcher.getInstance().resolveAction(viewHolder.context, viewHolder.model.moreLinkUrl).withSourceTag(statTag).withTrackTag(statTag).execute();
		}
		// Returning false lets the view's own touch handling run. ACTION_UP reaches this listener
		// only if something in that view consumes ACTION_DOWN.
		return false;
	}
}
