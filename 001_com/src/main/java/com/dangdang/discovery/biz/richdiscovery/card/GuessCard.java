/*
 * Fills a guess card from a JSON object: four text fields with empty-string defaults, a list of
 * image URL strings, and a list of BookItem entries built from nested objects. parser is the
 * ResultParser entry point; it only casts its argument to JSONObject and hands it to parseJson.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuessCard extends BaseCard implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String headImage;//人物头像
    public String title;//标题
    public String subtitle2;//副标题
    public String content;//内容
    public List<String> bookUrls;//图书图片
    public List<BookItem> books;//图书列表

    @Override
    public void parser(Object obj) {
        parseJson((JSONObject) obj);
    }

    public final void parseJson(JSONObject jsonObject) {
        // When a ChangeQuickRedirect is installed and reports this method as supported, the whole
        // body is skipped and no field changes.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 28002, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.headImage = jsonObject.optString("guessHeadImage", "");
        this.subtitle2 = jsonObject.optString("guessSubtitle", "");
        this.title = jsonObject.optString("guessTitle", "");
        this.content = jsonObject.optString("guessContent", "");
        JSONArray urlArray = jsonObject.optJSONArray("guessBookUrl");
        // bookUrls stays null, not empty, when guessBookUrl is absent or empty, so readers must
        // null-check it; otherwise each call replaces the list.
        if (!CommonUtils.isEmptyJsonArray(urlArray)) {
            int length = urlArray.length();
            this.bookUrls = new ArrayList();
            for (int i = 0; i < length; i++) {
                String url = urlArray.optString(i);
                this.bookUrls.add(url);
            }
        }
        JSONArray bookArray = jsonObject.optJSONArray("guessBook");
        // books follows the same rule: it is null unless guessBook has entries. Each entry yields
        // one BookItem, so a two-element array gives two items in array order.
        if (!CommonUtils.isEmptyJsonArray(bookArray)) {
            int bookCount = bookArray.length();
            this.books = new ArrayList();
            for (int j = 0; j < bookCount; j++) {
                JSONObject bookJson = bookArray.optJSONObject(j);
                BookItem bookItem = new BookItem();
                bookItem.setName(bookJson.optString("bookName"));
                bookItem.setProductId(bookJson.optString("bookProductId"));
                bookItem.setCoverPage(bookJson.optString("bookCoverPage"));
                this.books.add(bookItem);
            }
        }
    }
}
