/*
 * Requests one page of a promotion zone's products. It parses the reply into page counts, share
 * links, the current category, hot words and product records. Callers construct it with zone,
 * category, sort, keyword and page, may set singlePromo before sending, and read the public fields
 * and getters after hanler has run. Each reply overwrites the scalar fields, while products are
 * appended across replies.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.helper.AppConfig;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取专区列表页
 * 
 */
public final class PromotionListRequest extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;
	/** 专区id */
	private String promoId;
	/** 专区规则 */
	public String promoRule;
	/** 专区第几页 */
	private int page;
	/** 一共有几项 */
	public String displayTotal;
	/** 当前分类id */
	private String cid;
	/** 分页数目 */
	private int pageCount = 1;
	/** 排序类型 */
	private String sortType;
	/** 是否用pubtemplate 显示 */
	private boolean pubTemplate = false;
	/** 分享url */
	public String shareUrl = "";
	/** 小程序 url */
	public String minaShareUrl;
	/** 小程序appid */
	public String minaAppId;
	/** 分享图 url */
	public String shareImgUrl;
	/** 商品信息集合 */
	private List<BaseProductInfo> products = new ArrayList<BaseProductInfo>();

	/**
	 * Current category fields, filled from current_cat in the reply and empty strings until then.
	 */
	public String catName = "";
	public String catPath = "";
	public String catId = "";
	public String classCode = "";
	public String guanId = "";
	public String className = "";
	/** 热门搜索词 */
	private List<String> hotwords;
	/** 搜索关键字 */
	private String keyword;
	/** 默认排序方式 */
	private String defaultSortType;
	/** 是否是单品 */
	public boolean singlePromo = false;

	/**
	 * Optional parameters from the caller, added after the defaults so they override them.
	 */
	private Map<String, String> extraParams;

	private String extraParamA;
	private String extraParamB;

	public void setExtraParamA(String extraParamA) {
		this.extraParamA = extraParamA;
	}

	public void setExtraParamB(String extraParamB) {
		this.extraParamB = extraParamB;
	}

	/**
	 * Sent as promotion_type; only the constructor sets it.
	 */
	public int promotionType;

	/**
	 * Read from showCase in the reply; null until a reply is handled.
	 */
	private String showCase;

	/**
	 * Only stores the query inputs; the parameter map is built later in request.
	 */
	public PromotionListRequest(Context context, String promoId, String cid, String promoRule, String sortType, String keyword, Map<String, String> extraParams,
			int page, int promotionType) {
		super(context);
		this.cid = cid;
		this.promoRule = promoRule;
		this.page = page;
		this.keyword = keyword;
		this.sortType = sortType;
		this.promoId = promoId;
		this.extraParams = extraParams;
		this.promotionType = promotionType;
	}

	@Override
	public void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32124, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "get_promotions");
		// Page size is fixed at ten products.
		params.put("pagesize", "10");
		params.put("img_size", "h");
		// singlePromo chooses which key carries promoId, so it must be set before sending; with
		// the default false, collection_promo_id is sent.
		if (singlePromo)
			params.put("single_promo_id", promoId);
		else
			params.put("collection_promo_id", promoId);
		// promo_rule is omitted when it is null or empty.
		if (!TextUtils.isEmpty(promoRule))
			params.put("promo_rule", promoRule);
		params.put("promotion_type", String.valueOf(promotionType));
		params.put("cid", cid);
		params.put("sort_type", sortType);
		params.put("page", String.valueOf(page));
		// keyword must not be null, since URLEncoder.encode dereferences it; the one-argument form
		// uses the platform default charset.
		params.put("keyword", URLEncoder.encode(keyword));
		// extraParams不为空时追加自定义请求参数
		if (null != extraParams) {
			// putAll runs after the defaults, so a shared key wins; for example, extraParams
			// {pagesize: 20} replaces the fixed 10.
			params.putAll(extraParams);
		}
		super.request(params);
	}

	@Override
	public void hanler(JSONObject jsonObj) {
		if (PatchProxy.proxy(new Object[] { jsonObj }, this, changeQuickRedirect, false, 32125, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsonObj);
		// Base handling runs first; a null or JSON-null reply then leaves every field unchanged.
		if (null == jsonObj || JSONObject.NULL.equals(jsonObj)) {
			return;
		}
		// true only when webtemplate equals PUB_TEMPLATE exactly; any other reply resets it to
		// false.
		pubTemplate = "PUB_TEMPLATE".equals(jsonObj.optString("webtemplate"));
		// 解析page信息
		JSONObject jsonObject = jsonObj.optJSONObject("page");
		if (jsonObject != null && !JSONObject.NULL.equals(jsonObject)) {
			// optInt yields 0 when pagecount is missing, replacing the initial value of 1.
			pageCount = jsonObject.optInt("pagecount");
			displayTotal = jsonObject.optString("display_total");
		}

		// optString returns an empty string for missing keys, so after a reply these share fields
		// are empty rather than null.
		shareUrl = jsonObj.optString("share_url");
		minaShareUrl = jsonObj.optString("mina_share_url");
		minaAppId = jsonObj.optString("mina_app_id");
		shareImgUrl = jsonObj.optString("share_img_url", "");
		showCase = jsonObj.optString("showCase");
		defaultSortType = jsonObj.optString("default_sort_type");

		// Keys are case-sensitive, so Name, CatPath, CatID and the others must match exactly.
		JSONObject currentCatObject = jsonObj.optJSONObject("current_cat");
		if (null != currentCatObject) {
			catName = currentCatObject.optString("Name");
			catPath = currentCatObject.optString("CatPath");
			catId = currentCatObject.optString("CatID");
			classCode = currentCatObject.optString("ClassCode");
			guanId = currentCatObject.optString("guan_id");
			className = currentCatObject.optString("ClassName");
		}
		// 解析热门搜索词信息
		JSONArray jsonArrWords = jsonObj.optJSONArray("promo_hotword");
		// hotwords stays null unless a non-empty promo_hotword array arrives; each such reply
		// replaces the list, and entries that are not objects are skipped.
		if (null != jsonArrWords && jsonArrWords.length() > 0) {
			hotwords = new ArrayList<String>();
			int length = jsonArrWords.length();
			for (int i = 0; i < length; i++) {
				JSONObject wordsObj = jsonArrWords.optJSONObject(i);
				if (null == wordsObj || JSONObject.NULL.equals(wordsObj)) {
					continue;
				}
				hotwords.add(wordsObj.optString("hotword"));
			}
		}

		// 解析商品信息
		JSONArray jsonArrProducts = jsonObj.optJSONArray("products");
		// Each product object becomes a BaseProductInfo appended to products; entries that are not
		// objects are skipped, so list positions can differ from array positions.
		if (null != jsonArrProducts && jsonArrProducts.length() > 0) {
			int length = jsonArrProducts.length();
			for (int i = 0; i < length; i++) {
				JSONObject productObj = jsonArrProducts.optJSONObject(i);
				if (null == productObj || JSONObject.NULL.equals(productObj)) {
					continue;
				}
				BaseProductInfo info = new BaseProductInfo();
				info.id = productObj.optString("id");
				info.name = productObj.optString("name");
				info.price = productObj.optString("price");
				info.original_price = productObj.optString("original_price", "");
				info.authorname = productObj.optString("authorname");
				info.total_review_count = productObj.optInt("total_review_count", 0);
				info.commentRate = productObj.optString("high_common_rate");
				info.image_url = productObj.optString("image_url");
				info.is_publication = productObj.optString("is_publication");

				// Numeric flags become true only for the value 1.
				info.show_dangdangsale = 1 == productObj.optInt("show_dangdangsale");
				info.is_overseas = productObj.optString("is_overseas");
				info.activity_type = productObj.optString("activity_type");
				info.discount_icon_title = productObj.optString("discount_icon_title");
				info.orig_ebook_paytype = productObj.optString("orig_ebook_paytype");
				info.orig_ebook_paytype_id = productObj.optString("orig_ebook_paytype_id");
				info.show_ebook_flag = 1 == productObj.optInt("show_ebook_flag");

				info.stock_status = productObj.optString("stock_status");

				// 是否是联合目录
				info.is_catalog_product = productObj.optString("is_catalog_product");
				// shop_id falls back to -1 when missing.
				info.shop_id = productObj.optInt("shop_id", -1);
				// 获取图书购买气氛图
				info.atmosphere_image_big = productObj.optString("atmosphere_image_180x180");
				info.atmosphere_image_small = productObj.optString("atmosphere_image_56x56");

				// 积分购买信息
				info.isPointType = "1".equals(productObj.optString("promo_type_232"));
				info.promoCreditPrice = productObj.optString("promo_credit_price");
				info.promoCreditPoint = productObj.optString("promo_credit_point");
				// parseJson runs after the fields above are set and before the ebook fields are
				// read.
				info.parseJson(productObj);
				AppConfig.isAvailable();
				// 电子书信息
				info.has_ebook = "1".equals(productObj.optString("is_has_ebook", "0"));
				info.is_ebook = "1".equals(productObj.optString("is_ebook", "0"));
				// An EBook record is attached only when the product has or is an ebook; otherwise
				// this method leaves info.eBook untouched.
				if (info.has_ebook || info.is_ebook) {
					BaseProductInfo.EBook eBook = new BaseProductInfo.EBook();
					eBook.ebook_product_id = productObj.optString("ebook_product_id");
					// 是否有电子书促销
					eBook.ebook_discount = productObj.optString("ebook_discount");
					eBook.setEbook_price(productObj.optString("ebook_price"));
					eBook.setEbook_dd_price(productObj.optString("ebook_dd_price"));
					info.eBook = eBook;
				}
				parseProductTags(info, productObj);
				products.add(info);
			}
		}
	}

	private void parseProductTags(BaseProductInfo product, JSONObject productObj) {
		if (PatchProxy.proxy(new Object[] { product, productObj }, this, changeQuickRedirect, false, 32126, new Class[] {
				BaseProductInfo.class, JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		// productTags is created only when product_tags is present; otherwise this method leaves
		// it untouched.
		JSONArray jsonArray = productObj.optJSONArray("product_tags");
		if (null != jsonArray && !JSONObject.NULL.equals(jsonArray)) {
			product.productTags = new ArrayList<ProductTag>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject tagObject = jsonArray.optJSONObject(i);
				ProductTag productTag = new ProductTag();
				productTag.name = tagObject.optString("name");
				productTag.type = tagObject.optInt("type");
				product.productTags.add(productTag);
			}
		}
	}

	/**
	 * Reads the total through the base helper with the page and total keys, separately from
	 * displayTotal, which comes from display_total.
	 */
	public int getTotalCount() {
		PatchProxyResult proxyResult = PatchProxy
				.proxy(new Object[] {}, this, changeQuickRedirect, false, 32127, new Class[] {}, Integer.TYPE);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
		return super.getTotalNum("page", "total");
	}

	public boolean isPubTemplate() {
		return pubTemplate;
	}

	/**
	 * Returns the same list the handler appends to, so it grows with each handled reply.
	 */
	public List<BaseProductInfo> getProducts() {
		return products;
	}

	public String getShowCase() {
		return showCase;
	}

	public List<String> getHotwords() {
		return this.hotwords;
	}

	public String getDefaultSortType() {
		return defaultSortType;
	}
}
