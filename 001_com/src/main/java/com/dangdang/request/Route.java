/*
 * Loads the "deserve_products_home" page and splits its "homePage" array into two lists.
 * navigations holds the navigation entries, and floors holds every displayable section in response
 * order. hanler stops unless errorCode is "0", computes the gap between the server and client
 * clocks, then dispatches each entry on its "type" string to one parser per kind, skipping unknown
 * types. Brand and activity sections add a header WorthInfo followed by up to five child rows;
 * other kinds add a single WorthInfo whose items hold the parsed models. Both lists are created in
 * the constructor and this class only appends to them, so handling a second reply adds to the
 * first.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.buy2.common.model.BrandModel;
import com.dangdang.model.WorthInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Route extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Flattened display rows: a single entry per section, or, for brand and activity, a header
	 * followed by its children.
	 */
	private List<WorthInfo> floors;
	private List<WorthInfo> navigations;

	public Route(Context context) {
		super(context);
		this.floors = new ArrayList<WorthInfo>();
		this.navigations = new ArrayList<WorthInfo>();
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 33068, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		params.put("action", "deserve_products_home");
	}

	@Override
	public final void hanler(JSONObject response) {
		// Holds the raw timestamp text, which is copied unchanged into every section's timestamp
		// field.
		String str = null;
		if (PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 33069, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(response);
		// Any errorCode other than "0", including a missing one that optString turns into "",
		// leaves both lists unchanged.
		if (!"0".equals(response.optString("errorCode"))) {
			return;
		}
		str = response.optString("timestamp");
		long offsetTime = 0;
		// The timestamp is in seconds, and a missing or non-numeric value gives 0, which keeps
		// offsetTime at 0. For example, a timestamp of 100 and a client clock of 99,000 ms give
		// 100,000 − 99,000 = 1,000 ms: the server is one second ahead.
		long oTime = response.optLong("timestamp", 0);
		if (oTime != 0) {
			offsetTime = (1000 * oTime) - System.currentTimeMillis();//服务器时间-客户端时间
		}
		
		JSONArray homePageArray = response.optJSONArray("homePage");
		// A missing or non-array "homePage" yields null, which JSONObject.NULL.equals treats as
		// equal, so nothing is added.
		if (JSONObject.NULL.equals(homePageArray)) {
			return;
		}

		int homePage_len = homePageArray.length();
		for (int i = 0; i < homePage_len; ++i) {
			JSONObject homePageObj = homePageArray.optJSONObject(i);
			if (JSONObject.NULL.equals(homePageObj)) {
				continue;
			}
			WorthInfo info = new WorthInfo();
			String type = homePageObj.optString("type");
			info.type = homePageObj.optString("type");
			info.title = homePageObj.optString("title");//标题
			info.sub_title = homePageObj.optString("sub_title");// 副标题
			info.online_time = homePageObj.optString("online_time");// 上线时间
			info.offline_time = homePageObj.optString("offline_time");// 下线时间
			info.timestamp = str;// 服务器当前时间
			info.offsetTime = offsetTime;//服务器时间-客户端时间

			// Navigation items go to navigations only; the section's own WorthInfo is not stored
			// anywhere.
			if ("navigation".equals(type)) { // 导航数据
				List<WorthInfo> navigations = parseNavigationItems(homePageObj);
				if (navigations != null && navigations.size() > 0)
					this.navigations.addAll(navigations);
			} else if ("ad".equals(type)) { // banner轮播
				// "ad" sections are parsed exactly like the "banner" sections below.
				List<BaseModel> model = parseBannerItems(homePageObj);
				if (model != null && model.size() > 0) {
					info.items = model; // banner数据
					this.floors.add(info);
				}
			} else if ("product".equals(type)) {// 值得商品
				List<BaseModel> model = parseProductItems(homePageObj);
				// Needs at least four products; a section with three or fewer is dropped entirely.
				if (model != null && model.size() > 3) {//多于3个商品才加入
					info.items = model; // 值得商品数据
					this.floors.add(info);
				}
			} else if ("brand".equals(type)) { // 品牌街（一个主标题、最多5个子栏目）
				// Receives the raw server timestamp in seconds, not the millisecond offset that
				// "await" sections receive.
				List<WorthInfo> model = parseBrandChildren(info, homePageObj, oTime);
				if (model != null && model.size() > 0) {
					// The header goes in first with isTitle true, then its children with isTitle
					// false, so reading floors in order puts each header directly above its rows.
					info.isTitle = true;
					this.floors.add(info);//主内容数据
					this.floors.addAll(model);//子内容数据
				}
			} else if ("activity".equals(type)) { // 活动（一个主标题、最多5个子栏目）
				List<WorthInfo> model = parseActivityChildren(info, homePageObj, oTime);
				if (model != null && model.size() > 0) {
					info.isTitle = true;
					this.floors.add(info); //主内容数据
					this.floors.addAll(model); //子内容数据
				}
			} else if ("await".equals(type)) {// 值得等的好货
				List<BaseModel> model = parseAwaitItems(homePageObj, offsetTime);
				if (model != null && model.size() > 0) {
					info.items = model; // 值得等待的数据
					this.floors.add(info);
				}
			} else if ("banner".equals(type)) { // 轮播闪购
				List<BaseModel> model = parseBannerItems(homePageObj);
				if (model != null && model.size() > 0) {
					info.items = model; // banner数据
					this.floors.add(info);
				}
			}
		}
	}

	/**
	 * @Description: 解析值得商品的信息
	 * @param object
	 */
	private List<BaseModel> parseProductItems(JSONObject object) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false, 33071, new Class[] { JSONObject.class }, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		// Returns an empty list, not null, when "items" is missing; the caller's size check then
		// skips the section.
		List<BaseModel> models = new ArrayList<BaseModel>();

		JSONArray ja = object.optJSONArray("items");
		if (JSONObject.NULL.equals(ja)) {
			return models;
		}
		int ja_len = ja.length();
		for (int i = 0; i < ja_len; ++i) {
			JSONObject jo = ja.optJSONObject(i);
			if (JSONObject.NULL.equals(jo)) {
				continue;
			}
			BrandModel model = new BrandModel();
			model.productId = jo.optString("product_id");
			model.title = jo.optString("product_name");
			model.price = jo.optString("price");
			model.imageUrl = jo.optString("pic");
			model.remark = jo.optString("sold_num");//售卖数量
			// The item's online and offline times land in endTime and deadline respectively.
			model.endTime = jo.optString("online_time");//上线时间
			model.deadline = jo.optString("offline_time");//下线时间
			
			models.add(model);
		}
		return models;
	}

	/**
	 * @Description: 解析轮播闪购的信息
	 * @param object
	 */
	private List<BaseModel> parseBannerItems(JSONObject object) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false, 33072, new Class[] { JSONObject.class }, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		List<BaseModel> models = new ArrayList<BaseModel>();

		JSONArray ja = object.optJSONArray("items");
		if (JSONObject.NULL.equals(ja)) {
			return models;
		}
		int ja_len = ja.length();
		for (int i = 0; i < ja_len; ++i) {
			JSONObject jo = ja.optJSONObject(i);
			if (JSONObject.NULL.equals(jo)) {
				continue;
			}
			// A plain BaseModel holding only the image, the link (kept in extra) and the display
			// text.
			BaseModel model = new BaseModel();
			model.imageUrl = jo.optString("img_url");
			model.extra = jo.optString("link_url");
			model.title = jo.optString("show_word");
			models.add(model);
		}
		return models;
	}

	/**
	 * @Description: 解析导航的信息
	 * @param body
	 */
	private List<WorthInfo> parseNavigationItems(JSONObject body) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { body }, this, changeQuickRedirect, false, 33070, new Class[] { JSONObject.class }, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		// Each item keeps only its name and type, and the caller appends them straight to
		// navigations.
		List<WorthInfo> models = new ArrayList<WorthInfo>();

		JSONArray ja = body.optJSONArray("items");
		if (JSONObject.NULL.equals(ja)) {
			return models;
		}
		int ja_len = ja.length();
		for (int i = 0; i < ja_len; ++i) {
			JSONObject jo = ja.optJSONObject(i);
			if (JSONObject.NULL.equals(jo)) {
				continue;
			}
			WorthInfo info = new WorthInfo();
			info.name = jo.optString("name");//导航的名字
			info.type = jo.optString("type");//导航的类型
			models.add(info);
		}
		return models;
	}

	/**
	 * @Description: 解析值得等待的好货
	 * @param body
	 * @param offsetTime
	 */
	private List<BaseModel> parseAwaitItems(JSONObject body, long offsetTime) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { body, new Long(offsetTime) }, this, changeQuickRedirect, false, 33075, new Class[] { JSONObject.class, Long.TYPE }, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		List<BaseModel> models = new ArrayList<BaseModel>();
		JSONArray ja = body.optJSONArray("items");
		if (JSONObject.NULL.equals(ja)) {
			return models;
		}
		int ja_len = ja.length();
		for (int i = 0; i < ja_len; ++i) {
			JSONObject object = ja.optJSONObject(i);
			if (JSONObject.NULL.equals(object)) {
				continue;
			}
			BrandModel model = new BrandModel();
			model.title = object.optString("name");//主标题
			model.subTitle = object.optString("subname");// 副标题
			model.imageUrl = object.optString("app_pic_url");// 图片URL
			model.price = object.optString("promotion_price");// 展示价格
			// begin_time goes to endTime and end_time to deadline, the same pairing used in
			// parseBrandChildren.
			model.endTime = object.optString("begin_time");//上线时间
			model.deadline = object.optString("end_time");//下线时间
			model.pathName = object.optString("path_name");// 跳转协议
			model.priceSuffix = object.optString("price_suffix");//商品价格后缀
			model.logoUrl = object.optString("brand_logo");//品牌logo URL
			// Every model gets the same millisecond offset, computed once in hanler.
			model.offsetMillis = offsetTime;//服务器时间-客户端时间
			models.add(model);
		}
		return models;
	}
	
	/**
	 * @Description: 解析品牌街
	 * @param info
	 * @param body
	 * @param serverTime
	 */
	private List<WorthInfo> parseBrandChildren(WorthInfo info, JSONObject body, long serverTime) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { info, body, new Long(serverTime) }, this, changeQuickRedirect, false, 33074, new Class[] { WorthInfo.class, JSONObject.class, Long.TYPE }, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		JSONArray ja = body.optJSONArray("items");
		if (JSONObject.NULL.equals(ja)) {
			// Unlike the single-section parsers, this returns null when "items" is missing, and
			// the caller checks for null.
			return null;
		}
		List<WorthInfo> models = new ArrayList<WorthInfo>();
		int maxLen = ja.length();
		// Only the first five entries are examined. Null entries among them are skipped without
		// reaching later ones, so seven items with index 2 null give four children.
		if (maxLen > 5) {//只显示5个子栏目
			maxLen = 5;
		}
		for (int i = 0; i < maxLen; i++) {
			JSONObject object = ja.optJSONObject(i);
			if (JSONObject.NULL.equals(object)) {
				continue;
			}
			
			WorthInfo model = new WorthInfo();
			// Each child copies the header's type, name, title and sub_title, and holds its own
			// item in childProduct.
			model.isTitle = false;
			model.type = info.type;//栏目类型
			model.name = info.name;
			model.title = info.title;//主标题
			model.sub_title = info.sub_title;//副标题
			
			BrandModel model2 = new BrandModel();
			model2.categoryType = model.type;//栏目类型
			model2.imageUrl = object.optString("app_pic_url");// 图片URL
			model2.title = object.optString("brand_name");//子标题
			model2.subTitle = object.optString("subname");// 副标题
			model2.logoUrl = object.optString("brand_logo");//品牌logo URL
			model2.pathName = object.optString("path_name");// 跳转协议
			model2.deadline = object.optString("end_time");//下线时间
			model2.endTime = object.optString("begin_time");//上线时间
			model2.price = object.optString("promotion_price");// 展示价格
			model2.priceSuffix = object.optString("price_suffix");//商品价格后缀
			// offsetSeconds receives the raw server timestamp in seconds, exactly as passed by
			// hanler.
			model2.offsetSeconds = serverTime;//服务器时间戳
			model.childProduct = model2;
			
			models.add(model);
		}
		return models;
	}

	/**
	 * @Description: 解析活动的信息
	 * @param info
	 * @param body
	 * @param serverTime
	 */
	private List<WorthInfo> parseActivityChildren(WorthInfo info, JSONObject body, long serverTime) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { info, body, new Long(serverTime) }, this, changeQuickRedirect, false, 33073, new Class[] { WorthInfo.class, JSONObject.class, Long.TYPE }, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		JSONArray ja = body.optJSONArray("items");
		if (JSONObject.NULL.equals(ja)) {
			// Same null return and five-entry cap as parseBrandChildren.
			return null;
		}
		List<WorthInfo> models = new ArrayList<WorthInfo>();
		int maxLen = ja.length();
		if (maxLen > 5) {//只显示5个子栏目
			maxLen = 5;
		}
		for (int i = 0; i < maxLen; i++) {
			JSONObject object = ja.optJSONObject(i);
			if (JSONObject.NULL.equals(object)) {
				continue;
			}
			
			WorthInfo model = new WorthInfo();
			model.isTitle = false;
			model.type = info.type;//栏目类型
			model.name = info.name;
			model.title = info.title;//主标题
			model.sub_title = info.sub_title;//副标题
			
			BrandModel model2 = new BrandModel();
			model2.categoryType = model.type;//栏目类型
			model2.imageUrl = object.optString("app_pic_url");// 图片URL
			// Only the title's source differs from parseBrandChildren: "promotion_name" is read
			// instead of "brand_name".
			model2.title = object.optString("promotion_name");//子标题
			model2.subTitle = object.optString("subname");// 副标题
			model2.logoUrl = object.optString("brand_logo");//品牌logo URL
			model2.pathName = object.optString("path_name");// 跳转协议
			model2.deadline = object.optString("end_time");//下线时间
			model2.endTime = object.optString("begin_time");//上线时间
			model2.price = object.optString("promotion_price");// 展示价格
			model2.priceSuffix = object.optString("price_suffix");//商品价格后缀
			model2.offsetSeconds = serverTime;//服务器时间戳
			model.childProduct = model2;
			
			models.add(model);
		}
		return models;
	}

	public final List<WorthInfo> getFloors() {
		// Returns the live list, not a copy.
		return floors;
	}

	public final List<WorthInfo> getNavigations() {
		return navigations;
	}

}
