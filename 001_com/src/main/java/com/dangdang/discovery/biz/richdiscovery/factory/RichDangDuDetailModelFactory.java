/*
 * Turns one JSON floor object into a typed floor model for the detail list. create reads the
 * floor's type string, and a first switch maps it to an intermediate code. A second switch picks
 * the model class for that code, sets the viewType that RichDangDuDetailFactory.create switches
 * on, and has the model parse the JSON. Several strings share one model; for example,
 * "detail_text_floor" and "feed_text_floor" both become a TextFloorModel with viewType 56. Empty
 * JSON or an unknown type string returns null, so callers must skip null results; the class keeps
 * no state.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.BookListFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.CommentFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.HeadFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ImageFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.LabelFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ProductFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RecommendFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichBaseDangDuFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.TextCiteFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.TextFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.TextOrderFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.TextTitleFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.TitleFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ToolsFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.VideoFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.WantReadFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class RichDangDuDetailModelFactory {
    /**
     * Static hook that PatchProxy.proxy checks; a registered patch's result replaces the static
     * create body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * context may be null; the label floor skips its context step then, while the recommend and
     * video parsing calls still receive it.
     */
    public static RichBaseDangDuFloorModel create(JSONObject floor, String articalId, Context context){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{floor, articalId, context}, null, changeQuickRedirect, true, 31935, new Class[]{JSONObject.class, String.class, Context.class}, RichBaseDangDuFloorModel.class);
        if (result.isSupported) {
            return (RichBaseDangDuFloorModel) result.result;
        }
        // Stops before any parsing when StringUtils reports the floor empty, so no model is built.
        if(StringUtils.isJsonEmpty(floor)){
            return null;
        }
        RichBaseDangDuFloorModel model = null;
        // optString with a "" default keeps floorType non-null, which matters because a String
        // switch on null throws NullPointerException.
        String floorType = floor.optString("floorType", "");
        if(StringUtils.isEmpty(floorType)){
            // fall back to the older "articalType" key
            floorType = floor.optString("articalType","");
        }
        // Intermediate code linking the string to a model; for example, "detail_image_floor" gives
        // 10, which below becomes an ImageFloorModel with viewType 57 and then a DangDuImageVH.
        int type;
        switch (floorType){
            case "detail_text_floor":
                    type = 8;
                    break;
            case "detail_image_floor":
                    type = 10;
                    break;
            case "detail_product_floor":
                    type = 6;
                    break;
            case "detail_title_floor":
                    type = 0;
                    break;
            case "detail_text_cite":
                    type = 7;
                    break;
            case "detail_text_order":
                    type = 5;
                    break;
            case "detail_text_title":
                    type = 4;
                    break;
            case "detail_head_floor":
                    type = 2;
                    break;
            case "detail_want_read_floor":
                    type = 12;
                    break;
            case "detail_label_floor":
                    type = 13;
                    break;
            case "detail_video_floor":
                    type = 19;
                    break;
            case "feed_bookList_section":
                    type = 18;
                    break;
            case "feed_title_floor":
                    type = 1;
                    break;
            case "feed_image_section":
                    type = 17;
                    break;
            case "feed_video_section":
                    type = 20;
                    break;
            case "feed_tools_floor":
                    type = 14;
                    break;
            case "feed_text_floor":
                    type = 9;
                    break;
            case "feed_book_floor":
                    type = 16;
                    break;
            case "feed_comment_floor":
                    type = 15;
                    break;
            case "feed_image_floor":
                    type = 11;
                    break;
            case "detail_line":
                   type = 3;
                    break;
            // -1 matches no case in the next switch, so model stays null and create returns null.
            default:
                    type = -1;
                    break;
        }
        // Codes 0/1, 8/9, 10/11 and 17/18 each share a case, so "detail_" and "feed_" variants
        // parse into the same model class.
        switch (type){
            case 0:
            case 1:
                model = new TitleFloorModel();
                model.viewType = 51;
                ((TitleFloorModel)model).parser(floor);
                break;
            case 2:
                model = new HeadFloorModel();
                model.viewType = 52;
                ((HeadFloorModel)model).parser(floor);
                break;
            case 3:
                // Nothing is parsed for "detail_line"; a plain base model with viewType 65 is
                // enough for the DangDuLineVH holder.
                model = new RichBaseDangDuFloorModel();
                model.viewType = 65;
                break;
            case 4:
                model = new TextTitleFloorModel();
                model.viewType = 53;
                ((TextTitleFloorModel)model).parser(floor);
                break;
            case 5:
                model = new TextOrderFloorModel();
                model.viewType = 54;
                ((TextOrderFloorModel)model).parser(floor);
                break;
            case 6:
                model = new ProductFloorModel();
                model.viewType = 68;
                ((ProductFloorModel)model).parser(floor);
                break;
            case 7:
                model = new TextCiteFloorModel();
                model.viewType = 55;
                ((TextCiteFloorModel)model).parser(floor);
                break;
            case 8:
            case 9:
                model = new TextFloorModel();
                model.viewType = 56;
                ((TextFloorModel)model).parser(floor);
                break;
            case 10:
            case 11:
                model = new ImageFloorModel();
                model.viewType = 57;
                ((ImageFloorModel)model).parser(floor);
                break;
            case 12:
                model = new WantReadFloorModel();
                model.viewType = 58;
                ((WantReadFloorModel)model).parser(floor);
                break;
            case 13:
                model = new LabelFloorModel();
                model.viewType = 59;
                ((LabelFloorModel)model).parser(floor);
                // Without a context the label model keeps only what parser read from the JSON.
                if(context != null){
                    ((LabelFloorModel)model).setLabelData(context);
                }
                break;
            case 14:
                model = new ToolsFloorModel();
                model.viewType = 60;
                ((ToolsFloorModel) model).parser(floor);
                break;
            case 15:
                model = new CommentFloorModel();
                model.viewType = 61;
                ((CommentFloorModel) model).parser(floor);
                break;
            case 16:
                model = new BookListFloorModel();
                model.viewType = 62;
                ((BookListFloorModel) model).parser(floor);
                break;
            case 17:
            case 18:
                // Both "feed_image_section" (17) and "feed_bookList_section" (18) become recommend
                // models; this parser also takes the context.
                model = new RecommendFloorModel();
                model.viewType = 66;
                ((RecommendFloorModel)model).parser(floor, context);
                break;
            case 19:
                model = new VideoFloorModel();
                model.viewType = 63;
                ((VideoFloorModel)model).parser(floor);
                ((VideoFloorModel)model).setVideoData(context);
                break;
            case 20:
                model = new RecommendFloorModel();
                model.viewType = 63;
                ((RecommendFloorModel)model).parser(floor, context);
                break;
        }
        // Reached only for code -1; every other code assigns a model.
        if(model == null){
            return null;
        }
        // Read only from the "floorType" key, so a floor typed through "articalType" stores ""
        // here.
        model.floorType = floor.optString("floorType", "");
        // Every returned model carries the caller's article id, whatever its floor type.
        model.articleId = articalId;
        return model;
    }

}
