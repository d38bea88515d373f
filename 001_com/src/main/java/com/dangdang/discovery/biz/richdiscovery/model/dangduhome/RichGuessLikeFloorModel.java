/*
 * Reads a guess-you-like floor: header image, title, subtitle, reason text, a list of book image
 * links and a list of book objects. The string array is copied as is, while each guessBook entry
 * becomes a RichDiscoveryBookModel filled through its setters. Each list is created only when
 * StringUtils.isEmpty judges its array non-empty, so otherwise it remains null.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichGuessLikeFloorModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String guessHeadImage; // 首图URL
	public String guessSubtitle; // 副标题
	public String guessTitle; // 标题
	public String guessContent; // 推荐理由
	public List<String> guessBookUrl;
	public List<RichDiscoveryBookModel> guessBook;
	@Override
	public void parser(JSONObject jo) {
		// A call handled by PatchProxy replaces the whole parse.
		if (PatchProxy.proxy(new Object[] { jo }, this,
				changeQuickRedirect, false, 32622,
				new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		guessHeadImage = jo.optString("guessHeadImage", "");
		guessSubtitle = jo.optString("guessSubtitle", "");
		guessTitle = jo.optString("guessTitle", "");
		guessContent = jo.optString("guessContent", "");
		JSONArray ja = jo.optJSONArray("guessBookUrl");
		if (!StringUtils.isEmpty(ja)) {
			// The length is read once before the loop; with three links, indexes 0 to 2 are copied
			// in order.
			int size = ja.length();
			guessBookUrl = new ArrayList<String>();
			for (int i = 0; i < size; i++) {
				String hotBook = ja.optString(i);
				guessBookUrl.add(hotBook);
			}
		}
		JSONArray ja2 = jo.optJSONArray("guessBook");
		if (!StringUtils.isEmpty(ja2)) {
			int size = ja2.length();
			guessBook = new ArrayList<RichDiscoveryBookModel>();
			for (int i = 0; i < size; i++) {
				// Only bookName, bookProductId and bookCoverPage are read from each entry; any
				// other keys are ignored.
				JSONObject returnJson = ja2.optJSONObject(i);
				RichDiscoveryBookModel model = new RichDiscoveryBookModel();
				model.setBookName(returnJson.optString("bookName"));
				model.setBookProductId(returnJson.optString("bookProductId"));
				model.setBookCoverPage(returnJson.optString("bookCoverPage"));
				guessBook.add(model);
			}
		}
	}
}
