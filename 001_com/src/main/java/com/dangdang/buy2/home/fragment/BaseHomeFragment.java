/*
 * Base class for the home screen fragments. It shows or hides the shared loading_error_layout
 * error view, keeps the Context it is attached to, and reports view creation, resume, hidden
 * changes and visibility hints to Sensors Data tracking after each framework call.
 * showNetworkError sets an ApkUpdateRefreshListener as the error view's retry, and that listener
 * calls reload. Subclasses therefore supply their refresh by overriding reload, which does nothing
 * here. Each patchable method first asks Robust's PatchProxy whether a redirect handles the call,
 * and returns at once if it does.
 */
package com.dangdang.buy2.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 所有首页Fragment的基类.
 *
 */
public abstract class BaseHomeFragment extends Fragment {

	/**
	 * Robust redirect for this class. When PatchProxy reports a call as supported, the method
	 * skips its own body.
	 */
	public static ChangeQuickRedirect quickRedirect;
	protected Context context;

	//显示网络错误布局
	public final void showNetworkError() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13920,
			new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// The body runs only if neither redirect handles the call. It needs an inflated view that
		// contains loading_error_layout, and does nothing before the view exists or when that id
		// is absent.
		if(!PatchProxy.proxy(new Object[]{new Integer(R.string.lottie_text_network_error), new Integer(R.drawable.loading_error01)}, this, quickRedirect, false, 13921, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && !PatchProxy.proxy(new Object[]{new Integer(R.string.lottie_text_network_error), new Integer(R.drawable.loading_error01), new Byte((byte) 1), new Byte((byte) 0)}, this, quickRedirect, false, 13922, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			View localView = getView();
			if (localView != null) {
				LottieErrorView errorView = (LottieErrorView) localView.findViewById(R.id.loading_error_layout);
				if (errorView != null) {
					errorView.showError(R.string.lottie_text_network_error, R.drawable.loading_error01, true, false);
					// Each call sets a new listener that replaces any earlier one, so retry
					// reloads this fragment.
					errorView.setRefreshListener(new ApkUpdateRefreshListener(this));
					if (errorView.getVisibility() != View.VISIBLE) {
						errorView.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	//隐藏错误布局
	public final void hideNetworkError(){
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13923, new Class[0],
			Void.TYPE).isSupported) {
			return;
		}

		if(getView() != null) {
			View lottieError = getView().findViewById(R.id.loading_error_layout);
			if(lottieError != null) {
				// GONE rather than INVISIBLE, so the hidden error view takes no layout space.
				lottieError.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onAttach(@NonNull Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 13924,
			new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onAttach(context);
		// Kept for subclasses. It is set only after super.onAttach, and stays null until the first
		// attach or when the redirect handles the call.
		this.context = context;
	}

	/**
	 * 刷新
	 */
	public void reload(){
	}

	/**
	 * Each tracking override below calls super first, then reports the same event to Sensors Data.
	 * None of them goes through the redirect.
	 */
	@Override
	@SensorsDataInstrumented
	public void onHiddenChanged(final boolean hidden) {
		super.onHiddenChanged(hidden);
		SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	@SensorsDataInstrumented
	public void onResume() {
		super.onResume();
		SensorsDataAutoTrackHelper.trackFragmentResume(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	@Override
	@SensorsDataInstrumented
	public void setUserVisibleHint(final boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}

}
