/*
 * Processes a finished wish-list load on the fragment's handler thread. It first hides the
 * traffic-limit view. On success it notifies the load listener and sends message 100, so
 * CollectionProductHandler updates the list. If the first page fails, error 480 brings up the
 * traffic-limit view with a retry callback, and any other error is reported to the load listener.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadResultRunnable implements Runnable {

	public static ChangeQuickRedirect redirect = null;

	final LoadFinishCallback parent;

	LoadResultRunnable(LoadFinishCallback callback) {
		this.parent = callback;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 12983, new Class[0], Void.TYPE).isSupported) {
			return;
		} else if (this.parent.fragment.getActivity() == null || this.parent.fragment.getActivity().isFinishing()) {
			return;
		} else {

			// The limit view and its parent are hidden before the result is checked, so a limit
			// screen from an earlier attempt does not stay over a new result.
			this.parent.fragment.limitFlowView.setVisibility(View.GONE);
			((View) this.parent.fragment.limitFlowView.getParent()).setVisibility(View.GONE);
			if (this.parent.fragment.wishListRequest.checkResponseAndShowMsg(this.parent.fragment.mContext)) {
				if (this.parent.fragment.loadStateListener != null) {
					this.parent.fragment.loadStateListener.onLoadSuccess();
				}

				this.parent.fragment.limitFlowView.hide();
				// List changes are left to message 100, and this runnable only handles the outcome
				// of the load.
				this.parent.fragment.handler.sendEmptyMessage(100);
				return;
			}

			int errorCode = this.parent.fragment.wishListRequest.getErrorCode();
			// 480: the server is limiting traffic, show the retry view on the first page
			if (this.parent.fragment.pageIndex == 1 && errorCode == 480) {
				this.parent.fragment.limitFlowView.setVisibility(View.VISIBLE);
				((View) this.parent.fragment.limitFlowView.getParent()).setVisibility(View.VISIBLE);
				this.parent.fragment.limitFlowView.show();
				this.parent.fragment.limitFlowView.setRefreshCallback(new LimitFlowRetryCallback(this));

				return;
			} else {
				// A failure on a later page, with pageIndex above 1, changes nothing here, so rows
				// already loaded stay visible.
				if (this.parent.fragment.pageIndex == 1) {
					this.parent.fragment.limitFlowView.hide();
					if (this.parent.fragment.loadStateListener != null) {
						this.parent.fragment.loadStateListener.onLoadFailed();
					}
				}

			}
		}
	}
	
}
