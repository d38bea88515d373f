/*
 * Request for the recommended book comment list. request adds fixed routing keys and then the
 * constructor's map; hanler parses the page info, an optional combine-entry floor and the comment
 * floors. The entry floor leads the floor list only when the page index is "1"; on other pages it
 * is parsed and kept in its field but not listed. Getters return null until a response sets them.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.factory.RichModelFactory;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBookCommentActionFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookCommentRecommendOperate extends ApiRequest2 {

    private List<RichBaseFloorModel> richBaseFloorModels;
    private RichDiscoveryPageModel mRichDiscoveryPageModel;
    private Map<String, String> paramMap;
    /**
     * Set from combineEnter whenever the response has it, on any page.
     */
    private RichBookCommentActionFloorModel richBookCommentActionFloorModel;

    public BookCommentRecommendOperate(Context ctx, Map<String, String> mapParams) {
        super(ctx);
        this.paramMap = mapParams;
    }

    @Override
    public void request(Map<String, String> mapParams) {
        super.request(mapParams);
        mapParams.put("a", "book-comment-recommend-list");
        mapParams.put("c", "faxian");
        // Merged last, so caller entries override the fixed "a" and "c" values; a null map adds
        // nothing.
        if (paramMap != null) {
            mapParams.putAll(paramMap);
        }
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        JSONObject data = jsonObject.optJSONObject("data");
        if (!StringUtils.isEmpty(data)) {
            JSONObject jsonObject1 = data.optJSONObject("pageInfo");
            if (!StringUtils.isEmpty(jsonObject1)) {
                //创建基础Model
                mRichDiscoveryPageModel = new RichDiscoveryPageModel();
                mRichDiscoveryPageModel.prase(jsonObject1);
            }
            //合集入口楼层，仅第一页加入列表
            JSONObject combineEnter = data.optJSONObject("combineEnter");
            if (!StringUtils.isEmpty(combineEnter)) {
                richBookCommentActionFloorModel = new RichBookCommentActionFloorModel();
                richBookCommentActionFloorModel.parser(combineEnter);
                // With no page model the entry floor stays out of the list; the index is compared
                // as a string, so only exactly "1" counts.
                if (mRichDiscoveryPageModel != null && mRichDiscoveryPageModel.pageIndex.equals("1")) {
                    richBaseFloorModels = new ArrayList<>();
                    richBaseFloorModels.add(richBookCommentActionFloorModel);
                }
            }
            //在解析一级楼层model
            JSONArray jsonArray = data.optJSONArray("commentList");
            if (!StringUtils.isEmpty(jsonArray)) {
                int len = jsonArray.length();
                // On page 1 with an entry floor the list already holds it and comments are
                // appended after it; when it is still null the list is created here. Example: page
                // 1 with an entry and 3 mappable comments yields 4 floors, page 2 with the same
                // input yields 3.
                if (richBaseFloorModels == null) {
                    richBaseFloorModels = new ArrayList<>();
                }
                for (int i = 0; i < len; i++) {
                    RichBaseFloorModel richBaseFloorModel = RichModelFactory.create(jsonArray.optJSONObject(i), mContext);
                    // Comments the factory maps to null are dropped.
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
    public String getMockUrl() {
        return "/faxian/recommend_comment_list";
    }

    @Override
    public String getGatewayUrl(Map<String, String> mapParams) {
        return "/jcomment/faxian/book-comment-recommend-list?";
    }


}
