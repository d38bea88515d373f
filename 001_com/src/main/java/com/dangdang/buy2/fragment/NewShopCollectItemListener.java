/*
 * Passes a selected shop and its position from NewShopCollectAdapter straight to the fragment's
 * cancelShopCollect, unless a patch handles the call.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.adapter.NewShopCollectAdapter;
import com.dangdang.buy2.model.NewShopCollectModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewShopCollectItemListener implements NewShopCollectAdapter.ShopSelectListener
{
	final NewShopCollectFragment fragment;

	NewShopCollectItemListener(NewShopCollectFragment fragment)
	{
		this.fragment = fragment;
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final void onShopSelect(NewShopCollectModel archiveBean, int position)
	{
		if (PatchProxy.proxy(new Object[]{archiveBean, new Integer(position)}, this, changeQuickRedirect, false, 13096, new Class[]{NewShopCollectModel.class, int.class}, Void.TYPE).isSupported)
			return;
		// Both arguments pass through unchanged; any check on the bean or the position is left to
		// cancelShopCollect.
		this.fragment.cancelShopCollect(archiveBean, position);
	}
}
