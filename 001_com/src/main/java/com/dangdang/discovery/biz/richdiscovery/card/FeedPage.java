/*
 * Holds a feed page's paging values, header texts, label-selection flag, article source and list
 * of not-interested options. fromJson fills these and returns this same instance, so the call can
 * be chained. noLikeItems stays null when noLikeList is missing or empty.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发现页Header和分页信息
 */
public class FeedPage {
    public String pageIndex;
    public String pageSize;
    public String lastPage;
    public String headImageUrl;
    public String headTitle;
    public String headSubTitle;

    public boolean needSelectLabel;

    //不感兴趣列表
    public List<ListItemInfo> noLikeItems;

    public String articleSource;

    public final FeedPage fromJson(final JSONObject jsonObject) {
        // Unlike the void parsers, this guard returns the patched result cast to FeedPage rather
        // than this.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 28001, new Class[]{JSONObject.class}, FeedPage.class);
        if (result.isSupported) {
            return (FeedPage) result.result;
        }
        // Flagged input returns the page unchanged, keeping its earlier values.
        if (CommonUtils.isNullJson(jsonObject)) {
            return this;
        }
        this.pageIndex = jsonObject.optString("pageIndex", "");
        this.pageSize = jsonObject.optString("pageSize", "");
        // lastPage keeps isLastPage as text, not as a boolean.
        this.lastPage = jsonObject.optString("isLastPage", "");
        this.headImageUrl = jsonObject.optString("headImageUrl", "");
        this.headTitle = jsonObject.optString("headTitle", "");
        this.headSubTitle = jsonObject.optString("headSubTitle", "");
        this.needSelectLabel = jsonObject.optBoolean("isNeedSelectLabel", false);
        this.articleSource = jsonObject.optString("articleSource");
        JSONArray noLikeJsonArray = jsonObject.optJSONArray("noLikeList");
        if (CommonUtils.isEmptyJsonArray(noLikeJsonArray)) {
            return this;
        }
        // Each parse with a non-empty array replaces any earlier option list.
        noLikeItems = new ArrayList<ListItemInfo>();
        for (int i = 0; i < noLikeJsonArray.length(); i++) {
            // Each entry must be a JSON object, since its fields are read from it directly.
            JSONObject noLikeJsonObject = noLikeJsonArray.optJSONObject(i);
            ListItemInfo noLikeItem = new ListItemInfo();
            noLikeItem.title = noLikeJsonObject.optString("title");
            // The option's id is stored in the url field of ListItemInfo.
            noLikeItem.url = noLikeJsonObject.optString("id");
            noLikeItem.imageUrl = noLikeJsonObject.optString("iconUrl");
            // Only the last option is preselected: with three options, selected is false, false,
            // true, and with one option it is true.
            noLikeItem.selected = (i == noLikeJsonArray.length() - 1);
            noLikeItems.add(noLikeItem);
        }
        return this;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
