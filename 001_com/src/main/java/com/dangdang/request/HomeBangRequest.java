/*
 * Requests the home page ranking list ("bang") of a chosen type and builds a tab list and share
 * data from the reply. setBangType must be called before request, because request copies that
 * field into the parameters. hanler walks the reply's "sort" array in order and appends tabs for
 * each known key: either one fixed popular-shops tab, or one tab per valid entry of the matching
 * array under "data". It also reads the countdown string and, when the reply has one, a share
 * description.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.business.model.TopSearchModel;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页榜单请求
 */
public final class HomeBangRequest extends ApiRequest {

    private String bangType;

    /**
     * 倒计时
     */
    private String timeCountdown;

    /**
     * Filled in reply order and never cleared, so it grows with each hanler call on the same
     * instance.
     */
    private ArrayList<TopSearchModel> topSearchList = new ArrayList<TopSearchModel>();

    public HomeBangRequest(Context c) {
        super(c);
    }

    public final void setBangType(String bangType) {
        this.bangType = bangType;
    }

    public final String getTimeCountdown() {
        return timeCountdown;
    }

    /**
     * Returns the live list without a type argument, so callers must cast its elements to
     * TopSearchModel.
     */
    public final ArrayList getTopSearchList() {
        return topSearchList;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("a", "home-list-order");
        params.put("c", "mall-bang");
        params.put("bangType", bangType);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject obj) {
        super.hanler(obj);
        // optString gives "" when the key is absent.
        timeCountdown = obj.optString("timeCountdown");
        JSONArray sort = obj.optJSONArray("sort");
        JSONObject data = obj.optJSONObject("data");
        // data must be present even for the popular-shops key, which reads nothing from it.
        // Example: sort ["product_category","shop_populary"] with two valid product entries yields
        // two category tabs followed by the popular-shops tab. Unknown keys are skipped.
        if (sort != null && sort.length() > 0 && data != null) {
            for (int i = 0, size = sort.length(); i < size; i++) {
                String keyStr = sort.optString(i);
                // Adds a single fixed tab without reading data, with mTimeCountDown set to "1".
                if ("shop_populary".equals(keyStr)) {//人气店铺
                    TopSearchModel bean = new TopSearchModel();
                    bean.mTimeCountDown = "1";
                    bean.mTabName = "人气店铺";
                    topSearchList.add(bean);
                } else if ("shop_category".equals(keyStr)) {//店铺品类
                    JSONArray array = data.optJSONArray(keyStr);
                    if (array != null && array.length() > 0) {
                        for (int j = 0, jSize = array.length(); j < jSize; j++) {
                            JSONObject json = array.optJSONObject(j);
                            if (json != null && !JSONObject.NULL.equals(json)) {
                                TopSearchModel bean = new TopSearchModel();
                                bean.mTabId = json.optString("categoryId");
                                bean.mTabName = json.optString("categoryName");
                                bean.mTabPath = json.optString("categoryPath");
                                bean.mTimeCountDown = "1";
                                // Example: an entry with categoryId "12" and an empty categoryName
                                // is dropped.
                                if (!TextUtils.isEmpty(bean.mTabId) && !TextUtils.isEmpty(bean.mTabName)) {// ID 和名称不为空
                                    topSearchList.add(bean);
                                }
                            }
                        }
                    }
                } else if ("product_category".equals(keyStr)) {//商品品类
                    JSONArray array = data.optJSONArray(keyStr);
                    if (array != null && array.length() > 0) {
                        for (int j = 0, jSize = array.length(); j < jSize; j++) {
                            JSONObject json = array.optJSONObject(j);
                            if (json != null && !JSONObject.NULL.equals(json)) {
                                TopSearchModel bean = new TopSearchModel();
                                bean.mTabId = json.optString("categoryId");
                                bean.mTabName = json.optString("categoryName");
                                bean.mTabPath = json.optString("categoryPath");
                                if (!TextUtils.isEmpty(bean.mTabId) && !TextUtils.isEmpty(bean.mTabName)) {// ID 和名称不为空
                                    topSearchList.add(bean);
                                }
                            }
                        }
                    }
                }
            }
        }

        JSONObject shareInfoObject = obj.optJSONObject("shareInfo");
        // When shareInfo is absent, the field keeps its previous value, which is null on a fresh
        // instance.
        if (shareInfoObject != null && !JSONObject.NULL.equals(shareInfoObject)) {
            shareInfo = new ShareContent();
            shareInfo.imageUrl = shareInfoObject.optString("shareImage");
            shareInfo.title = shareInfoObject.optString("shareTitle");
            shareInfo.text = shareInfoObject.optString("shareContent");
            shareInfo.shareUrl = shareInfoObject.optString("shareUrl");
            shareInfo.wxMiniPath = shareInfoObject.optString("minaShareUrl");
            shareInfo.wxMiniUserName = shareInfoObject.optString("minaAppId");
        }
    }

    private ShareContent shareInfo;

    public final ShareContent getShareInfo() {
        return shareInfo;
    }

}
