/*
 * Requests one page of the main discovery feed, turning data.contentList into floor models and
 * data.pageInfo into paging info. request sets page, page size, click source and fixed flags.
 * hanler fills the two fields that the getters return.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.util.AppConfig;
import com.dangdang.discovery.biz.richdiscovery.factory.RichModelFactory;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发现主页面的接口调用逻辑
 */
public class RichGetDiscoveryListOperate extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String mPage;
    private String mPageSize;
    private RichDiscoveryPageModel mRichDiscoveryPageModel;
    private List<RichBaseFloorModel> richBaseFloorModels;
    private String clickFrom;

    public RichGetDiscoveryListOperate(Context context, String page, String pageSize, String clickFrom) {
        super(context);
        mPage = page;
        mPageSize = pageSize;
        this.clickFrom = clickFrom;
    }

    @Override
    public void request(Map<String, String> param) {
        // When a Robust patch claims this method, proxy reports it as supported and the body below
        // is skipped.
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32766, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("page", mPage);
        param.put("pageSize", mPageSize);
        param.put("a", "find-list");
        param.put("c", "faxian");
        param.put("result_format", "1");
        param.put("isNew", "1");
        param.put("clickFrom", clickFrom);
        // The promotion flag is added only when AppConfig reports the hot promotion atmosphere;
        // otherwise the key is left out rather than sent with another value.
        if (AppConfig.isHotPromotionAtmosphere()) {
            param.put("isPromoAtmosphere", "1");
        }
        super.request(param);
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32767, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject martDatas = data.optJSONObject("data");
        // Without a data object both fields keep their earlier values, null on a first call.
        if (StringUtils.isEmpty(martDatas)) {
            return;
        }
        JSONObject pageInfo = martDatas.optJSONObject("pageInfo");
        if (!StringUtils.isEmpty(pageInfo)) {
            mRichDiscoveryPageModel = new RichDiscoveryPageModel();
            // The value prase returns replaces the new instance, so the field holds exactly what
            // prase returns.
            mRichDiscoveryPageModel = mRichDiscoveryPageModel.prase(pageInfo);
        }
        JSONArray floorArray = martDatas.optJSONArray("contentList");
        // When contentList is missing or empty the floor list keeps its previous value, even
        // though the page info may already have been updated above.
        if (StringUtils.isEmpty(floorArray)) {
            return;
        }
        int length = floorArray.length();
        // The list is recreated on each call, so every response replaces the previous page's
        // floors.
        richBaseFloorModels = new ArrayList<>();
        RichBaseFloorModel richBaseFloorModel = null;
        for (int i = 0; i < length; i++) {

            // Each element goes to the factory together with the "attention" argument. Null
            // results are skipped, so the list can be shorter than the array.
            richBaseFloorModel = RichModelFactory.create(floorArray.optJSONObject(i), mContext, "attention");
            if (richBaseFloorModel != null) {
                richBaseFloorModels.add(richBaseFloorModel);
            }
        }
    }

    public RichDiscoveryPageModel getmRichDiscoveryPageModel() {
        return mRichDiscoveryPageModel;
    }

    public List<RichBaseFloorModel> getRichBaseFloorModels() {
        return richBaseFloorModels;
    }
}
