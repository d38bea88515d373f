/*
 * Maps the pull-to-refresh phases of a PtrFrameLayout onto one Lottie animation. While status is
 * 2, onUIPositionChange scrubs the progress in proportion to the pull. Prepare rewinds the
 * animation in pull-to-refresh mode, begin resumes playback from the scrubbed point, complete
 * cancels it, and reset returns it to the start. onUIRecover stops the animation and drops its
 * update listeners.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.dangdang.buy2.widget.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * LOTTIE下拉刷新样式
 */
public final class LottiePtrHeader implements PtrUiHandler {

	public static ChangeQuickRedirect patchRedirect;

	private LottieAnimationView animationView;

	public LottiePtrHeader(Context context, ViewGroup root) {
		// inflate attaches the layout to the non-null root and returns the root, so the lookup
		// searches the whole root.
		View header = LayoutInflater.from(context).inflate(R.layout.lottie_ptr_ui_handler_view, root);
		animationView = (LottieAnimationView) header.findViewById(R.id.ptr_ui_handler_lottie_animation_view);

		resetAnimation();
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 26701, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		resetAnimation();
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 26702, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		if (frame.isPullToRefresh()) {
			animationView.setProgress(0.0f);
			if (animationView.isAnimating()) animationView.pauseAnimation();
		}
	}


	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 26703, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		// The guard avoids restarting playback that is already running. Resume continues from the
		// current progress rather than from frame zero.
		if (!animationView.isAnimating()) animationView.resumeAnimation();
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 26704, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		animationView.cancelAnimation();
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
		if (PatchProxy.proxy(new Object[]{frame, isUnderTouch ? (byte) 1 : (byte) 0, status, ptrIndicator}, this, patchRedirect,
				false, 26705, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PtrIndicator.class}, Void.TYPE).isSupported) {
			return;
		}

		int mOffsetToRefresh = frame.getOffsetToRefresh();
		int currentPos = ptrIndicator.getCurrentPosY();

		// Scale the animation progress with the pull distance, capped at the refresh offset
		if (status == 2) {
			// Progress runs only from 0 to 0.231 of the animation while pulling. With an offset of
			// 200, a pull of 100 gives 100 * 0.231 / 200 = 0.1155, and any pull of 200 or more is
			// capped at 0.231.
			float scale = (Math.min(currentPos, mOffsetToRefresh) * 0.231f) / mOffsetToRefresh;
			animationView.setProgress(scale);
		}
	}

	@Override
	public void onUIRecover() {
		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 26706, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		if (animationView != null) {
			animationView.cancelAnimation();
			animationView.removeAllUpdateListeners();
		}
	}

	private void resetAnimation() {
		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 26707, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// Progress is set to zero before the cancel, so the view is left on the first frame.
		animationView.setProgress(0.0f);
		animationView.cancelAnimation();
	}

}
