/*
 * Runs a product search for a keyword and page and collects the hits as ProductBook items. The
 * constructor fixes the keyword and page number. request fills in the search action, sort,
 * category and image-size parameters before passing the map on. hanler then reads the page count
 * and the products array. getProducts and getPageCount return what the last responses left behind.
 */
package com.dangdang.discovery.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.discovery.model.ProductBook;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品搜索请求
 */
public final class ProductSearchRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;

	// -------------------------------------- 变量 --------------------------------------------
	private List<ProductBook> products;
	/**
	 * Taken from page.pagecount as a string; stays null if no page object ever arrives.
	 */
	private String pageCount;
	private String keyword;
	private int page;

	// -------------------------------------- 方法 --------------------------------------------

	public ProductSearchRequest(Context context, String keyword, int page) {
		super(context);
		// The list is made once and hanler only appends to it, so a second response on the same
		// instance adds its products after the first.
		products = new ArrayList<ProductBook>();
		this.keyword = keyword;
		this.page = page;
	}

	public void request(Map<String, String> params) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[] { params }, this, patchRedirect, false, 25769, new Class[]{Map.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { params }, this, patchRedirect, false, 25769, new Class[]{Map.class}, Void.TYPE);
		} else {
			params.put("action", "all_search");
			params.put("sort_type", "default_0");
			params.put("cid", "01.00.00.00.00.00");
			// The keyword is URL-encoded here with the single-argument URLEncoder.encode, which
			// uses the platform default charset.
			params.put("keyword", URLEncoder.encode(keyword));
			params.put("page", String.valueOf(page));
			params.put("img_size", "h");
			super.request(params);
		}
	}

	public void hanler(JSONObject jo_result) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[] { jo_result }, this, patchRedirect, false, 25770, new Class[]{JSONObject.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { jo_result }, this, patchRedirect, false, 25770, new Class[]{JSONObject.class}, Void.TYPE);
		} else {
			super.hanler(jo_result);
			JSONObject jo_page = jo_result.optJSONObject("page");
			// JSONObject.NULL.equals also matches a null reference, so a missing page object is
			// skipped without error.
			if (!JSONObject.NULL.equals(jo_page)) {
				pageCount = jo_page.optString("pagecount");
			}
			JSONArray jsonArray = jo_result.optJSONArray("products");
			if (JSONObject.NULL.equals(jsonArray)) {
				return;
			}
			int length = jsonArray.length();
			for (int i = 0; i < length; i++) {
				JSONObject js = jsonArray.optJSONObject(i);
				// Non-object entries give null from optJSONObject and are dropped.
				if (!JSONObject.NULL.equals(js)) {
					ProductBook book = new ProductBook();
					book.product_id = js.optString("id");
					book.isSelected = false;
					book.product_name = js.optString("name");
					book.book_content_desc = js.optString("subname");
					book.imgUrl = js.optString("image_url");
					book.authorName = js.optString("authorname");
					book.shopId = js.optString("shop_id");
					book.categoryPath = js.optString("categoryPath");
					String publish = js.optString("publisher");
					// A missing publisher becomes an empty string rather than null, and a present
					// one has surrounding spaces removed.
					if (!TextUtils.isEmpty(publish)) {
						book.publisher = publish.trim();
					} else {
						book.publisher = "";
					}
					products.add(book);
				}
			}
		}
	}

	public List<ProductBook> getProducts() {
		return products;
	}

	public String getPageCount() {
		return pageCount;
	}
}
