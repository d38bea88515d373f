/*
 * Fragment pager adapter that serves pages straight from a list of NormalFragment instances.
 * Position n returns the list's entry at index n, and the page count is the list size, or 0 when
 * the list is null. The list is held by reference.
 */
package com.dangdang.business.vh.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.buy2.base.NormalFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * =========================================================
 *
 * description:
 * base适配器.
 *
 * =========================================================
 */
public class DDCommonViewPagerAdapter extends FragmentPagerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;

	private List<NormalFragment> fragments;

	public DDCommonViewPagerAdapter(FragmentManager fm, List<NormalFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 2547, new Class[]{Integer.TYPE}, Fragment.class);
		if (result.isSupported) {
			return (Fragment) result.result;
		}
		// No null or range check here; the pager asks only for positions below getCount, which is
		// 0 for a null list.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2548, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		if (fragments != null) {
			return fragments.size();
		}
		return 0;
	}
}
