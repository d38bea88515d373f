/*
 * Fetches rankings related to a current one and turns each entry of the response's data.ranks
 * array into a MoreRankItem. The constructor keeps the current rank id. request adds it as
 * currentRankId after the parent's parameters. hanler builds the list that getRanks later returns.
 */
package com.dangdang.discovery.biz.hotBang.request;

import android.content.Context;

import com.dangdang.discovery.biz.hotBang.model.MoreRankItem;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MoreRankRequest extends ApiRequest2 {

    private String currentRankId;
    /**
     * Stays null until hanler finds a non-empty ranks array, so getRanks returns null when data is
     * missing or ranks is missing or empty.
     */
    private List<MoreRankItem> rankItems;

    public MoreRankRequest(Context context, String currentRankId) {
        super(context);
        this.currentRankId = currentRankId;
    }

    @Override
    public String getGatewayUrl(Map<String, String> paramMap) {
        return "/jcomment/ranking/moreRank?";
    }

    @Override
    public void request(Map<String, String> paramMap) {
        super.request(paramMap);
        paramMap.put("currentRankId", currentRankId);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
        if (jsonObject != null) {
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                JSONArray jsonArray = dataObj.optJSONArray("ranks");
                if (jsonArray != null && jsonArray.length() > 0) {
                    rankItems = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Null slots are skipped, and fields missing from an entry become empty
                        // strings through optString.
                        JSONObject itemObj = (JSONObject) jsonArray.opt(i);
                        if (itemObj != null) {
                            MoreRankItem item = new MoreRankItem();
                            item.image = itemObj.optString("productImage");
                            item.name = itemObj.optString("productName");
                            item.id = itemObj.optString("productId");
                            item.rankName = itemObj.optString("rankName");
                            item.rankId = itemObj.optString("rankId");
                            item.url = itemObj.optString("rankUrl");
                            // Every entry gets view type 3, unlike the 2 that RankListRequest
                            // gives its rows.
                            item.viewType = 3;
                            rankItems.add(item);
                        }
                    }
                }
            }
        }
    }

    public List<MoreRankItem> getRanks() {
        return rankItems;
    }

}
