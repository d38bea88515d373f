/*
 * Requests one page of CMS components and turns them into NewPromotion items. hanler parses every
 * component of the ret array through parseValues, parseConf and parseProductList, then fills
 * promotionList in one of two ways chosen by mode. Mode 1 splits only the last component into one
 * item per value or per row. Mode 0 takes the product tab at index tagName of the last component
 * with id "341" and cuts it into rows through splitList. getPromotions returns that list.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.NewPromotion;
import com.dangdang.model.PromotionProduct;
import com.dangdang.model.PromotionValue;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PromotionListRequest2 extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String pageId;
	private String pageNo;
	private int tagName;
	private List<NewPromotion> promotionList = new ArrayList<NewPromotion>();
	/**
	 * Set to 0 by the four-argument constructor and to 1 by the one that takes the extra byte; the
	 * byte's value is not read.
	 */
	private int mode;

	public PromotionListRequest2(Context mContext, String pageId, String pageNo, int tagName)
	{
		super(mContext);
		mode = 0;
		this.mContext = mContext;
		this.pageId = pageId;
		this.pageNo = pageNo;
		this.tagName = tagName;
	}

	public PromotionListRequest2(Context mContext, String pageId, String pageNo, int tagName, byte flag)
	{
		super(mContext);
		mode = 0;
		this.mContext = mContext;
		this.pageId = pageId;
		this.pageNo = pageNo;
		this.tagName = tagName;
		mode = 1;
	}

	@Override
	public final void request(Map<String, String> map)
	{
		if (PatchProxy.proxy(new Object[] {
			map
		}, this, changeQuickRedirect, false, 32809, new Class[] {
			Map.class
		}, Void.TYPE).isSupported)
		{
			return;
		} else
		{
			map.put("action", "list_cms");
			map.put("pageid", pageId);
			// tagName goes out as a decimal string and, in mode 0, is also reused as the tab index
			// when parsing.
			map.put("tag_name", String.valueOf(tagName));
			map.put("page_no", pageNo);
			map.put("img_size", "h");
			super.request(map);
			return;
		}
	}

	@Override
	public final void hanler(JSONObject object)
	{
		if (PatchProxy.proxy(new Object[] {
			object
		}, this, changeQuickRedirect, false, 32810, new Class[] {
			JSONObject.class
		}, Void.TYPE).isSupported)
		{
			return;
		}
		super.hanler(object);
		JSONArray array = object.optJSONArray("ret");
		// JSONObject.NULL.equals returns true for a null reference, so a missing or non-array ret
		// ends parsing with promotionList unchanged.
		if (JSONObject.NULL.equals(array))
		{
			return;
		}
		int length = array.length();
		// Holds the last component whose id is "341"; it stays null if there is none, and mode 0
		// then adds nothing.
		NewPromotion promotion = null;
		for (int i = 0; i < length; i++)
		{
			JSONObject componentIdObject = array.optJSONObject(i);
			if (!JSONObject.NULL.equals(componentIdObject))
			{
				String componentId = componentIdObject.optString("component_id");
				NewPromotion promotion1 = new NewPromotion();
				promotion1.componentId = componentId;
				promotion1.pageId = componentIdObject.optString("page_id");
				promotion1.pagaName = componentIdObject.optString("page_name");
				promotion1.objectId = componentIdObject.optString("object_id");
				promotion1.sort = componentIdObject.optString("sort");
				promotion1.status = componentIdObject.optString("status");
				JSONObject contentObject = componentIdObject.optJSONObject("content");
				// The same content value array feeds valueList here and, read as tabs with their
				// own values, productList below.
				JSONArray valuesArray = contentObject.optJSONArray("value");
				JSONObject confObject = contentObject.optJSONObject("conf");
				promotion1.valueList = parseValues(valuesArray);
				// parseConf returns the object it was given, so reassigning promotion1 keeps the
				// parsed fields.
				promotion1 = parseConf(promotion1, confObject);
				List productList = parseProductList(contentObject);
				promotion1.productList = productList;
				if ("341".equals(componentId))
					promotion = promotion1;
				// In mode 1, only the last component (i equals length - 1) is split; earlier ones
				// are parsed but not added.
				if (mode == 1 && i >= length - 1)
                {
					if ("342".equals(componentId))
					{
						List landscapes = splitValues(promotion1);
						promotionList.addAll(landscapes);
					} else
					if ("343".equals(componentId))
					{
						List squares = splitValues(promotion1);
						promotionList.addAll(squares);
					} else
					if ("346".equals(componentId))
					{
						List twoList = null;
						// Component "346" rows use 3 columns when belong_to_model is pit_floor1
						// and 2 columns otherwise.
						if ("pit_floor1".equals(promotion1.belongToModel))
						{
							twoList = splitByColumns(promotion1, 3);
							promotionList.addAll(twoList);
						} else
						{
							twoList = splitByColumns(promotion1, 2);
							promotionList.addAll(twoList);
						}
					}
                }
            }
        }

		// Mode 0 fills the list only from the "341" component's tab at index tagName.
		if (mode == 0)
			addProductListPromotions(promotion, tagName);
	}

	/**
	 * Clones data once for each sublist that CommonUtils.splitList returns for the given column
	 * count, with each clone carrying one sublist as its valueList; a null or empty valueList
	 * gives an empty list.
	 */
	private List<NewPromotion> splitByColumns(NewPromotion data, int columns)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[] {
			data, Integer.valueOf(columns)
		}, this, changeQuickRedirect, false, 32811, new Class[] {
			NewPromotion.class, Integer.TYPE
		}, List.class);
		if (result.isSupported)
			return (List)result.result;
		ArrayList newList = new ArrayList();
		List parentList = data.valueList;
		if (parentList != null && parentList.size() > 0)
		{
			List splitList = CommonUtils.splitList(parentList, columns);
			int size = splitList.size();
			for (int i = 0; i < size; i++)
			{
				NewPromotion newData = (NewPromotion)data.clone();
				newData.valueList = (List)splitList.get(i);
				newList.add(newData);
			}

		}
		return newList;
	}

	private List parseProductList(JSONObject obj)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[] {
			obj
		}, this, changeQuickRedirect, false, 32814, new Class[] {
			JSONObject.class
		}, List.class);
		if (result.isSupported)
			return (List)result.result;
		ArrayList list = new ArrayList();
		// Each element of the content's value array becomes one tab: its tab_title plus its own
		// values array run through parseValues.
		JSONArray array = obj.optJSONArray("value");
		if (array != null)
		{
			for (int i = 0; array != null && array.length() > 0 && i < array.length(); i++)
			{
				JSONObject valueObj = array.optJSONObject(i);
				PromotionProduct promotionProduct = new PromotionProduct();
				promotionProduct.tabTitle = valueObj.optString("tab_title");
				promotionProduct.values = parseValues(valueObj.optJSONArray("values"));
				list.add(promotionProduct);
			}

		}
		return list;
	}

	/**
	 * Writes the conf fields into data and returns the same object; a null conf returns data
	 * unchanged. Missing keys become empty strings through optString.
	 */
	private NewPromotion parseConf(NewPromotion data, JSONObject obj)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[] {
			data, obj
		}, this, changeQuickRedirect, false, 32816, new Class[] {
			NewPromotion.class, JSONObject.class
		}, NewPromotion.class);
		if (result.isSupported)
			return (NewPromotion)result.result;
		if (obj == null)
			return data;
		data.backgroudColor = obj.optString("backgroud_color");
		data.backgroudImg = obj.optString("backgroud_img");
		data.bgcolor = obj.optString("bgcolor");
		data.belongToModel = obj.optString("belong_to_model");
		data.columnTitle = obj.optString("column_title");
		data.floorIdentification = obj.optString("floor_identification");
		data.modelName = obj.optString("model_name");
		data.pageSize = obj.optString("page_size");
		data.type = obj.optString("type");
		data.inHeight = obj.optString("in_height");
		data.pageCount = obj.optString("page_count");
		data.separateLine = obj.optString("separate_line");
		data.loadTimes = obj.optString("load_times");
		return data;
	}

	/**
	 * A null array gives an empty list rather than null, so callers can store the result without a
	 * check.
	 */
	private List<PromotionValue> parseValues(JSONArray array)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[] {
			array
		}, this, changeQuickRedirect, false, 32815, new Class[] {
			JSONArray.class
		}, List.class);
		if (result.isSupported)
			return (List)result.result;
		ArrayList list = new ArrayList();
		if (array == null)
			return list;
		int length = array.length();
		for (int i = 0; i < length; i++)
		{
			PromotionValue value = new PromotionValue();
			JSONObject object = array.optJSONObject(i);
			value.linkUrl = object.optString("link_url");
			value.imgUrl = object.optString("img_url");
			value.advUrl = object.optString("adv_url");
			value.logoUrl = object.optString("logo_url");
			value.shopId = object.optString("shop_id");
			value.shopName = object.optString("shop_name");
			value.shopAddress = object.optString("shop_address");
			value.backgroudColor = object.optString("backgroud_color");
			value.height = object.optString("height");
			value.textDescription = object.optString("text_description");
			value.textColor = object.optString("text_color");
			value.probability = object.optString("probability");
			value.productId = object.optString("product_id");
			value.productName = object.optString("product_name");
			value.salePrice = object.optString("sale_price");
			value.currentDayTimes = object.optString("current_day_times");
			list.add(value);
		}

		return list;
	}

	/**
	 * Makes one clone per value: for three values the result holds three items, each with value
	 * set to one entry, in order.
	 */
	private List<NewPromotion> splitValues(NewPromotion data)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[] {
			data
		}, this, changeQuickRedirect, false, 32812, new Class[] {
			NewPromotion.class
		}, List.class);
		if (result.isSupported)
			return (List)result.result;
		ArrayList landscapes = new ArrayList();
		List valueList = data.valueList;
		if (valueList != null && valueList.size() > 0)
		{
			int size = valueList.size();
			for (int i = 0; i < size; i++)
			{
				NewPromotion landscape = (NewPromotion)data.clone();
				landscape.value = (PromotionValue)valueList.get(i);
				landscapes.add(landscape);
			}

		}
		return landscapes;
	}

	/**
	 * Empty until hanler runs; each later hanler call appends to it.
	 */
	public final List<NewPromotion> getPromotions()
	{
		return promotionList;
	}

	/**
	 * index picks a product tab; an index at or past the tab count, a null data or an empty tab
	 * adds nothing.
	 */
	private void addProductListPromotions(NewPromotion data, int index)
	{
		if (PatchProxy.proxy(new Object[] {
			data, Integer.valueOf(index)
		}, this, changeQuickRedirect, false, 32813, new Class[] {
			NewPromotion.class, Integer.TYPE
		}, Void.TYPE).isSupported)
			return;
		if (data != null)
		{
			List productList = data.productList;
			if (productList != null && productList.size() > index)
			{
				List list = ((PromotionProduct)productList.get(index)).values;
				if (list != null && list.size() > 0)
				{
					ArrayList twoList = new ArrayList();
					List lists = CommonUtils.splitList(list, 2);
					int size = lists.size();
					for (int i = 0; i < size; i++)
					{
						NewPromotion newData = (NewPromotion)data.clone();
						newData.valueList = (List)lists.get(i);
						// Each row gets the model name productlist_2 in place of the one copied
						// from the "341" component.
						newData.modelName = "productlist_2";
						twoList.add(newData);
					}

					promotionList.addAll(twoList);
				}
			}
		}
	}
}
