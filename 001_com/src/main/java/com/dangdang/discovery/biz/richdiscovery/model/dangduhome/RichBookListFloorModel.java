/*
 * Reads a book-list floor: title, count and content text, plus one RichDiscoveryBookModel per
 * element of the bookList array.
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

public class RichBookListFloorModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String bookListTitle;
    public String bookListNum;
    public String bookListContent;
    public List<RichDiscoveryBookModel> bookList;

    @Override
    public void parser(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32611, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // obj is dereferenced without a check, so it must be non-null.
        bookListTitle = obj.optString("bookListTitle", "");
        bookListNum = obj.optString("bookListNum", "");
        // A non-empty count gets the suffix appended, so "3" becomes "3本书". An empty count stays
        // empty, so no bare suffix is shown.
        if (!StringUtils.isEmptyString(bookListNum)) {
            bookListNum = bookListNum + "本书";
        }
        bookListContent = obj.optString("bookListContent", "");
        JSONArray array = obj.optJSONArray("bookList");
        // The array replaces bookList only when non-empty. Missing keys in each element default to
        // empty strings through the explicit fallbacks.
        if (!StringUtils.isEmpty(array)) {
            int count = array.length();
            bookList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                RichDiscoveryBookModel model = new RichDiscoveryBookModel();
                JSONObject json = array.optJSONObject(i);
                model.setBookCoverPage(json.optString("bookCoverPage", ""));
                model.setBookProductId(json.optString("bookProductId", ""));
                model.setBookName(json.optString("bookName", ""));
                bookList.add(model);
            }
        }
    }
}
