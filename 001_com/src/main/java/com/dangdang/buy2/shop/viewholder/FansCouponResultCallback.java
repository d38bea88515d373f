package com.dangdang.buy2.shop.viewholder;

import com.dangdang.buy2.shop.model.floor.FansCouponData;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.request.CouponStatusRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies a coupon-status response to the fans coupon list, then refreshes the holder's adapter if
 * it still shows this floor's tab.
 */
public final class FansCouponResultCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final CouponStatusRequest request;
	final FloorItem tab;
	final FansCouponData couponData;
	final FansCouponVH holder;

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23659,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// A null response returns before the coupons are marked as requested, so the next bind
		// asks again.
		JSONObject object = this.request.getResponse();
		if (object != null) {

			try {
				// Marked before errorCode is checked, so a response with a nonzero errorCode still
				// keeps the next bind from asking again.
				holder.couponRequested = true;
				if (object.optInt("errorCode") != 0)
					return;

				JSONObject object1 = object.optJSONObject("data");
				if (object1 != null) {
					ArrayList arraylist = new ArrayList();
					// Only the key count is compared below; key names are not matched against
					// serial numbers.
					Iterator iterator = object1.keys();
					do {
						if (!iterator.hasNext())
							break;
						String s = (String) iterator.next();
						arraylist.add(s);
					} while (true);
					// Statuses are applied only when the response covers every coupon
					if (arraylist.size() == couponData.data.coupons.size()) {
						int i = 0;
						do {
							if (i >= couponData.data.coupons.size())
								break;
							// Each coupon is looked up by its activitySerialNumber. An empty array
							// leaves couponStatus as it was, but viewType is still set.
							JSONArray jsonarray = object1.optJSONArray(couponData.data.coupons
									.get(i).activitySerialNumber);
							if (jsonarray != null && jsonarray.length() > 0) {
								JSONObject status = jsonarray.getJSONObject(0)
										.optJSONObject("status");
								if (status != null) {
									int j = status.optInt("valid");
									couponData.data.coupons.get(i).couponStatus = j;
								}
							}
							(couponData.data.coupons.get(i)).viewType = couponData.name;
							i++;

						} while (true);
						String tabName = (String) holder.recyclerView.getTag();

						// Refresh only if the holder still shows this floor's tab
						if (tab.name != null && tab.name.equals(tabName)) {
							holder.adapter.clearData();
							holder.adapter.addData(couponData.data.coupons);
							holder.adapter.notifyDataSetChanged();
						}

					}

				}
			}

			catch (JSONException exception) {
				// A JSON error keeps any statuses already applied and skips the adapter refresh.
				exception.printStackTrace();
			}
		}
	}

	FansCouponResultCallback(FansCouponVH fansCouponVH,
			CouponStatusRequest couponStatusRequest, FansCouponData fansCouponData, FloorItem floorItem) {
		super();
		holder = fansCouponVH;
		request = couponStatusRequest;
		couponData = fansCouponData;
		tab = floorItem;
	}
}
