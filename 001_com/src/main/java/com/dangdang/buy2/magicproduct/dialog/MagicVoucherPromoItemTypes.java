/*
 * Supplies the promo dialog's multi-type list with view types and layouts. The view type of each
 * item is the code of that item cast to PageState. The type count is the size of
 * fragment.layoutIdMap, and each layout id is read from that map.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.model.PageState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class MagicVoucherPromoItemTypes implements IMulItemViewType {

	public static ChangeQuickRedirect changeQuickRedirect;

	final MagicVoucherPromoDialogFragment fragment;

	MagicVoucherPromoItemTypes(MagicVoucherPromoDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final int getItemViewType(int position, Object state) {
		// Every item in the list has to be a PageState; this method has no Robust hook.
		return ((PageState) state).code;
	}

	@Override
	public final int getViewTypeCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15384,
				new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		} else {
			// One view type per entry in layoutIdMap.
			return fragment.layoutIdMap.size();
		}
	}

	@Override
	public final int getLayoutId(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { position }, this, changeQuickRedirect, false,
				15385, new Class[] { Integer.TYPE }, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		} else {
			// The incoming int is used as the key here, so every value it can take needs an entry
			// in layoutIdMap.
			return fragment.layoutIdMap.get(position);
		}
	}
}
