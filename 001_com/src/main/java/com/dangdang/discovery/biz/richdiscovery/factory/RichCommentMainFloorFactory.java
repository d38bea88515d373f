/*
 * Turns one JSON floor object from the comment detail data into its typed model. The floorType
 * string picks the model class and the viewType that RichCommentDetailFactory later uses to choose
 * a holder, and the model then parses the whole floor object itself. A null floor, an unknown
 * floorType or an image floor without images yields null.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.BaseDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailCommentReplyModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailCommenterModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailContentModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailMainImageModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailProductCardModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailTopicModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichCommentMainFloorFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static BaseDetailFloorModel create(JSONObject floor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{floor}, null, changeQuickRedirect, true, 31931, new Class[]{JSONObject.class}, BaseDetailFloorModel.class);
        if (result.isSupported) {
            return (BaseDetailFloorModel) result.result;
        }
        BaseDetailFloorModel model = null;
        if (floor == null) return model;

        // opt returns the raw stored value, so floorType must be held as a string for this cast to
        // succeed.
        String floorType = (String) floor.opt("floorType");
        switch (floorType) {
            case "detail_user_floor":
                model = new DetailCommenterModel();
                // E.g. "detail_user_floor" gives a DetailCommenterModel with viewType 1, which
                // RichCommentDetailFactory turns into a DetailCommenterVH.
                model.viewType = 1;
                ((DetailCommenterModel) model).parser(floor);
                break;
            case "detail_image_floor":
                JSONArray imageAarry = (JSONArray) floor.opt("imageAarry");
                // An image floor whose imageAarry is missing or empty is dropped entirely instead
                // of producing a model with no pictures.
                if (imageAarry == null || imageAarry.length() == 0){
                    return null;
                }
                model = new DetailMainImageModel();
                model.viewType = 3;
                ((DetailMainImageModel) model).parser(floor);
                break;
            case "detail_text_floor":
                model = new DetailContentModel();
                model.viewType = 2;
                ((DetailContentModel) model).parser(floor);
                break;
            case "detail_product_floor":
                model = new DetailProductCardModel();
                model.viewType = 5;
                ((DetailProductCardModel) model).parser(floor);
                break;
            case "detail_topic_floor":
                model = new DetailTopicModel();
                model.viewType = 7;
                ((DetailTopicModel) model).parser(floor);
                break;
            // Reply floors get viewType 8, the DetailCommentReplyVH case in the detail factory.
            case "detail_comment_reply_floor":
                model = new DetailCommentReplyModel();
                model.viewType = 8;
                ((DetailCommentReplyModel) model).parser(floor);
                break;
            // Unrecognised floor types leave model null.
            default:
                break;
        }
        return model;
    }

}
