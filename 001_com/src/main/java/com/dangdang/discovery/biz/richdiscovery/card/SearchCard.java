/*
 * Fills a search card from JSON: head image, title, publish time text, content, a hot-label icon
 * URL with its flag, image URL strings and BookItem entries. The keys follow the same pattern as
 * GuessCard, with a search prefix.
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

public class SearchCard extends BaseCard implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String headImage;//人物头像
    public String title;//标题
    public String publishTime2;//发布时间
    public String content;//描述
    public String hotIconUrl;//热图标签地址
    public boolean hasHot;//是否显示热图标签
    public List<String> bookUrls;//图片地址
    public List<BookItem> books;//图书信息

    @Override
    public void parser(Object o) {
        parseJson((JSONObject) o);
    }

    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 28006, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.headImage = jsonObject.optString("searchHeadImage", "");
        this.title = jsonObject.optString("searchTitle", "");
        this.publishTime2 = jsonObject.optString("searchPublishTime", "");
        this.content = jsonObject.optString("searchContent", "");
        this.hotIconUrl = jsonObject.optString("hotIconUrl", "");
        // hotIconUrl is read whether or not the flag is set, so callers must check hasHot on its
        // own; the flag is false unless isHaveHot reads as true.
        this.hasHot = jsonObject.optBoolean("isHaveHot", false);
        JSONArray urlArray = jsonObject.optJSONArray("searchBookUrl");
        // bookUrls is left null when searchBookUrl is missing or empty. Otherwise a new list takes
        // every entry, and optString turns non-string entries into their text form.
        if (!CommonUtils.isEmptyJsonArray(urlArray)) {
            int length = urlArray.length();
            this.bookUrls = new ArrayList();
            for (int i = 0; i < length; i++) {
                String url = urlArray.optString(i);
                this.bookUrls.add(url);
            }
        }
        JSONArray bookArray = jsonObject.optJSONArray("searchBook");
        // books follows the same rule: one BookItem per element in array order, with name, product
        // id and cover page empty when absent.
        if (!CommonUtils.isEmptyJsonArray(bookArray)) {
            int bookCount = bookArray.length();
            this.books = new ArrayList();
            for (int i = 0; i < bookCount; i++) {
                JSONObject bookJson = bookArray.optJSONObject(i);
                BookItem bookItem = new BookItem();
                bookItem.setName(bookJson.optString("bookName"));
                bookItem.setProductId(bookJson.optString("bookProductId"));
                bookItem.setCoverPage(bookJson.optString("bookCoverPage"));
                this.books.add(bookItem);
            }
        }
    }
}
