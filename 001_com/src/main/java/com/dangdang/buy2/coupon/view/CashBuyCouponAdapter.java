/*
 * Supplies a DefaultVHCallback with per-row choices for a coupon list. Each row model is a
 * CouponRecord whose index field is used as the row's view type, and bindVHClass maps that type to
 * a view holder class. Type 1 gets CashBuyCouponVH, type 2 gets CashBuyCouponRemarkHV, and any
 * other type goes to the base class. Every method first hands its arguments to PatchProxy; when a
 * patch in patchRedirect reports isSupported, its result is returned and the body below is
 * skipped.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.coupon.model.CouponRecord;
import com.dangdang.buy2.coupon.view.viewholder.CashBuyCouponRemarkHV;
import com.dangdang.buy2.coupon.view.viewholder.CashBuyCouponVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 现金购券列表适配器
 */
public final class CashBuyCouponAdapter extends DefaultVHCallback {
	/**
	 * Patch hook read by every PatchProxy.proxy call in this class; while it holds no patch, the
	 * normal bodies run.
	 */
	public static ChangeQuickRedirect patchRedirect;

	final CashBuyCouponActivity activity;

	CashBuyCouponAdapter(CashBuyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object bindModel(int index, Object options) {
		// The cast throws ClassCastException if a row model is not a CouponRecord.
		CouponRecord data = (CouponRecord) options;
		Object[] objArr = {Integer.valueOf(index), data};
		Class<?>[] clsArr = {Integer.TYPE, CouponRecord.class};
		PatchProxyResult result = PatchProxy.proxy(objArr, this, patchRedirect, false, 10022, clsArr,
				Object.class);
		if (result.isSupported) {
			return result.result;
		}
		return super.bindModel(index, data);
	}

	@Override
	public final int getItemType(int index, Object options) {
		CouponRecord data = (CouponRecord) options;
		Object[] objArr = {Integer.valueOf(index), data};
		Class<?>[] clsArr = {Integer.TYPE, CouponRecord.class};
		PatchProxyResult result = PatchProxy.proxy(objArr, this, patchRedirect, false, 10020, clsArr,
				Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		// The record's own index field becomes the view type. For example, a record with index 2
		// is drawn by CashBuyCouponRemarkHV through bindVHClass.
		return data.index;
	}

	@Override
	public final Class<?> bindVHClass(int type) {
		Object[] objArr = {Integer.valueOf(type)};
		Class<?>[] clsArr = {Integer.TYPE};
		PatchProxyResult result = PatchProxy.proxy(objArr, this, patchRedirect, false, 10021, clsArr,
				Class.class);
		if (result.isSupported) {
			return (Class<?>) result.result;
		}
		switch (type) {
			case 1:
				return CashBuyCouponVH.class;
			case 2:
				return CashBuyCouponRemarkHV.class;
			default:
				return super.bindVHClass(type);
		}
	}
}
