/*
 * Creates view holders for the collect dialog's shop product list: it inflates item_shop_product
 * against the parent and wraps the view in a LiveShopProductVH, for any viewType passed in.
 */
package com.dangdang.live.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.live.R;
import com.dangdang.live.viewholder.LiveShopProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopProductVHCreator implements VHFactory {

	
	
	public static ChangeQuickRedirect patchRedirect;
	final DDLiveCollectDialogFragment fragment;

	ShopProductVHCreator(DDLiveCollectDialogFragment f) {
		fragment = f;
	}

	/**
	 * 商品VH
	 * @see com.dangdang.business.vh.common.adapter.VHFactory#create(android.content.Context,
	 *      android.view.ViewGroup, int)
	 */
	@Override
	public final DDCommonVH create(Context context, ViewGroup viewGroup, int viewType) {
		PatchProxyResult result = PatchProxy
				.proxy(new Object[] { context, viewGroup, viewType }, this, patchRedirect, false, 35206, new Class[] { Context.class, ViewGroup.class, Integer.TYPE }, DDCommonVH.class);
		// When a hot patch is installed, it returns its own holder instead.
		if (result.isSupported) {
			return (DDCommonVH) result.result;
		}

		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing the parent with attachToRoot false lets the item root take layout params from
		// viewGroup without being added to it yet.
		View view = inflater.inflate(R.layout.item_shop_product, viewGroup,
				false);

		return new LiveShopProductVH(context, view);
	}

}
