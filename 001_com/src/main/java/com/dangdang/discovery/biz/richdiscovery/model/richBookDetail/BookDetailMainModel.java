/*
 * Parses a book detail response into share info, bottom bar info, a point string and an ordered
 * list of floor models. It reads the "data" object and hands its sub-objects to
 * DetailShareInfoModel and DetailBottomInfoModel. Each entry of "contentList" becomes a floor
 * through RichCommentMainFloorFactory, and once all floors exist, every DetailTopicModel is told
 * whether the list holds a DetailMainImageModel.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richBookDetail;

import com.dangdang.discovery.biz.richdiscovery.factory.RichCommentMainFloorFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookDetailMainModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    //分享模型
    public DetailShareInfoModel shareInfo;
    //底部input模型
    public DetailBottomInfoModel bottomInfo;
    public String pointInfo;
    /**
     * Raw list of floor objects in response order; stays null when "contentList" is missing or
     * null.
     */
    public List detailFloorList;
    public void parse(JSONObject jsonObject){
        // If PatchProxy reports the call as supported, the body is skipped and no field changes.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32654, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception, such as a missing "data" object or a value of the wrong JSON type, is
        // printed and ends parsing, and fields set before it keep their values.
        try {
            JSONObject data = (JSONObject) jsonObject.opt("data");
            pointInfo = data.optString("pointInfo");
            if (!data.isNull("shareInfo")) {
                JSONObject shareInfo = (JSONObject) data.opt("shareInfo");
                this.shareInfo = new DetailShareInfoModel();
                this.shareInfo.parse(shareInfo);
            }
            if (!data.isNull("bottomInfo")) {
                JSONObject bottomInfo = (JSONObject) data.opt("bottomInfo");
                this.bottomInfo = new DetailBottomInfoModel();
                this.bottomInfo.parse(bottomInfo);
            }
            if (!data.isNull("contentList")) {
                boolean isHasMainImg = false;
                JSONArray jsonArray = (JSONArray) data.opt("contentList");
                detailFloorList = new ArrayList();
                for(int i=0; i< jsonArray.length();i++){
                    JSONObject jsonItem = (JSONObject)jsonArray.get(i);
                    // Null factory results are left out, so the list can be shorter than the
                    // array.
                    BaseDetailFloorModel baseFloorModel = RichCommentMainFloorFactory.create(jsonItem);
                    if (baseFloorModel instanceof DetailMainImageModel) {
                        isHasMainImg = true;
                    }
                    if (null != baseFloorModel) {
                        detailFloorList.add(baseFloorModel);
                    }
                }
                // A second pass is needed so a topic floor placed before the image floor still
                // gets the flag: for [topic, mainImage], the first pass ends with isHasMainImg
                // true, and this loop then sets the topic to true.
                for (Object object : detailFloorList) {
                    if (object instanceof DetailTopicModel) {
                        ((DetailTopicModel)object).hasMainImg = isHasMainImg;
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
