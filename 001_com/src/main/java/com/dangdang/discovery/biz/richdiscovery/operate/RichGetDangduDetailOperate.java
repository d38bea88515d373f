/*
 * Loads the detail page for one article and builds the floor list it shows, plus detail info and a
 * hover product. request sends page, page size, article id, click source and forward info. hanler
 * then runs four parsers in a fixed order over data.detailInfo, data.detailFloorList,
 * data.feedArticalList and data.hoverProduct. Detail info must exist before floors are handled so
 * the head and tools floors can be attached to it. The floor parser recreates the shared list that
 * the recommendation parser then appends to, and the getters read the fields once hanler is done.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.factory.RichDangDuDetailModelFactory;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.HeadFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichBaseDangDuFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichHoverProductModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ToolsFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichGetDangduDetailOperate extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String mPage;
    private String mPageSize;
    private String mArticleId;
    private String clickFrom;
    private List<RichBaseDangDuFloorModel> richBaseDangDuFloorModels;
    private int commentPostion = -1;
    private RichDetailInfoModel richDetailInfoModel;
    private RichHoverProductModel richHoverProductModel;
    private String forwardInfo;

    public RichGetDangduDetailOperate(Context context, String page, String pageSize, String articleId, String clickFrom, String forwardInfo) {
        super(context);
        mPage = page;
        mPageSize = pageSize;
        mArticleId = articleId;
        this.clickFrom = clickFrom;
        this.forwardInfo = forwardInfo;
    }

    @Override
    public void request(Map<String, String> param) {
        // When a Robust patch claims this method, proxy reports it as supported and the body below
        // is skipped.
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32724, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("page", mPage);
        param.put("pageSize", mPageSize);
        param.put("a", "find-recommend-feed-list");
        param.put("c", "faxian");
        param.put("article_id", mArticleId);
        param.put("clickFrom", clickFrom);
        param.put("forwardInfo", forwardInfo);
        // super.request is called after the keys are set, so any value it writes under the same
        // key replaces the one set here.
        super.request(param);
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32725, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject jsonObject = data.optJSONObject("data");
        // Without a data object every field keeps its earlier value, null on a first call.
        if (StringUtils.isEmpty(jsonObject)) {
            return;
        }

        JSONObject pageInfo = jsonObject.optJSONObject("detailInfo");
        // This runs first so that richDetailInfoModel is set before handleFloor tries to attach
        // the head and tools floors to it.
        handlerPageInfo(pageInfo);
        JSONArray floorArray = jsonObject.optJSONArray("detailFloorList");
        // When detailFloorList is non-empty this replaces the floor list with a fresh one, and the
        // recommendations below are appended to it.
        handleFloorList(floorArray);

        JSONArray feedArticalList = jsonObject.optJSONArray("feedArticalList");
        // The recommendations must be parsed after the floors, because the floor parser replaces
        // the list and would discard them.
        handleArticalList(feedArticalList);

        JSONObject hoverProduct = jsonObject.optJSONObject("hoverProduct");
        handleHoverProduct(hoverProduct);

    }

    private void handleHoverProduct(JSONObject hoverProduct) {
        if (PatchProxy.proxy(new Object[]{hoverProduct}, this, changeQuickRedirect, false, 32726, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.isEmpty(hoverProduct)) {
            return;
        }
        richHoverProductModel = new RichHoverProductModel();
        richHoverProductModel.parse(hoverProduct);
    }


    /**
     * 其他精彩推荐
     */
    private void handleArticalList(JSONArray array) {
        if (PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 32727, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.isEmpty(array)) {
            return;
        }
        int length = array.length();
        // If detailFloorList was absent or empty the list is still null here and is created now;
        // otherwise the recommendations follow the detail floors.
        if (richBaseDangDuFloorModels == null) {
            richBaseDangDuFloorModels = new ArrayList<>();
        }
        RichBaseDangDuFloorModel dangDuFloorModel = null;
        // On page 1 a bare model with view type 64 is inserted before the recommendations. For
        // example, page "1" with three valid items adds four entries, while page "2" adds three.
        if (mPage.equals("1")) {
            dangDuFloorModel = new RichBaseDangDuFloorModel();
            dangDuFloorModel.viewType = 64;
            richBaseDangDuFloorModels.add(dangDuFloorModel);
        }
        for (int i = 0; i < length; i++) {
            // The factory is given the article id with each element; null results are skipped.
            dangDuFloorModel = RichDangDuDetailModelFactory.create(array.optJSONObject(i), mArticleId, mContext);
            if (dangDuFloorModel != null) {
                richBaseDangDuFloorModels.add(dangDuFloorModel);
            }
        }
    }


    /**
     * 处理楼层
     */
    private void handleFloorList(JSONArray array) {
        if (PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 32728, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.isEmpty(array)) {
            return;
        }
        int length = array.length();
        // A new list is made for each non-empty floor array, discarding anything an earlier call
        // on this instance collected.
        richBaseDangDuFloorModels = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            handleFloor(RichDangDuDetailModelFactory.create(array.optJSONObject(i), mArticleId, mContext));
        }
    }

    private void handleFloor(RichBaseDangDuFloorModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 32729, new Class[]{RichBaseDangDuFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model != null) {
            richBaseDangDuFloorModels.add(model);
            // A view type 52 floor is cast to HeadFloorModel and a type 60 floor to
            // ToolsFloorModel, and both are stored on the detail info while also staying in the
            // list. When detailInfo was missing they are only listed.
            if (model.viewType == 52 && richDetailInfoModel != null) {
                richDetailInfoModel.headFloorModel = (HeadFloorModel) model;
            }
            if (model.viewType == 60 && richDetailInfoModel != null) {
                richDetailInfoModel.toolsFloorModel = (ToolsFloorModel) model;
            }
        }
    }

    private void handlerPageInfo(JSONObject pageInfo) {
        if (PatchProxy.proxy(new Object[]{pageInfo}, this, changeQuickRedirect, false, 32730, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.isEmpty(pageInfo)) {
            return;
        }
        richDetailInfoModel = new RichDetailInfoModel();
        // The value prase returns replaces the instance just created, so the field holds whatever
        // prase returns.
        richDetailInfoModel = richDetailInfoModel.prase(pageInfo);
    }

    /**
     * Null until a non-empty floor or recommendation array has been parsed.
     */
    public List<RichBaseDangDuFloorModel> getRichBaseFloorModels() {
        return richBaseDangDuFloorModels;
    }

    public RichDetailInfoModel getRichDetailInfoModel() {
        return richDetailInfoModel;
    }

    public RichHoverProductModel getHoverProductModel() {
        return richHoverProductModel;
    }

    @Override
    public String getMockUrl() {
        return "/get/dangdu/detail";
    }
}
