/*
 * Shared base for recommendation calls: subclasses give only getAction and getSource, and this
 * class sends the recommend request with the product, category, AB and image-size parameters.
 * hanler stores request_id, page_trace and the banner, then fills two fresh lists from reco_list
 * and ad_list through parse, which builds a BaseProductInfo with tags for each item. enableAb must
 * be called before request, and setColorSelectEnabled before the reply is handled, for either to
 * take effect. The getters return empty lists until a reply is handled.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ProductTag;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐商品
 */
public abstract class RecommendRequest extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/** banner url */
	private String bannerUrl;
	/** banner link */
	private String bannerLink;
	private String productId;
	private String categoryId;

	/**
	 * Sent as isAb "1" or "0"; enableAb only turns it on, and nothing shown turns it off.
	 */
	private boolean abEnabled;
	/**
	 * When true, hanler asks parse to copy colorInfo into each recommended product; ad products
	 * never get it.
	 */
	private boolean colorSelectEnabled;

	public final String getBannerUrl()
	{
		return bannerUrl;
	}

	public final String getBannerLink()
	{
		return bannerLink;
	}

	public final void enableAb()
	{
		abEnabled = true;
	}

	public final void setColorSelectEnabled(boolean enabled)
	{
		this.colorSelectEnabled = enabled;
	}

	public abstract String getAction();

	public abstract String getSource();

	/**
	 * Null until hanler runs; it then holds the response's request_id, or "" when absent, and is
	 * copied onto every parsed product.
	 */
	private String requestId;
	/** The response's page_trace, empty when it has none. */
	private String pageTrace = "";

	public final String getPageTrace()
	{
		return pageTrace;
	}

	public final String getRequestId()
	{
		return requestId;
	}

	public RecommendRequest(Context context, String productId, String categoryId)
	{
		super(context);
		this.productId = productId;
		this.categoryId = categoryId;
	}

	/** 推荐商品列表 */
	private ArrayList<BaseProductInfo> recommendedProducts;

	/** 广告商品列表 */
	private ArrayList<BaseProductInfo> adProducts;

	public final ArrayList<BaseProductInfo> getRecommendedProducts()
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17957, new Class[0], ArrayList.class);
		if (result.isSupported)
			return ((ArrayList<BaseProductInfo>) result.result);
		// Before any reply is handled the field is null, so a new empty list is returned on each
		// call and items added to it are not kept.
		if (recommendedProducts == null)
		{
			return new ArrayList<>();
		}
		else
		{
			return recommendedProducts;
		}
	}

	public final ArrayList<BaseProductInfo> getAdProducts()
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17958, new Class[0], ArrayList.class);
		if (result.isSupported)
			return ((ArrayList<BaseProductInfo>) result.result);
		if (adProducts == null)
		{
			return new ArrayList<>();
		}
		else
		{
			return adProducts;
		}
	}

	@Override
	public void request(Map<String, String> map)
	{
		if (PatchProxy.proxy(new Object[]{map},this,changeQuickRedirect,false,17959,new Class[]{Map.class},Void.TYPE).isSupported)
			return;
		// The base parameters go in first; then come the recommend keys, with a and source taken
		// from the subclass.
		super.request(map);
		map.put("c", "recommend");
		map.put("productId", productId);
		map.put("categoryId", categoryId);
		map.put("img_size", "h");
		map.put("isAb", abEnabled ? "1" : "0");
		map.put("source", getSource());
		map.put("a", getAction());
	}

	@Override
	public void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[]{json},this,changeQuickRedirect,false,17960,new Class[]{JSONObject.class},Void.TYPE).isSupported)
			return;
		super.hanler(json);
		requestId = json.optString("request_id", "");
		pageTrace = json.optString("page_trace", "");
		JSONObject banner = json.optJSONObject("banner");
		if (banner != null && !JSONObject.NULL.equals(banner))
		{
			bannerUrl = banner.optString("url", "");
			bannerLink = banner.optString("link", "");
		}
		// Both lists are replaced on each reply, so the items from one response never mix with
		// those from an earlier one.
		recommendedProducts = new ArrayList<>();
		adProducts = new ArrayList<>();
		parse(json, "reco_list", recommendedProducts, "", requestId, colorSelectEnabled);
		// Ad items are labelled with the promotion text passed here, while recommended items get
		// an empty label; ads use the overload without colour parsing.
		parse(json, "ad_list", adProducts, "推广商品",requestId);
	}

	/**
	 * Public entry point for other callers; it always parses without colorInfo.
	 */
	public static void parse(JSONObject json, String key, List<BaseProductInfo> list, String logger_for_product,String requestId)
	{
		if (PatchProxy.proxy(new Object[]{json, key, list, logger_for_product,requestId},null,changeQuickRedirect,true,17961,new Class[]{JSONObject.class, String.class, List.class, String.class,String.class},Void.TYPE).isSupported)
			return;
		parse(json, key, list, logger_for_product, requestId,false);
	}

	private static void parse(JSONObject json, String key, List<BaseProductInfo> list, String logger_for_product,String requestId, boolean isParseColor)
	{
		if (PatchProxy.proxy(new Object[]{json, key, list, logger_for_product,requestId, isParseColor ? (byte)1 : (byte)0},null,changeQuickRedirect,true,17962,new Class[]{JSONObject.class, String.class, List.class, String.class,String.class, boolean.class},Void.TYPE).isSupported)
			return;
		JSONArray array = json.optJSONArray(key);
		// NULL.equals also covers a Java null, so a missing or empty array leaves the list
		// untouched.
		if (!JSONObject.NULL.equals(array) && array.length() != 0)
		{
			int length = array.length();
			for (int i = 0; i < length; i++)
			{
				// Any exception while building an item skips just that item; the items before and
				// after it are still added.
				try {
					JSONObject o = array.optJSONObject(i);
					if (JSONObject.NULL.equals(o) || o == null) continue;
					BaseProductInfo data = new BaseProductInfo();
					data.id = o.optString("product_id");
					data.name = o.optString("name");
					data.image_url = o.optString("image_url");
					data.setPrice(o.optString("price"));
					data.adv_id = o.optString("ad_id");
					data.adv_url = o.optString("callback_url");
					data.is_phone_price = o.optInt("is_mb_exclusive",0)==1;
					data.label_promotion = o.optString("promo_flag");
					// An absent shop_id takes the default given here rather than 0.
					data.shop_id = o.optInt("shop_id", 9999999);
					data.authorname = o.optString("author_name","");
					// review_count is read twice: as an int into total_review_count and as the raw
					// string into review_count.
					data.total_review_count = o.optInt("review_count");
					data.ebookPrice = o.optString("ebook_price");
					data.subtitle = o.optString("subtitle", "");
					data.review_count = o.optString("review_count");
					data.logger_for_product = logger_for_product;
					// The position is the index in the JSON array and counts skipped entries, so
					// if item 1 is null the others get 0 and 2.
					data.itemPosition = i;
					data.atmosphere_image_big = o.optString("atmosphere_image_180x180");
					data.atmosphere_image_small = o.optString("atmosphere_image_56x56");
					if (isParseColor)
					{
						data.colorSelect = o.optString("colorInfo");
					}
					data.requestId = requestId;
					parseTags(data, o);
					list.add(data);
				} catch (Throwable e) {
				}
			}
		}
	}

	private static void parseTags(BaseProductInfo data, JSONObject o)
	{
		if (PatchProxy.proxy(new Object[]{data, o},null,changeQuickRedirect,true,17963,new Class[]{BaseProductInfo.class, JSONObject.class},Void.TYPE).isSupported)
			return;
		if (JSONObject.NULL.equals(o)) return;
		JSONArray array = o.optJSONArray("productTags");
		// productTags is set only when the array exists; otherwise the field is left as
		// BaseProductInfo created it.
		if (array != null && !JSONObject.NULL.equals(array))
		{
			data.productTags = new ArrayList<>();
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.optJSONObject(i);
				if (JSONObject.NULL.equals(json)) continue;
				ProductTag tag = new ProductTag();
				tag.name = json.optString("name");
				tag.type = json.optInt("type");
				data.productTags.add(tag);
			}
		}
	}
}
