/*
 * Applies the reply to the page's floor request. After the fragment-alive check it clears the
 * loading state, then either hands the floors to the fragment or shows the network error view.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.RecommendNewRoute;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanCallbackDefault implements ApiRequest.RequestCallback2
{
	public static ChangeQuickRedirect patchRedirect;
	final RecommendNewRoute request;
	final GuanFragment fragment;

	GuanCallbackDefault(GuanFragment fragment, RecommendNewRoute request)
	{
		this.fragment = fragment;
		this.request = request;
	}

	/**
	 * 填写最新数据到列表中
	 */
	@Override
	public final void callBack()
	{
		// A supported Robust patch for this method replaces the whole body.
		if (PatchProxy.proxy(
				new Object[]{}, this, patchRedirect, false, 10816,
				new Class[]{},
				Void.TYPE).isSupported)
		{
			return;
		}
        if (fragment.isDestroyed || fragment.adapter == null)
        {
            return;
        }
        // The error view, loading view and refresh indicator are cleared on success and failure
        // alike, before either branch.
        fragment.hideErrorView();
        fragment.loadingView.setVisibility(View.GONE);
        fragment.refreshLayout.refreshComplete();
        // checkResponse chooses the branch; on failure getFloors is not called and only the
        // network error is shown.
        if (request.checkResponse())
        {
            fragment.onFloorsLoaded(request.getFloors());
        } else
        {
            fragment.showNetworkError();
        }
	}
}
