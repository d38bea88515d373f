/*
 * Builds the query for the querysearch recommendation endpoint and parses its result_list either
 * into one popup promo product or into parallel lists of RecommendItem and FloorItem view models.
 * request reads popupPromo and source when it fills the params, and hanler reads popupPromo again
 * to choose its branch, so enablePopupPromo and setSource must be called before either runs. In
 * the list branch, each entry's item_feedback types are looked up in the root's result_feedback
 * object to build badges. The getters return the parsed results and stay null when result_list is
 * empty.
 */
package com.dangdang.buy2.recommend.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.model.ProductList;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.recommend.model.ProductAttr;
import com.dangdang.buy2.recommend.model.RecommendExtra;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.helper.LoginHelper;
import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.home.helper.RecommendConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuerySearchRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;

	private List<FloorItem> viewModels;

	/**
	 * popup_promo：是否请求弹层促销
	 * */
	private boolean popupPromo = false;
	private String source;
	private ProductList singleItem;
	private List<RecommendItem> recommendList;
	private String pageTrace;

	public final List<RecommendItem> getRecommendList() {
		return this.recommendList;
	}

	public QuerySearchRequest(Context context) {
		super(context);
	}

	@Override
	public String getGatewayUrl(Map<String, String> params) {
		return "/ddse/reco/querysearch?";
	}

	@Override
	public void request(Map<String, String> params) {
		// Each method first asks PatchProxy whether a replacement is registered for its id; when
		// isSupported is true the replacement has run and the body is skipped.
		if (PatchProxy.proxy(new Object[] { params }, this, patchRedirect,
				false, 18653, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}

		super.request(params);
		// person_on=0 is sent only for logged-out users; logged-in requests leave the key out.
		if (!LoginHelper.isLoggedIn(this.mContext)) {
			params.put("person_on", "0");
		}
		params.put("call_id", "1");
		if (this.popupPromo) {
			params.put("popup_promo", "1");
		}
		if (!TextUtils.isEmpty(source)) {
			params.put("source", this.source);
		}
		params.put("img_size", "e");
	}

	@Override
	public void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, patchRedirect,
				false, 18654, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}

		super.hanler(json);

		JSONArray arr = json.optJSONArray("result_list");

		// A missing or empty result_list returns before any field is set, so recommendList and
		// viewModels keep their earlier values, which are null on a first response.
		if (isNullJSONArray(arr)) {
			return;
		}
		// In popup mode only the first entry is parsed, and the list fields are left untouched.
		if (popupPromo) {
			this.singleItem = parsePopupPromo(arr.optJSONObject(0));
			return;
		}
		this.recommendList = new ArrayList<RecommendItem>();
		this.viewModels = new ArrayList<FloorItem>();

		// Without result_info every item is bound with an empty trace, while the pageTrace field
		// keeps its previous value.
		String pageTrace = "";
		JSONObject jObjInfo = json.optJSONObject("result_info");
		if (!isNullJSONObject(jObjInfo)) {
			pageTrace = jObjInfo.optString("page_trace");
			this.pageTrace = pageTrace;
		}

		int lenght = arr.length();
		int i = 0;
		// position counts only accepted entries and starts at 1, so skipped entries leave no gaps:
		// result types 2, 7, 0 give positions 1 and 2, because 7 is skipped.
		int position = 1;

		while (i < lenght) {
			JSONObject objChild = arr.optJSONObject(i);
			if (isNullJSONObject(objChild)) {
				++i;
			} else {
				int kind = objChild.optInt("result_type", -1);
				// Only result_type 0 through 4 is accepted; a missing type defaults to -1 and is
				// skipped.
				if ((kind < 0) || (kind > 4)) {
					++i;
				} else {
					RecommendItem recommmend = new RecommendItem();
					recommmend.bindData(objChild, pageTrace, position);
					fillFeedback(json, objChild, recommmend);
					this.recommendList.add(recommmend);
					// Both lists grow in step, so index n in recommendList matches index n in
					// viewModels.
					this.viewModels.add(RecommendConverter.convert(recommmend));
					++position;
					++i;
				}
			}
		}
	}

	private void fillFeedback(JSONObject root, JSONObject node,
			RecommendItem recommmend) {
		if (PatchProxy.proxy(new Object[] { root, node, recommmend }, this,
				patchRedirect, false, 18656, new Class[] { JSONObject.class,
						JSONObject.class, RecommendItem.class },
				Void.TYPE).isSupported) {
			return;
		}

		// Only the first result_items entry supplies the similar link and feedback badges.
		JSONArray itemsArr = node.optJSONArray("result_items");
		if (itemsArr == null || itemsArr.length() <= 0) {
			return;
		}
		JSONObject itemObj = itemsArr.optJSONObject(0);
		if (itemObj == null || JSONObject.NULL.equals(itemObj)) {
			return;
		}

		JSONObject jSimilar = itemObj.optJSONObject("item_similar");
		// The item_similar words and link are stored as the style's title and subtitle.
		if (!isNullJson(jSimilar)) {
			RecommendExtra style = new RecommendExtra();
			style.title = jSimilar.optString("words");
			style.subtitle = jSimilar.optString("link");
			recommmend.style = style;
		}

		JSONArray itemFeedback = itemObj.optJSONArray("item_feedback");
		if (isNullJson(itemFeedback)) {
			return;
		}
		int len = itemFeedback.length();
		for (int i = 0; i < len; i++) {
			JSONObject jFeedId = itemFeedback.optJSONObject(i);
			if (isNullJson(jFeedId)) {
				continue;
			}

			String str_id = jFeedId.optString("type");
			if (TextUtils.isEmpty(str_id)) {
				continue;
			}
			// Types with no entry in the root's result_feedback are dropped, and badges stays null
			// rather than empty when none match.
			ProductAttr label = parseFeedBack(root, str_id);
			if (label == null) {
				continue;
			}
			if (recommmend.badges == null) {
				recommmend.badges = new ArrayList<ProductAttr>();
			}
			recommmend.badges.add(label);
		}
	}

	/**
	 * Returns null when root, result_feedback or the entry for str_id is absent. value keeps the
	 * type key itself.
	 */
	private ProductAttr parseFeedBack(JSONObject root, String str_id) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { root, str_id },
				this, patchRedirect, false, 18657, new Class[] {
						JSONObject.class, String.class },
				ProductAttr.class);
		if (result.isSupported) {
			return (ProductAttr) result.result;
		}

		ProductAttr label = null;
		if (isNullJson(root)) {
			return label;
		}
		JSONObject result_feedback = root.optJSONObject("result_feedback");
		if (isNullJson(result_feedback)) {
			return label;
		}
		JSONObject jFeedback = result_feedback.optJSONObject(str_id);
		if (isNullJson(jFeedback)) {
			return label;
		}
		label = new ProductAttr();
		label.value = str_id;
		label.name = jFeedback.optString("words");
		label.url = jFeedback.optString("icon");
		return label;
	}

	/**
	 * parse popup promo
	 * */
	private ProductList parsePopupPromo(JSONObject jPopup) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { jPopup },
				this, patchRedirect, false, 18655,
				new Class[] { JSONObject.class }, ProductList.class);
		if (result.isSupported) {
			return (ProductList) result.result;
		}

		// A null popup entry leaves singleItem null.
		if (isNullJSONObject(jPopup)) {
			return null;
		}
		ProductList product = new ProductList();
		// status is always 1 for a parsed popup; item_img is stored in titleText and item_title in
		// subTitle.
		product.status = 1;
		product.subTitle = jPopup.optString("item_title");
		product.titleText = jPopup.optString("item_img");
		return product;
	}

	/**
	 * 设置此标志，支持弹层促销，{@link #getSingleItem}
	 * */
	public final void enablePopupPromo() {
		this.popupPromo = true;
	}

	/**
	 * 设置source
	 * */
	public final void setSource(String shopId) {
		this.source = shopId;
	}

	public final ProductList getSingleItem() {
		return this.singleItem;
	}

	public final String getPageTrace() {
		return this.pageTrace;
	}

	public final List<FloorItem> getViewModels() {
		return this.viewModels;
	}
}
