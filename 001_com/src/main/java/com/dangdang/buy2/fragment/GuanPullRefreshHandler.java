/*
 * Connects the fragment to the pull-to-refresh frame. A pull is allowed only on the home page and
 * only when the content can be pulled down, as the library's default check decides. A refresh that
 * starts reloads the first page through the fragment.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新处理
 */
public final class GuanPullRefreshHandler implements PtrHandler
{
	public static ChangeQuickRedirect patchRedirect;
	final GuanFragment fragment;

	GuanPullRefreshHandler(GuanFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * 检测下拉条件
	 *
	 * @param frame   PtrFrameLayout
	 * @param content 内容视图
	 * @param header  头部视图
	 * @return 是否下拉
	 */
	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
	{
		// When a supported Robust patch exists, its boolean result is returned in place of this
		// check.
		PatchProxyResult proxyResult =
				PatchProxy.proxy(new Object[]{frame, content, header}, this,
						patchRedirect, false, 10824,
						new Class[]{PtrFrameLayout.class, View.class, View.class},
						Boolean.TYPE);
		if (proxyResult.isSupported)
		{
			return (boolean) proxyResult.result;
		}
		// Off the home page pulling is always refused, whatever the scroll state.
		if (fragment.isHomePage)
		{
			boolean canRefresh =
					PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
			if (canRefresh)
			{
				// Both bars are hidden every time the check allows a pull, which can happen before
				// a refresh actually begins.
				fragment.auctionNavView.setVisibility(View.GONE);
				fragment.bangTabTopView.setVisibility(View.GONE);
			}
			return canRefresh;
		} else
		{
			return false;
		}
	}

	/**
	 * 开始刷新
	 *
	 * @param frame PtrFrameLayout
	 */
	@Override
	public final void onRefreshBegin(PtrFrameLayout frame)
	{
		if (PatchProxy.proxy(
				new Object[]{frame}, this, patchRedirect, false, 10825,
				new Class[]{PtrFrameLayout.class},
				Void.TYPE).isSupported)
		{
			return;
		}
		// A supported patch for onRefreshBegin skips this reload.
		fragment.loadFirstPage();
	}
}
