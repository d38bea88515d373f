/*
 * Loads one page of book comment combines and maps each entry onto a BookCommentActionModel.
 * request sends the page index given at construction with a fixed page size of 15. hanler hands
 * data.combineList to handleActionList and data.pageInfo to handlePageInfo, and the getters then
 * expose the results. Combine fields are copied into the model's action fields, for example
 * combineName into actionName and combineJumpUrl into actionJumpUrl.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.BookCommentActionModel;
import com.dangdang.discovery.biz.richdiscovery.model.buyGoodBook.PageInfoModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取首页推荐
 */
public class GetBookCommentActionsOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by handlePageInfo and left null when the response carries no pageInfo object that passes
     * the isEmpty check.
     */
    private PageInfoModel pageInfoModel;
    private List<BookCommentActionModel> bookCommentActionModels;
    /**
     * Sent as the pageIndex parameter through String.valueOf, so 2 is sent as "2".
     */
    private int pageIndex;

    public GetBookCommentActionsOperate(Context mContext, int pageIndex) {
        super(mContext);
        this.pageIndex = pageIndex;
    }

    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[] { requestParams }, this, changeQuickRedirect, false, 32694, new Class[] { Map.class }, Void.TYPE).isSupported)
            return;
        // These are put before super.request, so anything super.request writes under pageIndex or
        // pageSize takes precedence over them.
        requestParams.put("pageIndex", String.valueOf(pageIndex));
        requestParams.put("pageSize", "15");
        super.request(requestParams);
    }

    @Override
    public void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[] { obj }, this, changeQuickRedirect, false, 32695, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
            return;
        // Both the response and its data object must pass the StringUtils.isEmpty check before
        // anything is parsed. Otherwise both models stay unset.
        if (!StringUtils.isEmpty(obj)) {
            JSONObject dataJSONObject = obj.optJSONObject("data");
            if (!StringUtils.isEmpty(dataJSONObject)) {
                handleActionList(dataJSONObject.optJSONArray("combineList"));
                handlePageInfo(dataJSONObject.optJSONObject("pageInfo"));
            }
        }
    }

    /**
     * Copies isLastPage, pageIndex and pageSize as ints. optInt yields 0 for a missing or
     * unconvertible key, so {"pageIndex":3} gives pageIndex 3, isLastPage 0 and pageSize 0.
     */
    private void handlePageInfo(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[] { jsonObject }, this, changeQuickRedirect, false, 32696, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
            return;
        if (!StringUtils.isEmpty(jsonObject)) {
            pageInfoModel = new PageInfoModel();
            pageInfoModel.setIsLastPage(jsonObject.optInt("isLastPage"));
            pageInfoModel.setPageIndex(jsonObject.optInt("pageIndex"));
            pageInfoModel.setPageSize(jsonObject.optInt("pageSize"));
        }
    }

    /**
     * Creates the list before iterating, so handleAction, which appends to it and is called only
     * from this loop, always has a list. An array that fails the isEmpty check leaves
     * bookCommentActionModels unset.
     */
    private void handleActionList(JSONArray jsonArray) {
        if (PatchProxy.proxy(new Object[] { jsonArray }, this, changeQuickRedirect, false, 32697, new Class[] { JSONArray.class }, Void.TYPE).isSupported)
            return;
        if (!StringUtils.isEmpty(jsonArray)) {
            bookCommentActionModels = new ArrayList<BookCommentActionModel>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject actionJSONObj = jsonArray.optJSONObject(i);
                handleAction(actionJSONObj);
            }
        }
    }

    /**
     * Entries that are not JSON objects reach this method as null and are added only if they pass
     * the isEmpty check. Missing string keys become empty strings through optString.
     */
    private void handleAction(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[] { jsonObject }, this, changeQuickRedirect, false, 32698, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
            return;
        if (!StringUtils.isEmpty(jsonObject)) {
            BookCommentActionModel model = new BookCommentActionModel();
            model.setActionId(jsonObject.optString("combineId"));
            model.setActionDes(jsonObject.optString("combineDes"));
            model.setActionImageUrl(jsonObject.optString("combineImageUrl"));
            model.setActionJumpUrl(jsonObject.optString("combineJumpUrl"));
            model.setActionName(jsonObject.optString("combineName"));
            bookCommentActionModels.add(model);
        }
    }

    public List<BookCommentActionModel> getBookCommentActionModels() {
        return bookCommentActionModels;
    }

    public PageInfoModel getPageInfoModel() {
        return pageInfoModel;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jcomment/faxian/book-comment-combines?";
    }


    @Override
    public String getMockUrl() {
        return "/book/action";
    }
}
