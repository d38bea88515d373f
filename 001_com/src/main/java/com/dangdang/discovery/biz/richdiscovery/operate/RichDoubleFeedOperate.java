/*
 * Loads one page of the recommendation feed and turns its content list into floor models. request
 * combines the base parameters, an optional first article id, a promotion flag and the caller's
 * extra map. hanler fills a page model and a list of floors built by RichFeedModelFactory. Results
 * are read through the two getters after the response has been handled.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.AppConfig;
import com.dangdang.discovery.biz.richdiscovery.factory.RichFeedModelFactory;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichDoubleFeedOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RichDiscoveryPageModel mRichDiscoveryPageModel;
    /**
     * Extra query entries from the caller; they are added last, so they override any key set
     * before them, including firstArticleId and isPromoAtmosphere.
     */
    private Map<String, String> paramMap;
    private List<RichBaseFloorModel> richBaseFloorModels;
    private String mContentID;

    public RichDoubleFeedOperate(Context context, Map<String, String> paramMap, String contentID) {
        super(context);
        this.paramMap = paramMap;
        this.mContentID = contentID;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32715, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // firstArticleId is sent only when a content id was given, so a null or empty id leaves
        // the key out.
        if (!TextUtils.isEmpty(mContentID)) {
            params.put("firstArticleId", mContentID);
        }
        // isPromoAtmosphere=1 is sent only while AppConfig reports the hot promotion mode;
        // otherwise the key is absent rather than 0.
        if (AppConfig.isHotPromotionAtmosphere()) {
            params.put("isPromoAtmosphere", "1");
        }
        if (paramMap != null) {
            params.putAll(paramMap);
        }
    }

    @Override
    public void hanler(JSONObject json) {
        // Parses the response itself without calling the base handler; a missing data object
        // leaves both results unchanged.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32716, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject jsonObject = json.optJSONObject("data");
        if (jsonObject != null) {
            JSONObject pageInfo = jsonObject.optJSONObject("pageInfo");
            if (pageInfo != null) {
                mRichDiscoveryPageModel = new RichDiscoveryPageModel();
                mRichDiscoveryPageModel.prase(pageInfo);
            }
            JSONArray contentList = jsonObject.optJSONArray("contentList");
            // richBaseFloorModels is replaced only when contentList has entries; with a missing or
            // empty list it keeps its earlier value, which is null on a new object.
            if (contentList != null && contentList.length() > 0) {
                int length = contentList.length();
                richBaseFloorModels = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject1 = contentList.optJSONObject(i);
                    // The factory builds the floor model for each entry; a null result is skipped,
                    // so the list can be shorter than contentList.
                    RichBaseFloorModel richBaseFloorModel = RichFeedModelFactory.create(jsonObject1);
                    if (richBaseFloorModel != null) {
                        richBaseFloorModels.add(richBaseFloorModel);
                    }
                }
            }
        }
    }

    public RichDiscoveryPageModel getRichDiscoveryPageModel() {
        return mRichDiscoveryPageModel;
    }

    public List<RichBaseFloorModel> getRichBaseFloorModels() {
        return richBaseFloorModels;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jcomment/faxian/find-recommend-list?";
    }
}
