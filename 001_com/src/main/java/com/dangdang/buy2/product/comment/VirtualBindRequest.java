/*
 * Fetches the virtual products bound to a product with the action get_product_virtual_bind. It
 * collects them as BaseProductInfo items holding the id, image, name and num. The list is created
 * in the constructor, so getVirtualProducts never returns null, and hanler appends to it.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 处理商品信息请求
 */
public final class VirtualBindRequest extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private List<BaseProductInfo> virtualProducts;
	private String productId;

	/**
	 * @param productId
	 */
	public VirtualBindRequest(Context context, String productId)
	{
		super(context);
		this.productId = productId;
		virtualProducts = new ArrayList<>();
	}

	@Override
	public final void request(Map<String, String> map)
	{
		if (PatchProxy.proxy(new Object[]{map},this,changeQuickRedirect,false,17952,new Class[]{Map.class},Void.TYPE).isSupported)
			return;
		// Uses the action-key style of parameters instead of the c/a pair that the comment
		// requests use.
		map.put("action", "get_product_virtual_bind");
		map.put("product_id", productId);
		map.put("img_size", "h");
		super.request(map);
	}

	@Override
	public final void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[]{json},this,changeQuickRedirect,false,17953,new Class[]{JSONObject.class},Void.TYPE).isSupported)
			return;
		super.hanler(json);
		JSONArray products = json.optJSONArray("products");
		// A missing or JSON-null products array leaves the list unchanged.
		if (products != null && !JSONObject.NULL.equals(products))
		{
			int length = products.length();
			for (int i = 0; i < length; i++)
			{
				JSONObject json1 = products.optJSONObject(i);
				BaseProductInfo baseProductInfo = new BaseProductInfo();
				baseProductInfo.id = json1.optString("product_id");
				baseProductInfo.image_url = json1.optString("image_url");
				// The name comes from product_name here, not from name as in the recommendation
				// replies.
				baseProductInfo.name = json1.optString("product_name");
				// optInt gives 0 when num is absent.
				baseProductInfo.num = json1.optInt("num");
				virtualProducts.add(baseProductInfo);
			}
		}
	}

	public final List<BaseProductInfo> getVirtualProducts()
	{
		return virtualProducts;
	}

}
