/*
 * Handles the reply to cancelling one shop collection. A good reply sets the tracking params and
 * shows the server message. If shopList exists, it then trims the list back to the start of the
 * page that held the removed shop, sets pageIndex one past that page, hides the footer and calls
 * loadShops with the current filterIndex and sortIndex. A bad reply only shows the message.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.business.praise.ShopCollectCancelRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class NewShopCollectCallback implements ApiRequest2.RequestCallback
{
	final NewShopCollectFragment fragment;
	final ShopCollectCancelRequest model;
	final int position;

	NewShopCollectCallback(NewShopCollectFragment fragment, ShopCollectCancelRequest model, int position)
	{
		this.fragment = fragment;
		this.model = model;
		this.position = position;
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final void callBack()
	{
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13097, new Class[0], Void.TYPE).isSupported)
			return;
		// A missing or finishing activity means the reply is dropped, because the toasts below
		// need that activity.
		if ((this.fragment.getActivity() == null) || (this.fragment.getActivity().isFinishing()))
			return;
		if (this.model.checkResponse())
		{
			// The tracking string joins shopType and orderType, for example
			// "shop_type=1#order_type=2".
			String params = "shop_type=" + this.fragment.shopType + "#order_type=" + this.fragment.orderType;
			this.fragment.tracker.setTrackParams(params);
			ToastManager.getInstance(this.fragment.getActivity()).show(this.model.getErrorMsg());
			// Without a shopList there is nothing to trim or reload, so only the toast appears.
			if (this.fragment.shopList != null)
			{
				NewShopCollectFragment.access$13400(this.fragment);
				// drop the page holding the removed shop and every page after it
				int j = this.position / this.fragment.pageSize * this.fragment.pageSize;
				// pageSize must be nonzero. For example, pageSize 10 and position 23 give j = 20
				// and pageIndex 2, then 3 after the increment; rows 20 onward are removed and
				// loaded again.
				this.fragment.pageIndex = (this.position / this.fragment.pageSize);
				NewShopCollectFragment collectFragment = this.fragment;
				collectFragment.pageIndex = (1 + collectFragment.pageIndex);
				// The rows are copied into a separate list first, so shopList is not shortened
				// while the loop is still indexing it.
				List list = new ArrayList();
				for (int k = j; k < this.fragment.shopList.size(); k ++)
					list.add(this.fragment.shopList.get(k));
				this.fragment.shopList.removeAll(list);
				// 8 is View.GONE; the footer stays hidden while the trimmed list reloads.
				this.fragment.footerView.setVisibility(8);
				this.fragment.adapter.notifyDataSetChanged();
                NewShopCollectFragment.access$14200(this.fragment);
				this.fragment.loadShops(this.fragment.filterIndex, this.fragment.sortIndex, false);
			}
		}
		else
			ToastManager.getInstance(this.fragment.getActivity()).show(this.model.getErrorMsg());
	}
}
