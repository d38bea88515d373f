/*
 * Loads the details of promotions and copies the first entry of the reply into promotionTips: its
 * dates, name, rule steps, banner and cart products. request sends the ids, and hanler then parses
 * in place, so callers read isCartDisplay and promotionTips from this object once the reply is
 * handled. stepInfoMap is a scratch table that lets the steps be read by their numeric keys
 * instead of in the keys' iteration order.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.CartProduct;
import com.dangdang.model.PromotionRuleStepInfo;
import com.dangdang.model.PromotionTips;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PromotionDetailRequest extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String promotionIds;
	/**
	 * Holds the step objects by key from the parsed step_info.
	 */
	private HashMap<String, JSONObject> stepInfoMap;
	public int isCartDisplay;
	/**
	 * Created in the constructor; hanler fills it in place rather than replacing it.
	 */
	public PromotionTips promotionTips;

	public PromotionDetailRequest(Context mContext, String promotionIds)
	{
		super(mContext);
		stepInfoMap = new HashMap();
		isCartDisplay = 0;
		promotionTips = new PromotionTips();
		this.mContext = mContext;
		this.promotionIds = promotionIds;
	}
	
	@Override
	public final void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[]
		{
			params
		}, this, changeQuickRedirect, false, 32817, new Class[]
		{
			Map.class
		}, Void.TYPE).isSupported)
		{
			return;
		}
		else
		{
			params.put("action", "get_promotion_detail");
			params.put("promotion_ids", promotionIds);
			super.request(params);
			return;
		}
	}

	@Override
	public final void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[]
		{
			json
		}, this, changeQuickRedirect, false, 32818, new Class[]
		{
			JSONObject.class
		}, Void.TYPE).isSupported)
		{
			return;
		}
		else
		{
			super.hanler(json);
			// A non-zero errorCode stops parsing before any field is set; a missing errorCode
			// reads as 0, and parsing goes on.
			if (json.optInt("errorCode") != 0)
			{
				return;
			}
			else
			{
				isCartDisplay = json.optInt("is_cart_display");
				JSONArray dtoArray = json.optJSONArray("data");
				// Only the first element of data is used; an empty or missing array leaves
				// promotionTips at its defaults.
				if (dtoArray == null || dtoArray.length() <= 0)
				{
					return;
				}
				else
				{
					JSONObject dtoObj = dtoArray.optJSONObject(0);
					promotionTips.activityStartDate = dtoObj.optLong("activity_start_date");
					promotionTips.systemDate = dtoObj.optLong("system_date");
					// localDate takes the device clock at parse time and is kept beside the
					// server's system_date.
					promotionTips.localDate = System.currentTimeMillis();
					promotionTips.promotion_id = dtoObj.optInt("promotion_id");
					promotionTips.promotion_type = dtoObj.optInt("promotion_type");
					promotionTips.promotion_name = dtoObj.optString("promotion_name");
					promotionTips.word = dtoObj.optString("word");
					promotionTips.activity_date = dtoObj.optString("activity_date");
					promotionTips.is_expired = dtoObj.optInt("is_expired");
					JSONObject ruleObject = dtoObj.optJSONObject("promotion_rule");
					if (ruleObject != null)
					{
						promotionTips.promotionRule.auto_roll = ruleObject.optBoolean("auto_roll");
						promotionTips.promotionRule.max_roll_times = ruleObject.optInt("max_roll_times");
						JSONObject stepInfoObj = ruleObject.optJSONObject("step_info");
						if (stepInfoObj != null)
						{
							Iterator stepKeys = stepInfoObj.keys();
							do
							{
								if (!stepKeys.hasNext())
									break;
								 
								// Keys are copied into the map as strings so that the loop below
								// can fetch them by number.
								String key = (new StringBuilder()).append("").append(stepKeys.next()).toString();
								stepInfoMap.put(key, stepInfoObj.optJSONObject(key));
							} while (true);
							// Steps are keyed "1".."n"; read them in that order
							int stepSize = stepInfoMap.size();
							// With keys "3", "1" and "2" in any iteration order, the size is 3 and
							// i runs 1, 2, 3, so the steps are added in numeric order; a number
							// with no key is skipped by the null check.
							for (int i = 1; i < stepSize + 1; i++)
							{
								JSONObject infoObj = stepInfoMap.get(String.valueOf(i));
								if (infoObj != null)
								{
									PromotionRuleStepInfo stepInfo = new PromotionRuleStepInfo();
									stepInfo.step = infoObj.optInt("step");
									// Each promotion_type value reads its own set of fields; a
									// type not matched below leaves only step set.
									if (promotionTips.promotion_type == 20)
									{
										stepInfo.money = infoObj.optDouble("money");
										stepInfo.reduce_price = infoObj.optDouble("reduce_price");
									}
									if (promotionTips.promotion_type == 23)
									{
										stepInfo.money = infoObj.optDouble("money");
										stepInfo.discount = infoObj.optDouble("discount");
									}
									if (promotionTips.promotion_type == 207)
									{
										stepInfo.num = infoObj.optInt("num");
										stepInfo.discount = infoObj.optDouble("discount");
									}
									if (promotionTips.promotion_type == 205)
										stepInfo.num = infoObj.optInt("num");
									if (promotionTips.promotion_type == 206)
									{
										stepInfo.num = infoObj.optInt("num");
										stepInfo.money = infoObj.optDouble("money");
									}
									if (promotionTips.promotion_type == 201)
									{
										stepInfo.money = infoObj.optDouble("money");
									}
									// Steps are appended to the list already on promotionRule,
									// after any added earlier.
									promotionTips.promotionRule.step_info.add(stepInfo);
								}
							}
						}
					}
					// Banner and cart_info are each optional; when absent, their fields keep the
					// values PromotionTips starts with.
					JSONObject bannerObj = dtoObj.optJSONObject("banner");
					if (bannerObj != null)
					{
						promotionTips.banner_image = bannerObj.optString("image");
						promotionTips.banner_link = bannerObj.optString("link");
						promotionTips.banner_description = bannerObj.optString("description");
					}
					JSONObject cartInfoObj = dtoObj.optJSONObject("cart_info");
					if (cartInfoObj != null)
					{
						// collection_price stays a string as sent; products that are not JSON
						// objects are skipped.
						promotionTips.collection_price = cartInfoObj.optString("collection_price");
						promotionTips.cart_total_count = cartInfoObj.optInt("cart_total_count");
						JSONArray cartProductArray = cartInfoObj.optJSONArray("cart_product_list");
						if (cartProductArray != null && cartProductArray.length() > 0)
						{
							int cartProductLen = cartProductArray.length();
							for (int j = 0; j < cartProductLen; j++)
							{
								JSONObject productObj = cartProductArray.optJSONObject(j);
								if (productObj != null)
								{
									CartProduct product = new CartProduct();
									product.product_id = productObj.optLong("product_id");
									product.product_count = productObj.optInt("product_count");
									product.low_price = productObj.optDouble("low_price");
									promotionTips.cart_product_list.add(product);
								}
							}
						}
					}
					return;
				}
			}
		}
	}
}
