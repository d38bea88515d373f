/*
 * Tells a multi-type list adapter which layout each coupon row uses: getItemViewType turns an
 * item's string viewType into an int, and getLayoutId maps that int to a layout resource, with
 * types 2 and 3 sharing one layout.
 */
package com.dangdang.buy2.coupon.view.adapter.itemtype;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.ActivityItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

/**
 * 优惠券列表的多类型布局
 */
public final class CouponAdapterCallback implements IMulItemViewType<ActivityItem> {

	public static ChangeQuickRedirect patchRedirect;

	@Override
	public int getLayoutId(int viewType) {
		if (viewType == 4) {
			return R.layout.coupon_banner_iitem_layout;
		}
		if (viewType == 1) {
			return R.layout.fragment_new_coupon_center_one_layout_;
		}
		if (viewType == 2) {
			return R.layout.fragment_new_coupon_center_box_layout_;
		}
		if (viewType == 3) {
			return R.layout.fragment_new_coupon_center_box_layout_;
		}
		return 0;
	}
	
	@Override
	public int getItemViewType(int position, ActivityItem t) {
		Object[] objArr = {new Integer(position), t};
		// If the patch proxy supports this call, its Integer result is returned and the string
		// checks below are skipped.
		PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, patchRedirect, false, 10198, new Class[]{Integer.TYPE, ActivityItem.class}, Integer.TYPE);
		if(proxyResult.isSupported){
			return ((Integer)proxyResult.result).intValue();
		}
//		各种类型都通过返回不同的index来得知显示哪个模版
		if (t.viewType.equals("4")) {
			return 4;
		}
		if (t.viewType.equals("1")) {
			return 1;
		}
		if (t.viewType.equals("2")) {
			return 2;
		}
		if (t.viewType.equals("3")) {
			return 3;
		}
		// Any other viewType, such as "5", yields 0, which getLayoutId maps to layout 0.
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		// 需要显示的模板数(目前为3种)
		return 3;
	}
	
}
