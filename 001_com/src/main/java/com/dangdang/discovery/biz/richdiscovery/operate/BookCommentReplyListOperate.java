/*
 * Request for one page of replies to a comment. All query parameters beyond the base ones come
 * from the constructor's map; hanler turns data.replyList into DetailCommentReplyModel objects and
 * data.pageInfo into a page model, which the getters return, or null while those parts have not
 * arrived.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailCommentReplyModel;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookCommentReplyListOperate extends ApiRequest2 {
    private Map<String, String> paramMap;
    private List<DetailCommentReplyModel> replyList;
    private RichDiscoveryPageModel mRichDiscoveryPageModel;
    /**
     * Takes a raw Map, assigned to the typed field without a check.
     */
    public BookCommentReplyListOperate(Context ctx, Map mapParams) {
        super(ctx);
        this.paramMap = mapParams;
    }

    @Override
    public void request(Map<String, String> mapParams) {
        super.request(mapParams);
        if (paramMap != null){
            mapParams.putAll(paramMap);
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> mapParams) {
        return "/jcomment/faxian/comment-list-page?";
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        if (data != null){
            JSONArray jsonArray = data.optJSONArray("replyList");
            // An empty or missing array leaves the list unset, so callers get null rather than an
            // empty list.
            if (jsonArray != null && jsonArray.length() > 0){
                replyList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    // Non-object entries come back null from optJSONObject and are skipped.
                    if (jsonObject1 != null){
                        DetailCommentReplyModel model = new DetailCommentReplyModel();
                        model.parser(jsonObject1);
                        replyList.add(model);
                    }
                }
            }
            JSONObject jsonObject2 = data.optJSONObject("pageInfo");
            if (jsonObject2 != null){
                mRichDiscoveryPageModel = new RichDiscoveryPageModel();
                mRichDiscoveryPageModel.prase(jsonObject2);
            }
        }
    }

    public RichDiscoveryPageModel getRichDiscoveryPageModel() {
        return mRichDiscoveryPageModel;
    }

    /**
     * Returns the parsed reply models, not floor models.
     */
    public List<DetailCommentReplyModel> getRichBaseFloorModels() {
        return replyList;
    }
}
