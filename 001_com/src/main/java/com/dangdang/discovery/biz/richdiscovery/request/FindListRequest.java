/*
 * Requests one page of the discovery list and turns its content entries into cards. request adds
 * paging, the click source and fixed keys, plus an extra flag while
 * AppSwitches.isHotPromotionAtmosphere is on. hanler reads pageInfo, then converts each
 * contentList entry through FloorParser2.parseFloorForTab with the tab "attention", dropping
 * entries that parse to null. Results are read through getPageInfo and getContents after the
 * response is handled.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.adapter2.FloorParser2;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FindListRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 页码
     */
    private String page;
    /**
     * 分页大小
     */
    private String pageSize;
    /**
     * 点击来源
     */
    private String clickFrom;
    //解析返回的材料集合
    private List<BaseCard> contents;
    /**
     * Null unless the response carried a non-empty pageInfo object.
     */
    private FeedPage pageInfo;

    /**
     * page and pageSize are strings and go into the map unchanged.
     */
    public FindListRequest(Context context, String page, String pageSize, String clickFrom) {
        super(context);
        this.page = page;
        this.pageSize = pageSize;
        this.clickFrom = clickFrom;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 28108, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("a", "find-list");
        params.put("c", "faxian");
        params.put("result_format", "1");
        params.put("isNew", "1");
        params.put("clickFrom", clickFrom);
        // The key is added only while the switch is on; otherwise it is absent rather than "0".
        if (AppSwitches.isHotPromotionAtmosphere()) {
            params.put("isPromoAtmosphere", "1");
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject o) {
        if (PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 28109, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject data = o.optJSONObject("data");
        if (!CommonUtils.isNullJson(data)) {
            JSONObject pageJson = data.optJSONObject("pageInfo");
            if (!CommonUtils.isNullJson(pageJson)) {
                pageInfo = new FeedPage();
                // The value returned by fromJson replaces the fresh instance, so pageInfo becomes
                // whatever fromJson returns.
                pageInfo = pageInfo.fromJson(pageJson);
            }
            JSONArray richCards = data.optJSONArray("contentList");
            // A missing or empty contentList leaves contents null.
            if (!CommonUtils.isEmptyJsonArray(richCards)) {
                int length = richCards.length();
                contents = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    BaseCard baseCard = FloorParser2.parseFloorForTab(richCards.optJSONObject(i), mContext, "attention");
                    // Entries the parser rejects are skipped, so contents can be shorter than
                    // contentList; for example, five entries with one null card give four cards.
                    if (null != baseCard) {
                        contents.add(baseCard);
                    }
                }
            }
        }
    }

    public final FeedPage getPageInfo() {
        return pageInfo;
    }

    /**
     * May be null; see hanler.
     */
    public final List<BaseCard> getContents() {
        return contents;
    }
}
