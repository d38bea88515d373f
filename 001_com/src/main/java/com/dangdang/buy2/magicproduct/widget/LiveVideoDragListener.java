/*
 * Moves a MagicLiveVideoView under the finger. onTouch tracks raw screen coordinates and sends
 * steps over 6 px to drag, which rewrites the view's margins and stores the clamped top in its
 * largeSize field. On release, a press that never dragged calls openLiveRoom on the listener from
 * listenerRef; any other release calls correct, which snaps the view to the nearer side.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.magicproduct.player.VideoPlayerView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LiveVideoDragListener implements View.OnTouchListener {
	public static ChangeQuickRedirect patchRedirect;
	final MagicLiveVideoView videoView;
	private int lastX;
	private int lastY;
	private int downX;
	private int downY;
	private boolean tapPending;

	LiveVideoDragListener(MagicLiveVideoView videoView) {
		this.videoView = videoView;
		tapPending = false;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent mv) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{v,mv},this,patchRedirect,false,16570, new Class[]{View.class, MotionEvent.class},boolean.class);
		if(result.isSupported){
			return (Boolean) result.result;
		}
		// Raw coordinates are used because the view moves while it is dragged, which would shift
		// view-relative positions.
		int rawX = (int) mv.getRawX();
		int rawY = (int) mv.getRawY();
		switch (mv.getAction()) {
			case MotionEvent.ACTION_DOWN:
				tapPending = true;
				lastX = rawX;
				lastY = rawY;
				downX = rawX;
				downY = rawY;
				break;
			case MotionEvent.ACTION_MOVE:
				int distanceX = rawX - this.lastX;
				int distanceY = rawY - this.lastY;
				// Steps count from the previous event, and the reference point moves even without
				// a drag, so steps of 6 px or less on both axes never drag.
				if (Math.abs(distanceX) > 6 || Math.abs(distanceY) > 6) {
					tapPending = false;
					drag(distanceX, distanceY);
				}
				lastX = rawX;
				lastY = rawY;
				break;
			case MotionEvent.ACTION_UP:
				int xDrag = rawX - downX;
				int yDrag = rawY - downY;
				// ACTION_CANCEL goes to default, so it neither snaps the view nor resets
				// tapPending.
				if (tapPending && Math.abs(xDrag) < 6 && Math.abs(yDrag) < 6) {
					performClicked();
				} else {
					correct();
				}
				tapPending = false;
				break;
			default:
				break;
		}
		// Returning true keeps the gesture's later events coming here and skips the view's own
		// onTouchEvent.
		return true;
	}

	/**
	 * 松手后吸附到屏幕左侧或右侧
	 */
	private void correct(){
		if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,16572,new Class[0],void.class).isSupported){
			return;
		}
		int screenWidth = videoView.getContext().getResources().getDisplayMetrics().widthPixels;
		ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
		// Example: with a 1080 px screen, width 300 and leftMargin 350, the centre is 500 < 540,
		// so leftMargin becomes 0. With leftMargin 400 the centre is 550, so leftMargin becomes
		// 780.
		if ((mParams.leftMargin + (mParams.width / 2)) < (screenWidth / 2)) {
			mParams.leftMargin = 0;
		} else {
			mParams.leftMargin = screenWidth - mParams.width;
		}
		videoView.setLayoutParams(mParams);
	}

	/**
	 * 视频拖拽
	 */
	private void drag(int deltaX, int deltaY){
		if(PatchProxy.proxy(new Object[]{deltaX,deltaY},this,patchRedirect,false,16571,new Class[]{int.class, int.class},void.class).isSupported){
			return;
		}
		ViewGroup.MarginLayoutParams mv = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
		videoView.cornerLayoutParams.gravity = Gravity.TOP;
		mv.leftMargin = videoView.getLeft() + deltaX;
		mv.topMargin = Math.max(videoView.getTop() + deltaY, videoView.smallSize);
		int marginBottom = DimensionUtil.dipToPx(videoView.getContext(), 65.0F);
		// Applied after the lower limit, so this cap wins on a short parent. A parent of 1800, 65
		// dp as 195 px and cornerLayoutParams.height 400 cap topMargin at 1205.
		mv.topMargin = Math.min(mv.topMargin, ((ViewGroup) videoView.getParent()).getMeasuredHeight() - marginBottom - videoView.cornerLayoutParams.height);
		videoView.largeSize = mv.topMargin;
		videoView.setLayoutParams(mv);
	}

	/**
	 * 视频点击事件
	 */
	private void performClicked() {
		if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,16573,new Class[0],void.class).isSupported){
			return;
		}
		VideoPlayerView mvl = videoView.listenerRef.get();
		if (mvl != null) mvl.openLiveRoom();
	}

}
