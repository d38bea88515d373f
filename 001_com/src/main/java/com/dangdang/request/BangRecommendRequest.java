/*
 * Fetches one page of recommendations along with share and paging details, and turns the reply
 * into model objects. setPage must run before request, since request copies page into the
 * parameters as it is. hanler builds the recommendation list from "data", a BangCategory from
 * "share" and a BangPageInfo from "pageinfo". The three getters hand these back, and each stays
 * null until a non-null reply has been handled.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.bang.model.BangCategory;
import com.dangdang.buy2.bang.model.BangPageInfo;
import com.dangdang.buy2.bang.model.BangRecommendData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BangRecommendRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String page;
    private List<BangRecommendData> recommendList;
    private BangPageInfo pageInfo;
    private BangCategory shareInfo;

    public BangRecommendRequest(Context context) {
        super(context);
    }

    public final void setPage(String page) {
        this.page = page;
    }

    @Override
    public void request(Map<String, String> params) {
        // When PatchProxy reports the call as supported, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37280, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.request runs first and the two entries are added after it, so the base call sees
        // the map without them.
        super.request(params);
        params.put("action","bang_recommend");
        params.put("page",page);
    }


    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 37281, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (json != null) {
            JSONArray arrResult = json.optJSONArray("data");
            // recommendList is replaced only when "data" is a non-empty array; with no array or an
            // empty one, the list from an earlier reply, or null, stays in place.
            if (arrResult != null && arrResult.length() > 0) {
                recommendList = new ArrayList<BangRecommendData>();
                for (int i = 0; i < arrResult.length(); i++) {
                    JSONObject objData = arrResult.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so the list can be shorter
                    // than the array: a three-element array holding one number yields two items.
                    if (objData == null) {
                        continue;
                    }
                    BangRecommendData recommediInfo = new BangRecommendData();
                    recommediInfo.parse(objData);
                    recommendList.add(recommediInfo);
                }
            }
            JSONObject objExtra = json.optJSONObject("share");
            // shareInfo is a fresh object for every non-null reply. Its fields are filled here
            // behind a PatchProxy check on BangCategory.patchRedirect, and they keep their
            // defaults when that check is supported or "share" is missing.
            shareInfo = new BangCategory();
            if (!PatchProxy.proxy(new Object[]{objExtra}, shareInfo, BangCategory.patchRedirect, false, 8198, new Class[]{JSONObject.class}, Void.TYPE).isSupported && objExtra != null) {
                shareInfo.minaShareUrl = objExtra.optString("mina_share_url");
                shareInfo.thumbImg = objExtra.optString("thumb_img");
                shareInfo.url = objExtra.optString("url");
                shareInfo.minaAppId = objExtra.optString("mina_app_id");
                shareInfo.desc = objExtra.optString("desc");
            }
            JSONObject objPage = json.optJSONObject("pageinfo");
            // pageInfo follows the same pattern as shareInfo. When "pageinfo" is present but a key
            // is absent, optInt gives 0 for that field; when "pageinfo" is missing, every field
            // keeps its default.
            pageInfo = new BangPageInfo();
            if (!PatchProxy.proxy(new Object[]{objPage}, pageInfo, BangPageInfo.patchRedirect, false, 8196, new Class[]{JSONObject.class}, Void.TYPE).isSupported && objPage != null) {
                pageInfo.pageSize = objPage.optInt("page_size");
                pageInfo.remain = objPage.optInt("remain");
                pageInfo.next = objPage.optInt("next");
                pageInfo.totalCount = objPage.optInt("total");
                pageInfo.pageIndex = objPage.optInt("page");
                pageInfo.totalPage = objPage.optInt("page_count");
            }
        }

    }

    public final List<BangRecommendData> getRecommendList() {
        return recommendList;
    }

    public final BangPageInfo getPageInfo() {
        return pageInfo;
    }

    public final BangCategory getShareInfo() {
        return shareInfo;
    }
}
