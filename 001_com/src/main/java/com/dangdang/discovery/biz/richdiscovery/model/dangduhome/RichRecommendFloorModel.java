/*
 * Turns the recommendList array of a home-page floor response into RichDiscoveryRecommendModel
 * objects held in recommendList. parser first offers the call to any redirect registered in
 * changeQuickRedirect. Otherwise it builds a fresh list on each call, so a second parse replaces
 * the earlier list rather than appending to it.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p/>
 * 主页
 * <p/>
 * 为你推荐模块 楼层model
 */
public class RichRecommendFloorModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<RichDiscoveryRecommendModel> recommendList;

    public RichRecommendFloorModel() {
    }

    @Override
    public void parser(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32626, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray jRArray = obj.optJSONArray("recommendList");
        // When StringUtils.isEmpty accepts the array, nothing is assigned, so recommendList stays
        // null on a new model or keeps an earlier list.
        if (!StringUtils.isEmpty(jRArray)) {
            int len = jRArray.length();
            recommendList = new ArrayList<RichDiscoveryRecommendModel>();
            for (int i = 0; i < len; i++) {
                RichDiscoveryRecommendModel recommend = new RichDiscoveryRecommendModel();
                JSONObject job = jRArray.optJSONObject(i);
                // Missing text keys become empty strings and a missing isAttention becomes false,
                // so the setters get defaults instead of absent values.
                recommend.setRecommendUserAvatar(job.optString("recommendUserAvatar", ""));
                recommend.setRecommendUserName(job.optString("recommendUserName", ""));
                recommend.setRecommendUserDes(job.optString("recommendUserDes", ""));
                recommend.setRecommendUserId(job.optString("recommendUserId", ""));
                recommend.setRecommendUserAttentionNum(job.optString("recommendUserAttentionNum", ""));
                recommend.setAttention(job.optBoolean("isAttention", false));
                recommendList.add(recommend);
            }
        }
    }

}
