/*
 * Fetches the digest list for one product from a fixed gateway path and turns the reply into a
 * BookDigestFloor. The product id is fixed at construction, and request writes it into the
 * parameter map. hanler then reads the data object, takes the jump link and passes digestList to
 * parseDigestList, which builds one BookDigestModel for each usable entry. getDigestFloor returns
 * null until a reply with a data object has been handled.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.BookDigestFloor;
import com.dangdang.buy2.magicproduct.model.BookDigestModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 文摘列表请求
 *
 */
public final class BookDigestFloorRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	private final String productId;
	private BookDigestFloor bookDigestFloor;

	public BookDigestFloorRequest(Context context, String productId) {
		super(context);
		this.productId = productId;
	}

	/**
	 * Ignores the map and always returns the same path.
	 */
	@Override
	public String getGatewayUrl(Map<String, String> map) {
		return "/jcomment/digest/digest-list?";
	}

	@Override
	public void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 19141, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}

		super.request(params);
		params.put("productId", productId);
	}

	@Override
	public void hanler(JSONObject json) {
		// As in each override here, a supported PatchProxy result returns early and skips the
		// method's own work.
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 19142, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}

		super.hanler(json);
		JSONObject data = json.optJSONObject("data");
		if (!isNullJson(data)) {
			bookDigestFloor = new BookDigestFloor();
			bookDigestFloor.linkUrl = data.optString("app_jump");
			bookDigestFloor.contentList = parseDigestList(data.optJSONArray("digestList"));
		}
	}
	
	public BookDigestFloor getDigestFloor() {
		return bookDigestFloor;
	}
	
	private List<BookDigestModel> parseDigestList(JSONArray array){
		PatchProxyResult result = PatchProxy.proxy(new Object[] { array }, this, changeQuickRedirect, false, 19143, new Class[] { JSONArray.class }, List.class);
		if (result.isSupported) {
			return (List<BookDigestModel>) result.result;
		}
		// Returns null rather than an empty list when the array is absent, so contentList may be
		// null.
		if (isNullJson(array)) {
			return null;
		}
		
		List<BookDigestModel> list = new ArrayList<BookDigestModel>();
		for(int i = 0, len = array.length();i < len;i++){
			JSONObject object = array.optJSONObject(i);
			// Entries that isNullJson flags are skipped, so the list can be shorter than the
			// array; each kept model fills itself through parser.
			if (!isNullJson(object)) {
				BookDigestModel model = new BookDigestModel();
				model.parser(object);
				list.add(model);
			}
		}
		
		return list;
	}
}
