/*
 * Supplies view-holder binding for the product list: every item gets type 0, type 0 maps to
 * LiveProductVH, and each item is cast to DDLiveProductEntity before the base class binds it. Any
 * other type falls back to the base class's mapping.
 */
package com.dangdang.live.dialog;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.live.viewholder.LiveProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 直播间商品页面数据绑定处理
 *
 */
public final class ProductBindingAdapter extends DefaultVHCallback {

	
	
	public static ChangeQuickRedirect patchRedirect;
	final DDLiveCAndPDialogFragment fragment;

	ProductBindingAdapter(DDLiveCAndPDialogFragment f) {
		fragment = f;
	}

	/**
	 * 商品VH
	 * @see com.dangdang.business.vh.common.base.DefaultVHCallback#bindVHClass(int)
	 */
	@Override
	public final Class<?> bindVHClass(int itemType) {
		PatchProxyResult result = PatchProxy
				.proxy(new Object[] { itemType }, this, patchRedirect, false, 35197, new Class[] { Integer.TYPE }, Class.class);
		// When a hot patch is present, it supplies the class and the mapping below is skipped.
		if (result.isSupported) {
			return (Class) result.result;
		}

		if (itemType == 0) {
			return LiveProductVH.class;
		} else {
			return super.bindVHClass(itemType);
		}

	}

	/**
	 * 商品的ItemType为0
	 * @see com.dangdang.business.vh.common.base.DefaultVHCallback#getItemType(int,
	 *      java.lang.Object)
	 */
	@Override
	public final int getItemType(int position, Object o) {
		// There is no hot-patch check here, so every position and item gets type 0, and
		// bindVHClass maps them to LiveProductVH unless it is patched.
		return 0;
	}
	
	@Override
	public final Object bindModel(int position, Object item) {
		// The cast comes before the patch check, so an item that is not a DDLiveProductEntity
		// throws ClassCastException even when a patch would handle the call.
		DDLiveProductEntity entity = (DDLiveProductEntity) item;
		PatchProxyResult result = PatchProxy
				.proxy(new Object[] {position, entity}, this, patchRedirect, false, 35198, new Class[] { int.class, DDLiveProductEntity.class }, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		return super.bindModel(position, entity);
	}
}
