/*
 * Builds the request for the discovery navigation head and parses its reply into two lists.
 * request adds fixed query keys, plus defaultTab when it is non-empty, and passes them on to
 * ApiRequest. hanler then reads the data object: it fills categories from categoryList and appends
 * heads from headList through loadHeads. After a reply has been handled, callers read heads
 * directly and categories through getCategories.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.card.CategoryInfo2;
import com.dangdang.discovery.biz.richdiscovery.card.HeadInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 导航头部.
 */

public final class NavHeadLoader extends ApiRequest {
    /**
     * Static hook read by PatchProxy at the top of each method; when the proxy reports a call as
     * supported, that method's own body is skipped.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Never cleared here, so each handled reply appends its heads after those of earlier replies.
     */
    public List<HeadInfo> heads = new ArrayList<>();
    private Context context;
    /**
     * Stays null until a reply with a non-empty categoryList arrives; each such reply replaces the
     * whole list.
     */
    private List<CategoryInfo2> categories;
    /**
     * Sent as the defaultTab query value only when it is non-empty.
     */
    private String defaultTab;

    public NavHeadLoader(Context context, String defaultTab) {
        super(context);
        this.context = context;
        this.defaultTab = defaultTab;
    }

    /**
     * 请求数据.
     */
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirect, false, 28110, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "find-nav-head");
        params.put("c", "faxian");
        params.put("result_format", "1");
        params.put("isNew", "1");
        params.put("isDangTabOptimize", "1");
        if (!TextUtils.isEmpty(defaultTab)) {
            params.put("defaultTab", defaultTab);
        }
        super.request(params);
    }

    /**
     * 数据回调.
     */
    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, redirect, false, 28111, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A data object that CommonUtils.isEmpty reports as empty leaves both lists unchanged.
        JSONObject data = json.optJSONObject("data");
        if (CommonUtils.isEmpty(data)) {
            return;
        }
        JSONArray categoryList = data.optJSONArray("categoryList");
        if (!CommonUtils.isEmpty(categoryList)) {
            categories = new ArrayList<>();
            for (int i = 0; i < categoryList.length(); i++) {
                CategoryInfo2 categoryInfo2 = new CategoryInfo2();
                categoryInfo2.parse(categoryList.optJSONObject(i));
                categories.add(categoryInfo2);
            }
        }
        // headList is parsed whether or not categoryList was present.
        JSONArray headList = data.optJSONArray("headList");
        loadHeads(headList);
    }

    /**
     * 获取分类.
     *
     * @return 分类.
     */
    public final List<CategoryInfo2> getCategories() {
        return categories;
    }

    /**
     * 加载头部.
     */
    private void loadHeads(JSONArray headList) {
        if (PatchProxy.proxy(new Object[]{headList}, this, redirect, false, 28112, new Class[]{JSONArray.class}, Void.TYPE).isSupported || CommonUtils.isEmpty(headList)) {
            return;
        }
        for (int i = 0; i < headList.length(); i++) {
            JSONObject head = headList.optJSONObject(i);
            // Entries that CommonUtils.isEmpty reports as empty are skipped, so heads can gain
            // fewer items than headList has.
            if (CommonUtils.isEmpty(head)) {
                continue;
            }
            HeadInfo headInfo = new HeadInfo();
            headInfo.parse(head);
            heads.add(headInfo);
        }
    }

    @Override
    public String getMockUrl() {
        return "/find/nav";
    }
}
