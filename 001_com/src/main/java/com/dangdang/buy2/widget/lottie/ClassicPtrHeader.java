/*
 * Drives a text-and-spinner pull-to-refresh header from the callbacks of a PtrFrameLayout. The
 * constructor inflates the layout and caches the title and progress views. Each callback then sets
 * their visibility and the title text for one phase: reset hides the spinner, prepare shows the
 * pull hint, begin shows the spinner with a refreshing message, and complete hides it with a
 * finished message. onUIPositionChange watches the pull cross the frame's refresh offset and
 * reuses onUIRefreshPrepare or showPreRefreshTip to swap the hint. Each method first asks
 * PatchProxy and returns early when a redirect handles the call.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.widget.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * ClassicPtrHeader下拉刷新样式
 */
public final class ClassicPtrHeader implements PtrUiHandler {
	public static ChangeQuickRedirect patchRedirect;
	private RefreshTipHelper refreshHelper;
	private TextView titleView;
	private View progressView;
	private Context context;

	public ClassicPtrHeader(Context context, ViewGroup root) {
		this.context = context;
		// With a non-null root, inflate attaches the layout and returns the root itself, so the
		// two lookups below search the whole root and not just the new header.
		View header = LayoutInflater.from(context).inflate(R.layout.ptr_classic_default_header, root);
		titleView = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
		progressView = header.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);

		// The spinner starts hidden. INVISIBLE rather than GONE keeps its layout space, so the
		// title does not shift when the spinner appears.
		hideProgress();
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 26708, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		hideProgress();
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 26709, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		progressView.setVisibility(View.INVISIBLE);
		titleView.setVisibility(View.VISIBLE);
		// Picks the prompt by the frame's mode. showPreRefreshTip writes its tip only in the other
		// mode, so the two texts stay consistent with this choice.
		if (frame.isPullToRefresh()) {
			titleView.setText(context.getResources().getString(R.string.cube_ptr_pull_down_to_refresh));
		} else {
			titleView.setText(context.getResources().getString(R.string.main_refresh_tip));
		}
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 26710, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		progressView.setVisibility(View.VISIBLE);
		//设置下拉刷新的提示内容
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(context.getResources().getString(R.string.main_refresh_now));
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 26711, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		progressView.setVisibility(View.INVISIBLE);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(context.getResources().getString(R.string.cube_ptr_refresh_complete));
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
		if (PatchProxy.proxy(new Object[]{frame, isUnderTouch ? (byte) 1 : (byte) 0, status, ptrIndicator}, this, patchRedirect,
				false, 26712, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PtrIndicator.class}, Void.TYPE).isSupported) {
			return;
		}
		// Both positions come from the indicator, so a crossing is detected between two
		// consecutive moves rather than from a single position.
		int currentPos = ptrIndicator.getCurrentPosY();
		int lastPos = ptrIndicator.getLastPosY();
		int mOffsetToRefresh = frame.getOffsetToRefresh();

		// The tip is shown only when the pull crosses the refresh offset downwards (back up gives
		// the pull-down hint) while the finger is down and status is 2. With offset 150, moving 140
		// to 160 triggers it. Moving from 140 to exactly 150 does not, but a later move from 150
		// to 160 does.
		if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
			if (isUnderTouch && status == 2) {
				// Moving back above the offset restores the pull prompt by reusing the prepare
				// step, which also hides the spinner.
				onUIRefreshPrepare(frame);
			}
		} else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
			if (isUnderTouch && status == 2) {
				showPreRefreshTip(frame);
			}
		}
		if (refreshHelper != null) {
			ptrIndicator.getCurrentPosY();
		}
	}


	@Override
	public void onUIRecover() {

	}

	private void hideProgress() {
		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 26713, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		progressView.setVisibility(View.INVISIBLE);
	}

	private void showPreRefreshTip(PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 26714, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		//设置下拉刷新的提示内容
		if (!frame.isPullToRefresh()) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(R.string.main_refresh_pre);
		}
	}
}
