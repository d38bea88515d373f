/*
 * Queries one page of lading codes and parses the total, the available balance, the code entries
 * and a list of recommended products. pageIndex starts at 1. nextPage() and resetPage() move it,
 * and request() sends it as page_index. hanler() replaces deliveryCodes only when the reply's list
 * is non-empty, and on page 1 attaches the recommended products to the first code.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BookDeliveryCodeEntity;
import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询提货码列表
 */
public class DeliveryCodeListRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	public int total;//总数量
	public String availableBalance;//可用金额
	public List<GiftCardEntity.ProductInfo> recommendProducts =new ArrayList<>();
	public List<BookDeliveryCodeEntity> deliveryCodes= new ArrayList<>();//代金券列表
	/**
	 * One-based; only nextPage() and resetPage() change it.
	 */
	private int pageIndex =1;

    public DeliveryCodeListRequest(final Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32263, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		data.put("a", "query");
		data.put("c", "lading-code");
		// The page number is sent as its decimal string, e.g. "2".
		data.put("page_index", pageIndex + "");
        super.request(data);
    }

	/**
	 * 往后翻页
	 * <p></p>
	 */
	public void nextPage()
	{
		pageIndex += 1;
	}
	/**
	 * 重置为第一页
	 * <p></p>
	 */
	public void resetPage()
	{
		pageIndex = 1;
	}
    @Override
    public void hanler(JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32264, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsonObject);
		if (jsonObject==null)
		{
			return;
		}
		try {
			JSONObject resultJson = jsonObject.optJSONObject("result");
			if(resultJson==null)
			{
				return ;
			}
			this.total = resultJson.optInt("total",0);
			// Falls back to "0.00" when totalAvailableBalance is absent.
			this.availableBalance = resultJson.optString("totalAvailableBalance","0.00");

			JSONArray list = resultJson.optJSONArray("list");
			// A missing or empty list keeps the previous deliveryCodes, so an empty later page
			// does not wipe the rows already shown.
			if(list!=null&&list.length()>0)
			{
				if(deliveryCodes==null)
				{
					return;
				}
				deliveryCodes.clear();
				for (int i=0;i<list.length();i++)
				{
					JSONObject obj = list.optJSONObject(i);
					if(obj!=null)
					{
						BookDeliveryCodeEntity codeEntity=new BookDeliveryCodeEntity();
						codeEntity.moneyId = obj.optString("moneyId","");
						codeEntity.custId = obj.optInt("custId",0);
						codeEntity.faceValue = obj.optInt("faceValue",0);
						// Formats to two decimals with the default locale, e.g. "12.5" becomes
						// "12.50". A non-numeric value throws, and the catch below then empties
						// the list.
						codeEntity.remainValue = String.format("%.2f",Double.valueOf(obj.optString("remainValue","0")));
						codeEntity.startDate = obj.optString("startDate","");
						codeEntity.endDate = obj.optString("endDate","");
						codeEntity.status = obj.optString("status","");
						codeEntity.activeDate = obj.optString("activeDate","");
						codeEntity.serialnum=obj.optLong("serialnum",0);
						codeEntity.applyid=obj.optLong("applyid",0);
						codeEntity.scopeType=obj.optInt("scopeType",0);
						codeEntity.moneyDesc = obj.optString("moneyDesc","");
						codeEntity.scopeTypeDesc= obj.optString("scopeTypeDesc","");
						codeEntity.buySourceDesc= obj.optString("buySourceDesc","");
						codeEntity.typeName= obj.optString("typeName","");
						codeEntity.buySource= obj.optInt("buySource",0);

						deliveryCodes.add(codeEntity);
					}
				}
			}
			JSONArray recommentProductsJson = resultJson.optJSONArray("reco_list");
			// Recommended products are parsed on every page but attached only on page 1.
			parseRecommendProductInfo(recommentProductsJson);
			if (pageIndex == 1&& deliveryCodes!=null&&!deliveryCodes.isEmpty()) {
				// The first code holds the same list instance that parseRecommendProductInfo
				// clears and refills on the next reply.
				deliveryCodes.get(0).productInfos = recommendProducts;
			}
		} catch (Exception e) {
			// Any exception empties deliveryCodes, including rows just added from this reply.
			// total and availableBalance may already hold the new values.
			deliveryCodes.clear();
		}

    }
	private void parseRecommendProductInfo(JSONArray productInfos) {
		if (PatchProxy.proxy(new Object[]{productInfos}, this, changeQuickRedirect, false, 32265, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
			return;
		}
		// Cleared first, so a reply without reco_list leaves the list empty and not stale.
		recommendProducts.clear();
		if (isNullJSONArray(productInfos)) {
			return;
		}
		for (int i = 0; i < productInfos.length(); i++) {
			JSONObject productInfoJson = productInfos.optJSONObject(i);
			// Entries the inherited isNullJSONObject check flags are skipped. The others become
			// ProductInfo items in reply order.
			if (isNullJSONObject(productInfoJson)) {
				continue;
			}
			GiftCardEntity.ProductInfo productInfo = new GiftCardEntity.ProductInfo();
			productInfo.pid = productInfoJson.optString("product_id");
			productInfo.name = productInfoJson.optString("product_name");
			productInfo.price= productInfoJson.optString("dangdang_price");
			productInfo.url= productInfoJson.optString("img_url");
			productInfo.linkUrl= productInfoJson.optString("link_url");
			recommendProducts.add(productInfo);
		}
	}
}
