/*
 * Parses the more-comments floor: its floor type, a jump link and a list of
 * DetailMoreCommentItemModel entries built from "replyList".
 */
package com.dangdang.discovery.biz.richdiscovery.model.richBookDetail;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetailMoreCommentModel extends BaseDetailFloorModel implements ResponseParser<JSONObject> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<DetailMoreCommentItemModel> replyList;
    public String moreCommentJumpUrl;

    @Override
    public void parser(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32661, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            floorType = jsonObject.optString("floorType");
            JSONArray jsonArray = (JSONArray) jsonObject.opt("replyList");
            moreCommentJumpUrl = jsonObject.optString("moreCommentJumpUrl");
            // The list is created before the loop, so a missing "replyList" ends in a caught
            // exception and leaves an empty list rather than null.
            replyList = new ArrayList<>();
            for(int i = 0; i < jsonArray.length(); i++){
                // A non-object element throws, is printed and stops the loop, and entries parsed
                // before it stay in the list.
                JSONObject jsonItem = (JSONObject)jsonArray.get(i);
                DetailMoreCommentItemModel replyItemModel = new DetailMoreCommentItemModel();
                replyItemModel.parser(jsonItem);
                replyList.add(replyItemModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
