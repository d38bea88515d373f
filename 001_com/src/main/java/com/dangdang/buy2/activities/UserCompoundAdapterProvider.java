/*
 * Tells the multi-type adapter how to lay out each CommunityCompound row. A row's view type is its
 * own getType value. The activity's viewTypeLayouts supplies both the number of types and the
 * layout for each type, so every type a compound can carry needs an entry there.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.CommunityCompound;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class UserCompoundAdapterProvider implements IMulItemViewType {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityUserActivity activity;

	UserCompoundAdapterProvider(CommunityUserActivity activityIn) {
		this.activity = activityIn;
	}

	@Override
	public final int getItemViewType(int position, Object item) {
		CommunityCompound compound = (CommunityCompound) item;
		Object[] args = new Object[] { Integer.valueOf(position), compound };
		PatchProxyResult proxyResult = PatchProxy
				.proxy(args, this, changeQuickRedirect, false, 2854, new Class[] { Integer.TYPE, CommunityCompound.class },
						Integer.TYPE);
		// A Robust patch's result takes precedence. Otherwise a row whose type is 3, for example,
		// gets view type 3.
		return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : compound.getType();
	}

	@Override
	public final int getViewTypeCount() {
		PatchProxyResult proxyResult = PatchProxy
				.proxy(new Object[0], this, changeQuickRedirect, false, 2853, new Class[0], Integer.TYPE);
		return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : this.activity.viewTypeLayouts.size();
	}

	@Override
	public final int getLayoutId(int viewType) {
		PatchProxyResult proxyResult = PatchProxy
				.proxy(new Object[] { Integer.valueOf(viewType) }, this, changeQuickRedirect, false, 2855,
						new Class[] { Integer.TYPE }, Integer.TYPE);
		// The lookup uses the type value, which is the same number getItemViewType returned for
		// that row.
		return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : this.activity.viewTypeLayouts.get(viewType);
	}
}
