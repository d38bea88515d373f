/*
 * Registers interest in an out-of-stock product by sending the product, the shop, a count and
 * optionally a mobile number under the action out_of_stock_registration. setMobile has to be
 * called before request for the number to be included.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 缺货登记
 */
public final class OutOfStockRegistrationRequest extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String productId;
	private String mobile;
	private String shopId;

	/**
	 * Sent as count; it stays 1 because nothing shown assigns a different value.
	 */
	private int count = 1;

	/**
	 * @param mContext
	 * @param productId
	 * @param shopId
	 */
	public OutOfStockRegistrationRequest(Context mContext, String productId, String shopId)
	{
		super(mContext);
		this.productId = productId;
		this.shopId = shopId;
		this.count = count;
	}

	/**
	 * @param mobile
	 *            the mobile to set
	 */
	public final void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	@Override
	public final void request(Map<String, String> map)
	{
		if (PatchProxy.proxy(new Object[]{map},this,changeQuickRedirect,false,17956,new Class[]{Map.class},Void.TYPE).isSupported)
			return;
		map.put("action", "out_of_stock_registration");
		map.put("product_id", productId);
		map.put("count", String.valueOf(count));
		map.put("shop_id", shopId);
		// TextUtils.isEmpty is true for both null and "", so in either case the mobile key is left
		// out entirely rather than sent blank.
		if (!TextUtils.isEmpty(mobile))
		{
			map.put("mobile", mobile);
		}
		super.request(map);
	}

}
