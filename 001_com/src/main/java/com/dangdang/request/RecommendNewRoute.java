/*
 * Builds a CMS page request and turns its JSON reply into a list of floors for one page id.
 * request() adds the action, page id, image size and optional page number after the base class
 * fills its own parameters. hanler() walks the "ret" array and builds one GuanInfo per floor from
 * its component_id, page_name and content.conf fields, with the conf keys chosen by component id.
 * It then passes content.value to parseArrayValueByComponentId, which builds child GuanInfo items
 * that carry copies of the floor's identity fields. Floors are appended to one shared list that
 * getFloors exposes, and setPageNo must be called before request() for the page number to be sent.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.model.ProductTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 各楼层的商品信息
 */
public final class RecommendNewRoute extends
		ApiRequest {

	/**
	 * Created once by the constructor and never cleared in this class, so each call to hanler
	 * appends its floors after those already collected.
	 */
	private List<GuanInfo> floors;
	/**
	 * pageId is fixed by the constructor. pageNo stays null until setPageNo is called, and while
	 * it is null or empty no page_no parameter is sent.
	 */
	private String pageId, pageNo;

	public RecommendNewRoute(Context context, String pageId) {
		super(context);
		this.pageId = pageId;
		initialise();
	}
	private void initialise() {
		floors = new ArrayList<GuanInfo>();
	}

	@Override
	public void request(Map<String, String> params) {
		// The base parameters go in first, so any same-named key put below replaces the base
		// value.
		super.request(params);
		params.put("action", "list_cms_info");
		params.put("pageid", pageId);
		params.put("img_size", "h");
		// TextUtils.isEmpty is true for both null and "", so the first page can be requested
		// without calling setPageNo.
		if (!TextUtils.isEmpty(pageNo)) {
			params.put("page_no", pageNo);
		}
	}

	@Override
	public void hanler(JSONObject json) {
		// The base handler runs before the null check, so it also sees a null reply.
		super.hanler(json);
		if (json == null)
			return;
		// 楼层
		JSONArray array = json.optJSONArray("ret");
		// A missing or empty "ret" array leaves floors unchanged.
		if (array == null || array.length() == 0)
			return;
		int len = array.length();
		JSONObject object;
		for (int i = 0; i < len; i++) {
			object = array.optJSONObject(i);
			// optJSONObject returns null for any entry that is not an object, so non-object
			// entries in "ret" are skipped.
			if (object == null || JSONObject.NULL.equals(object))
				continue;
			// 楼层基本信息
			GuanInfo guan = new GuanInfo();
			// Every later branch keys off this value. optString yields "" when the key is missing,
			// and "" matches no branch, so such a floor gets only the generic conf fields.
			guan.componentId = object.optString("component_id");// 这里处理部分楼层 相同id不同的处理方法
			guan.pageName = object.optString("page_name");
			JSONObject objContent = object.optJSONObject("content");
			if (objContent != null && !JSONObject.NULL.equals(objContent)) {
				// A missing conf only skips these fields; the value array below is still parsed.
				JSONObject objConf = objContent.optJSONObject("conf");
				if(objConf != null && !JSONObject.NULL.equals(objConf)){
					guan.modelName = objConf.optString("model_name");
					guan.floorIdentification = objConf.optString("floor_identification");
					guan.floorTitle = objConf.optString("floor_title");
					guan.floorSubTitle = objConf.optString("floor_sub_title");
					guan.floorLinkUrl = objConf.optString("floor_link_url");
					// 在此处理部分楼层不同的处理方法
					if ("376".equals(guan.componentId) || "423".equals(guan.componentId)) {// 促销
						// optLong returns 0 for a missing key, so a floor without dates gets 0 for
						// both.
						guan.beginDate = objConf.optLong("section_begin_date");
						guan.endDate = objConf.optLong("section_end_date");
						// 以服务器时间为准，计算时间差
						guan.serviceTime = objConf.optLong("service_time");
						// Local epoch seconds minus service_time. For example, a local clock at
						// 1000 s and a service_time of 990 give 10, and the result is positive
						// when the device runs ahead. A missing service_time reads as 0, so the
						// deviation then equals the whole local time.
						guan.deviationTime = System.currentTimeMillis() / 1000 - guan.serviceTime;
					} else if ("329".equals(guan.componentId)) {// 栏目头部欣赏
						guan.imgUrl = objConf.optString("image_url");
						guan.linkUrl = objConf.optString("image_link_url");
						guan.adUrl = objConf.optString("ads_url");
						guan.adLinkUrl = objConf.optString("ads_link_url");
						// Replaces the model_name read above, and the children built later copy
						// this replaced value.
						guan.modelName = objConf.optString("belong_to_model");
						guan.showWord = objConf.optString("show_words");
					} else if ("425".equals(guan.componentId)
							|| "438".equals(guan.componentId)) {// 大促入口
						// 图片楼层
						guan.imgUrl = objConf.optString("img_url");
						guan.linkUrl = objConf.optString("link_url");
						guan.showWord = objConf.optString("price_name");
					} else if("437".equals(guan.componentId)){//相关推荐
						// For 437 the title and link come from img_url and link_url, replacing
						// floor_title and floor_link_url read above.
						guan.floorTitle = objConf.optString("img_url");
						guan.floorLinkUrl = objConf.optString("link_url");
					} else if ("449".equals(guan.componentId)) {// 中间栏目楼层
						guan.showWord = objConf.optString("search_keyword");
						guan.linkUrl = objConf.optString("link_url");
					} else if ("483".equals(guan.componentId) || "484".equals(guan.componentId)) {// 闪购头图
						String moreLink = objConf.optString("more_link");
						// A more_link of "-1" is stored as an empty string. Any other value,
						// including "", is kept as it is.
						guan.floorLinkUrl = "-1".equals(moreLink) ? "" : moreLink;
					} else if ("493".equals(guan.componentId) || "494".equals(guan.componentId)) {// 自动分销
						// Falls back to 10 when the key is missing or not a number. The 493/494
						// branch of the child parser copies this value onto every tab.
						guan.productNums = objConf.optInt("product_nums", 10); //默认10个
					} else if ("525".equals(guan.componentId)) {
						// expanded is true only for the exact string "2", so "1", "02" or a
						// missing key all give false. A missing product_nums gives 0.
						guan.expanded = "2".equals(objConf.optString("line_nums"));
						guan.categoryId = objConf.optString("cpath");
						guan.productNums = objConf.optInt("product_nums");
						guan.floorLinkUrl = objConf.optString("more_link_url");
					} else if ("530".equals(guan.componentId)) {// 一图全球
						guan.imgUrl = objConf.optString("map_img_url");
						guan.linkUrl = objConf.optString("map_link_url");
						guan.showWord = objConf.optString("map_tips");
					} else if ("533".equals(guan.componentId)) {// 扫货团单卡楼层
						guan.expanded = "2".equals(objConf.optString("line_nums"));
						guan.productNums = objConf.optInt("product_nums");
						guan.floorLinkUrl = objConf.optString("more_link_url");
						guan.categoryType = objConf.optString("type");
						guan.productType = objConf.optString("shop_type");
						guan.categoryId = objConf.optString("cpath");
						guan.timeRegion = objConf.optString("time_type");
					}else if("547".equals(guan.componentId)){//类目引导楼层
						guan.cpath = objConf.optString("cpath");
						guan.linkUrl = objConf.optString("link_url");
					}
				}
				// This has to run after the conf block, because the child parser copies guan
				// fields such as modelName, showWord and productNums that were set there.
				JSONArray arrayValue = objContent.optJSONArray("value");
				guan.items = parseArrayValueByComponentId(arrayValue, guan);
			}
			// 把楼层添加到目录
			if ("437".equals(guan.componentId) || "439".equals(guan.componentId) || "525".equals(guan.componentId)
					|| "533".equals(guan.componentId)|| "547".equals(guan.componentId)) {// 这些楼层无论有无数据都添加
				floors.add(guan);
			} else if (guan.items != null && !guan.items.isEmpty()) {
				floors.add(guan);
			}
		}
	}
	
	/**
	 * 根据楼层componentId解析value数组
	 */
	private List<GuanInfo> parseArrayValueByComponentId(JSONArray arr, GuanInfo guan) {
		// Gives null for a missing or empty array. It gives an empty list when the id matches no
		// branch, when every entry is skipped, or when 493/494 keeps no tab. The caller treats
		// null and empty the same way.
		if (arr == null || arr.length() == 0)
			return null;
		JSONObject objValue;
		String componentId = guan.componentId;
		List<GuanInfo> listValue = new ArrayList<GuanInfo>();
		// 楼层内部结果集信息
		int len = arr.length();
		// Branches that use position++ count only the children they actually add. Entries [obj,
		// null, obj] therefore get positions 0 and 1. Branches 453, 482 and 456/454/458 use the
		// loop index instead, which gives 0 and 2, and several other branches set no position at
		// all.
		int position = 0;
		// Each branch copies the floor's pageName, componentId, modelName and floorIdentification
		// onto every child, so a child can be used without its floor. Only this branch also copies
		// floorTitle.
		if ("178".equals(componentId)) {// 三个图片楼层
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				value.floorTitle = guan.floorTitle;
				value.productId = objValue.optString("product_id");
				value.productName = objValue.optString("product_name");
				value.imgUrl = objValue.optString("image_url");
				value.productPrice = objValue.optString("price");
				value.originalPrice = objValue.optString("original_price");
				value.showPriceName = objValue.optString("show_price_name");
				value.eBookPrice = objValue.optString("ebook_price");
				value.request_id = objValue.optString("request_id");
				value.imgLabel = objValue.optString("atmosphere_image_180x180");
				value.position = position++;
				listValue.add(value);
			}
		} else if ("332".equals(componentId) || "333".equals(componentId) || "375".equals(componentId)
				|| "377".equals(componentId) || "424".equals(componentId) || "440".equals(componentId)||"463".equals(componentId)) {// 一行三列的精品推荐//2款推荐语两款广告语
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				value.imgUrl = objValue.optString("img_url");
				value.linkUrl = objValue.optString("link_url");
				value.showWord = objValue.optString("show_word");
				value.position = position++;
				listValue.add(value);
			}
		} else if ("376".equals(componentId) || "423".equals(componentId)) {// 促销
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				value.productName = objValue.optString("name");
				value.productId = objValue.optString("product_id");
				value.imgUrl = objValue.optString("img_url");
				value.productPrice = objValue.optString("ddprice");
				value.originalPrice = objValue.optString("original_price");
				value.position = position++;
				listValue.add(value);
			}
		} else if ("329".equals(componentId)) {// 栏目头部欣赏
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				value.productId = objValue.optString("product_id");
				value.linkUrl = objValue.optString("link_url");
				value.productName = objValue.optString("product_description");
				value.imgUrl = objValue.optString("img_url");
				value.productPrice = objValue.optString("sale_price");
				value.originalPrice = objValue.optString("original_price");
				value.eBookPrice = objValue.optString("ebook_price");
				value.showPriceName = objValue.optString("show_price_name");
				value.isShowProLabel = objValue.optString("is_show_promo_label");
				JSONArray arrayAuthors = objValue.optJSONArray("author_arr");
				// Only the first entry of author_arr is kept.
				if (arrayAuthors != null && arrayAuthors.length() > 0) {
					value.authorName = arrayAuthors.optString(0);
				}

				// tags is assigned only when product_tags is non-empty. Otherwise this code leaves
				// value.tags unset, and the empty list is discarded.
				List<ProductTag> list = new ArrayList<ProductTag>();
				JSONArray arrayTags = objValue.optJSONArray("product_tags");
				if (arrayTags != null && arrayTags.length() > 0) {
					int lenTags = arrayTags.length();
					for (int j = 0; j < lenTags; j++) {
						JSONObject objectTag = arrayTags.optJSONObject(j);
						if (objectTag == null || JSONObject.NULL.equals(objectTag))
							continue;
						ProductTag tag = new ProductTag();
						tag.name = objectTag.optString("name");
						tag.type = objectTag.optInt("type");
						list.add(tag);
					}
					value.tags = list;
				}
				value.position = position++;
				listValue.add(value);
			}
		} else if ("438".equals(componentId) || "441".equals(componentId)||"442".equals(componentId)) {// 大促入口||2款推荐语两款广告语||2款热门频道楼层
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;

				GuanInfo value = new GuanInfo();
				// 楼层理基本信息
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				// Copied from the floor. hanler sets it for 438 (from price_name) but not for 441
				// or 442.
				value.showWord = guan.showWord;
				value.productId = objValue.optString("product_id");
				value.linkUrl = objValue.optString("link_url");
				value.productName = objValue.optString("product_name");
				value.imgUrl = objValue.optString("img_url");
				value.productPrice = objValue.optString("sale_price");
				value.originalPrice = objValue.optString("original_price");
				value.eBookPrice = objValue.optString("ebook_price");
				value.showPriceName = objValue.optString("show_price_name");

				value.isShowProLabel = objValue.optString("is_show_promo_label");
				// Same tag parsing as the 329 branch. Entries that are not objects are skipped,
				// and type reads as 0 when missing.
				List<ProductTag> list = new ArrayList<ProductTag>();
				JSONArray arrayTags = objValue.optJSONArray("product_tags");
				if (arrayTags != null && arrayTags.length() > 0) {
					int lenTags = arrayTags.length();
					for (int j = 0; j < lenTags; j++) {
						JSONObject objectTag = arrayTags.optJSONObject(j);
						if (objectTag == null || JSONObject.NULL.equals(objectTag))
							continue;
						ProductTag tag = new ProductTag();
						tag.name = objectTag.optString("name");
						tag.type = objectTag.optInt("type");
						list.add(tag);
					}
					value.tags = list;
				}
				value.position = position++;
				listValue.add(value);
			}
		} else if ("449".equals(componentId)) {
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;

				GuanInfo value = new GuanInfo();
				// 楼层理基本信息
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				value.imgUrl = objValue.optString("img_url");
				value.categoryId = objValue.optString("category_path");
				value.showWord = objValue.optString("show_word");
				value.position = position++;
				listValue.add(value);
			}
		} else if ("216".equals(componentId)) {// 商品分类
			// Builds a two-level category tree. The top item takes its category from level2, and
			// its nested items come from level3. No position is set at either level.
			JSONArray arrValue;
			JSONObject objValueValue;
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;

				arrValue = objValue.optJSONArray("level2");
				if (arrValue != null && arrValue.length() > 0) {
					objValueValue = arrValue.optJSONObject(0);
					// Each key is a category id and its value is the name. When the first level2
					// object has several keys, the last one the iterator yields wins.
					Iterator<String> key = objValueValue.keys();
					while (key.hasNext()) {
						value.categoryId = key.next();
						value.categoryName = objValueValue.optString(value.categoryId);
					}
				}

				arrValue = objValue.optJSONArray("level3");
				if (arrValue != null && arrValue.length() > 0) {
					List<GuanInfo> listLevelValue = new ArrayList<GuanInfo>();
					int lenValue = arrValue.length();
					for (int j = 0; j < lenValue; j++) {
						objValueValue = arrValue.optJSONObject(j);
						GuanInfo childFloor = new GuanInfo();
						// Each level3 object becomes one child, with the same last-key-wins rule.
						// The identity fields are set only inside the loop, so an object with no
						// keys adds a child without them.
						Iterator<String> key = objValueValue.keys();
						while (key.hasNext()) {
							childFloor.pageName = guan.pageName;
							childFloor.componentId = guan.componentId;
							childFloor.modelName = guan.modelName;
							childFloor.floorIdentification = guan.floorIdentification;

							childFloor.categoryId = key.next();
							childFloor.categoryName = objValueValue.optString(childFloor.categoryId);
						}
						listLevelValue.add(childFloor);
					}
					value.items = listLevelValue;
				}

				listValue.add(value);
			}
		} else if ("425".equals(componentId)) {// 广告词栏目楼层
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				value.linkUrl = objValue.optString("promo_link_url");
				value.productName = objValue.optString("text_description");
				value.productType = objValue.optString("promo_type");
				value.isRed = objValue.optString("is_red");
				value.position = position++;
				listValue.add(value);
			}
		} else if ("394".equals(componentId)) {// 水平分类导航
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				value.imgUrl = objValue.optString("share_icon");
				value.floorTitle = objValue.optString("share_title");
				value.floorSubTitle = objValue.optString("share_description");
				value.floorLinkUrl = objValue.optString("share_url");
				listValue.add(value);
			}
		} else if ("453".equals(componentId)) {// 电子书横向滑动楼层
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				value.categoryName = objValue.optString("name");
				value.categoryId = objValue.optString("cat_path");
				value.categoryType = objValue.optString("bang_name");
				value.timeRegion = objValue.optString("time_region");
				value.position = i;

				JSONArray arrayList = objValue.optJSONArray("products");
				if (arrayList != null && arrayList.length() > 0) {
					int childLen = arrayList.length();
					List<GuanInfo> listChild = new ArrayList<GuanInfo>();
					JSONObject objValues;
					for (int j = 0; j < childLen; j++) {
						objValues = arrayList.optJSONObject(j);
						if (objValues == null || JSONObject.NULL.equals(objValues))
							continue;
						GuanInfo item = new GuanInfo();
						// Product items copy only componentId and floorIdentification, not
						// pageName or modelName.
						item.componentId = value.componentId;
						item.floorIdentification = value.floorIdentification;
						item.productId = objValues.optString("product_id");
						item.productName = objValues.optString("product_name");
						item.authorName = objValues.optString("author");
						item.publisher = objValues.optString("publisher");

						item.publishDate = objValues.optString("publish_date");
						item.imgUrl = objValues.optString("img_url");
						item.commentNum = objValues.optString("review_total");
						item.score = objValues.optString("score");
						// optInt gives 0 for a missing rank.
						item.rank = objValues.optInt("rank");
						JSONArray arrayTags = objValues.optJSONArray("product_tags");
						if (arrayTags != null && arrayTags.length() > 0) {
							int lenTags = arrayTags.length();
							List<ProductTag> listTags = new ArrayList<ProductTag>();
							for (int m = 0; m < lenTags; m++) {
								JSONObject objectTag = arrayTags.optJSONObject(m);
								if (objectTag == null || JSONObject.NULL.equals(objectTag))
									continue;
								ProductTag tag = new ProductTag();
								tag.name = objectTag.optString("name");
								tag.type = objectTag.optInt("type");
								listTags.add(tag);
							}
							item.tags = listTags;
						}
						// The index within the products array, so a skipped product leaves a gap
						// in the numbering.
						item.position = j;
						// All five prices live in a nested "price" object. When that object is
						// missing, the item has no prices set.
						JSONObject objectPrice = objValues.optJSONObject("price");
						if (objectPrice != null && !JSONObject.NULL.equals(objectPrice)) {
							item.productPrice = objectPrice.optString("dangdang_price");
							item.originalPrice = objectPrice.optString("original_price");
							item.promotionPrice = objectPrice.optString("promotion_price");
							item.exclusivePrice = objectPrice.optString("exclusive_price");
							item.eBookPrice = objectPrice.optString("ebook_price");
						}
						listChild.add(item);
					}
					value.items = listChild;
				}
				listValue.add(value);
			}
		} else if ("482".equals(componentId)) {
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				value.categoryName = objValue.optString("tab_name");
				value.categoryId = objValue.optString("category_ids");
				value.productType = objValue.optString("cate_type");
				value.position = i;
				listValue.add(value);
			}
		} else if ("456".equals(componentId) || "454".equals(componentId)||"458".equals(componentId)) {
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				value.showWord = objValue.optString("show_word");
				value.linkUrl = objValue.optString("link_url");
				value.textColor = objValue.optString("color");
				value.isHot = objValue.optString("is_hot");
				// The key is read exactly as spelled, "backgroud_img".
				value.imgUrl = objValue.optString("backgroud_img");
				value.position = i;
				listValue.add(value);
			}
		} else if ("483".equals(componentId) || "484".equals(componentId)) {// 956单品卡投放广告楼层||956主页一品廿单品系列楼层
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				value.categoryId = objValue.optString("category_ids");
				value.productType = objValue.optString("cate_type");
				listValue.add(value);
			}
		} else if ("493".equals(componentId) || "494".equals(componentId)) {// 单品组件
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				// 楼层理基本信息
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				// From the floor's product_nums, which defaults to 10 in hanler.
				value.productNums = guan.productNums;

				// The tab is fully built first and then kept only when tab_cate is one of the ten
				// names listed below. Unknown or missing values are dropped, and kept tabs get no
				// position.
				String tabCate = objValue.optString("tab_cate");//只保留已知 tab_cate 的标签
				value.categoryName = objValue.optString("tab_name");
				value.categoryId = objValue.optString("cate_path");
				value.timeRegion = objValue.optString("time_region");
				value.floorLinkUrl = objValue.optString("cainixihuan_link");
				value.productPrice = objValue.optString("price");
				// A price of "-1" becomes "0", while other values such as "25" or "" pass through
				// unchanged.
				value.productPrice = "-1".equals(value.productPrice) ? "0" : value.productPrice;
				value.isChildren = objValue.optString("ischildren");
				// showSubTab is true only for the exact string "1".
				value.showSubTab = "1".equals(objValue.optString("show_subtab"));

				// The same tab_cate value is stored in both fields.
				value.categoryType = tabCate;
				value.categoryTab = tabCate;
				if ("category".equals(tabCate) || "cainixihuan".equals(tabCate) || "bestsell".equals(tabCate)
						|| "newhotsell".equals(tabCate)|| "NewFiveStars".equals(tabCate)|| "NewSoaring".equals(tabCate) || "tongshu".equals(tabCate)
						|| "tongshu_new".equals(tabCate) || "tongshu_age".equals(tabCate) || "tongshu_price".equals(tabCate)) {
					listValue.add(value);
				}
			}
		}else if ("530".equals(componentId)) {// 势力版图
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;

				value.categoryName = objValue.optString("province_name");
				//解析个省的楼层
				JSONArray arrContents = objValue.optJSONArray("contents");
				if (arrContents != null && arrContents.length() > 0) {
					int contentLen = arrContents.length();
					JSONObject objContent;
					List<GuanInfo> provinceItems = new ArrayList<GuanInfo>();
					for (int j = 0; j < contentLen; j++) {
						objContent = arrContents.optJSONObject(j);
						if (objContent == null || JSONObject.NULL.equals(objContent))
							continue;
						GuanInfo contentValue = new GuanInfo();
						contentValue.pageName = guan.pageName;
						contentValue.componentId = guan.componentId;
						contentValue.modelName = guan.modelName;
						contentValue.floorIdentification = guan.floorIdentification;
						contentValue.imgUrl = objContent.optString("img_url");
						contentValue.showWord = objContent.optString("show_name");
						contentValue.linkUrl = objContent.optString("link_url");
						// Province cards carry no position.
						provinceItems.add(contentValue);
					}
					value.items = provinceItems;
				}

				listValue.add(value);
			}
		} else if("532".equals(componentId)){//365全球容相关推荐和猜你喜欢
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				value.imgUrl = objValue.optString("img_url");
				value.linkUrl = objValue.optString("link_url");
				listValue.add(value);
			}
		} else if("534".equals(componentId)){//买手团
			for (int i = 0; i < len; i++) {
				objValue = arr.optJSONObject(i);
				if (objValue == null || JSONObject.NULL.equals(objValue))
					continue;
				GuanInfo value = new GuanInfo();
				value.pageName = guan.pageName;
				value.componentId = guan.componentId;
				value.modelName = guan.modelName;
				value.floorIdentification = guan.floorIdentification;
				value.categoryName = objValue.optString("tab_name");
				value.categoryType = objValue.optString("play_time");
				value.productNums = objValue.optInt("max_num");
				value.linkUrl = objValue.optString("more_link_url");
				listValue.add(value);
			}
		}
		// Children are returned in array order, minus skipped or filtered entries.
		return listValue;
	}

	/**
	 * Only affects requests built after this call, since request() reads pageNo when it runs.
	 */
	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	/**
	 * 获取所有楼层，每个楼层又包含各个组件数据
	 */
	public List<GuanInfo> getFloors() {
		// Returns the field itself, so callers see floors that later hanler calls append.
		return floors;
	}

}
