/*
 * Loads one page of the activity list and builds floor models from it. request sends the page size
 * and index given to the constructor. hanler lets the base class see the response first, then
 * parses pageInfo into a page model and each contentList entry through RichModelFactory, which
 * also receives the context. Both results stay null until the matching part of a response has been
 * parsed.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.factory.RichModelFactory;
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

public class RichGetActionsOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mPageIndex;
    private String mPageSize;
    private RichDiscoveryPageModel mRichDiscoveryPageModel;
    private List<RichBaseFloorModel> richBaseFloorModels;

    /**
     * The page size is the second argument and the page index the third; both are sent as given,
     * without checks.
     */
    public RichGetActionsOperate(Context context, String pageSize, String mPageIndex) {
        super(context);
        this.mPageSize = pageSize;
        this.mPageIndex = mPageIndex;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32718, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // The keys here are pageSize and pageIndex, not the page and page_size keys used by the
        // reply request.
        params.put("pageSize", mPageSize);
        params.put("pageIndex", mPageIndex);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32719, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject jsonObject = json.optJSONObject("data");
        // Each level is parsed only when StringUtils reports it non-empty, so a missing pageInfo
        // or contentList leaves the matching field as it was.
        if (!StringUtils.isEmpty(jsonObject)) {
            JSONObject pageInfo = jsonObject.optJSONObject("pageInfo");
            if (!StringUtils.isEmpty(pageInfo)) {
                mRichDiscoveryPageModel = new RichDiscoveryPageModel();
                mRichDiscoveryPageModel.prase(pageInfo);
            }
            JSONArray contentList = jsonObject.optJSONArray("contentList");
            if (!StringUtils.isEmpty(contentList)) {
                int length = contentList.length();
                richBaseFloorModels = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject1 = contentList.optJSONObject(i);
                    // Entries for which the factory returns null are dropped, so the list can be
                    // shorter than contentList; mContext is inherited from the base class.
                    RichBaseFloorModel richBaseFloorModel = RichModelFactory.create(jsonObject1, mContext);
                    if (richBaseFloorModel != null) {
                        richBaseFloorModels.add(richBaseFloorModel);
                    }
                }
            }
        }
    }

    public RichDiscoveryPageModel getmRichDiscoveryPageModel() {
        return mRichDiscoveryPageModel;
    }

    public List<RichBaseFloorModel> getRichBaseFloorModels() {
        return richBaseFloorModels;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jcomment/faxian/dangdu-action?";
    }

    /**
     * Mock path for this request, separate from the gateway path.
     */
    @Override
    public String getMockUrl() {
        return "/get/action";
    }
}
