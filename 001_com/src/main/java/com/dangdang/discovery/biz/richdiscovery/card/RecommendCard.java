/*
 * Builds the list of recommended users for a recommendation card, one RecommendUser per object in
 * the recommendList array, with string fields defaulting to empty and the follow flag defaulting
 * to false.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendCard extends BaseCard implements ResultParser {
    public static ChangeQuickRedirect redirect;
    /**
     * Null until parseJson sees a non-empty recommendList; each such call replaces any earlier
     * list with a fresh one.
     */
    public List<RecommendUser> recommendUsers;

    @Override
    public void parser(Object o) {
        parseJson((JSONObject) o);
    }

    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 28005, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray userArray = jsonObject.optJSONArray("recommendList");
        if (!CommonUtils.isEmptyJsonArray(userArray)) {
            int length = userArray.length();
            this.recommendUsers = new ArrayList();
            for (int i = 0; i < length; i++) {
                RecommendUser recommendUser = new RecommendUser();
                // Entries are read by position, so the list order matches the order in the server
                // array.
                JSONObject userJson = userArray.optJSONObject(i);
                recommendUser.setAvatar(userJson.optString("recommendUserAvatar", ""));
                recommendUser.setName(userJson.optString("recommendUserName", ""));
                recommendUser.setDescription(userJson.optString("recommendUserDes", ""));
                recommendUser.setUserId(userJson.optString("recommendUserId", ""));
                // The follower count is kept as text, not parsed to a number.
                recommendUser.setAttentionNum(userJson.optString("recommendUserAttentionNum", ""));
                // optBoolean also accepts the strings "true" and "false" in any case, and falls
                // back to false for anything else.
                recommendUser.setAttention(userJson.optBoolean("isAttention", false));
                this.recommendUsers.add(recommendUser);
            }
        }
    }
}
