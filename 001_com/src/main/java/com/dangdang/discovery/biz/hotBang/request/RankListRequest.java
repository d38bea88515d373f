/*
 * Loads one book ranking by id and maps the response's data object into a RankInfo. The RankInfo
 * holds the ranking's texts, optional share settings and a list of RankItem rows. The caller sets
 * the id with setRankId before the request runs, and request then adds it as rankId. hanler fills
 * the public rankInfo field, which callers read afterwards.
 */
package com.dangdang.discovery.biz.hotBang.request;

import android.content.Context;

import com.dangdang.discovery.biz.hotBang.model.RankInfo;
import com.dangdang.discovery.biz.hotBang.model.RankItem;
import com.dangdang.discovery.biz.hotBang.model.ShareInfo;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图书榜单列表接口
 */
public final class RankListRequest extends ApiRequest2 {

    private String rankId;
    /**
     * Stays null when the response has no data object; a new RankInfo replaces it on each response
     * that has one.
     */
    public RankInfo rankInfo;

    public RankListRequest(Context context) {
        super(context);
    }

    @Override public String getGatewayUrl(Map<String, String> paramMap) {
        return "/jcomment/ranking/rankList?";
    }

    @Override public void request(Map<String, String> paramMap) {
        super.request(paramMap);
        paramMap.put("rankId", rankId);
    }

    /**
     * Must be called before request, otherwise a null value is put under rankId.
     */
    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    @Override public void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
        if (jsonObject != null) {
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                rankInfo = new RankInfo();
                rankInfo.name = dataObj.optString("rankName");
                rankInfo.desc = dataObj.optString("rankDesc");
                rankInfo.rule = dataObj.optString("rankRule");
                rankInfo.template = dataObj.optString("rankTemplate");
                /******** 分享字段 **********/
                JSONObject object = dataObj.optJSONObject("shareInfo");
                // shareInfo stays null when the response has no shareInfo object.
                if (object != null) {
                    rankInfo.shareInfo = new ShareInfo();
                    rankInfo.shareInfo.appId = object.optString("shareAppId");
                    rankInfo.shareInfo.minaJumpUrl = object.optString("shareMinaJumpUrl");
                    rankInfo.shareInfo.image = object.optString("shareImage");
                }
                JSONArray rankItems = dataObj.optJSONArray("rankItems");
                // items stays null, not empty, when rankItems is missing or has no elements.
                if (rankItems != null && rankItems.length() > 0) {
                    rankInfo.items = new ArrayList<>();
                    for (int i = 0; i < rankItems.length(); i++) {
                        // optJSONObject returns null for null or non-object elements, so those are
                        // skipped.
                        JSONObject item = rankItems.optJSONObject(i);
                        if (item != null) {
                            RankItem rankItem = new RankItem();
                            rankItem.rankSort = item.optString("rankSort");
                            rankItem.rankScore = item.optString("rankScore");
                            rankItem.authorName = item.optString("authorName");
                            rankItem.feedbackDesc = item.optString("feedbackDesc");
                            rankItem.productPrice = item.optString("productPrice");
                            rankItem.jumpUrl = item.optString("jumpUrl");
                            rankItem.productName = item.optString("productName");
                            rankItem.productImage = item.optString("productImage");
                            rankItem.liveOnlineNum = item.optString("liveOnlineNum");
                            // liveStatus defaults to 0 when missing, which BookHotBangVH treats as
                            // not live and hides the live overlay.
                            rankItem.liveStatus = item.optInt("liveStatus");
                            // Rows from this list get view type 2, while MoreRankRequest uses 3.
                            rankItem.viewType =2;
                            rankInfo.items.add(rankItem);
                        }
                    }
                }
            }
        }
    }
}
