/*
 * Sends the hot discussion request with caller-supplied parameters and splits the JSON reply into
 * a followed list and a not-followed list of DetailHotDiscussItemModel, plus paging data. request
 * merges the constructor's map into the outgoing parameters. hanler then fills the public fields
 * focusList, moreList and pageInfoModel, which callers read directly. Paging data is taken only
 * from data.moretBookCommentAction and never from the followed list.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.DetailHotDiscussItemModel;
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
 * 书本页热门讨论组combines
 */
public class BookHotDiscussOperate extends ApiRequest2 {
    /**
     * Robust patch hook used by each overridden method below. When a patch is installed and
     * PatchProxy reports isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Followed items, each with isAttention set to true. The list is not created when
     * focusActionList is missing or empty, so it can be null.
     */
    public List<DetailHotDiscussItemModel> focusList;
    /** 未关注的热门讨论组 **/
    public List<DetailHotDiscussItemModel> moreList;
    /**
     * Missing pageInfo keys become 0 through optInt. For example, {"isLastPage":1,"pageIndex":2}
     * gives isLastPage 1, pageIndex 2 and pageSize 0.
     */
    public PageInfoModel pageInfoModel;

    public Map<String, String> params;

    public BookHotDiscussOperate(Context c, Map<String, String> params) {
        super(c);
        this.params = params;
    }

    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[] { requestParams }, this, changeQuickRedirect, false, 32688, new Class[] { Map.class }, Void.TYPE).isSupported)
            return;
        super.request(requestParams);
        // The map is merged after super.request, so the constructor's entries replace any key of
        // the same name already in requestParams. A null map adds nothing.
        if (params != null) {
            requestParams.putAll(params);
        }
    }

    @Override
    public void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[] { obj }, this, changeQuickRedirect, false, 32689, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
            return;
        super.hanler(obj);
        if (obj != null) {
            JSONObject data = obj.optJSONObject("data");
            if (data != null) {
                JSONArray focusActionArray = data.optJSONArray("focusActionList");
                if (focusActionArray != null && focusActionArray.length() > 0) {
                    focusList = new ArrayList<DetailHotDiscussItemModel>();
                    for (int i = 0; i < focusActionArray.length(); i++) {
                        JSONObject focusItemObject = focusActionArray.optJSONObject(i);
                        if (focusItemObject != null) {
                            DetailHotDiscussItemModel model = new DetailHotDiscussItemModel();
                            model.parse(focusItemObject);
                            // This is set after parse, so any value that parse assigned to
                            // isAttention is overridden for followed items.
                            model.isAttention = true;
                            focusList.add(model);
                        }
                    }
                }
                JSONObject moreActionObject = data.optJSONObject("moretBookCommentAction");
                if (moreActionObject != null) {
                    JSONArray moreActionArray = moreActionObject.optJSONArray("actionList");
                    // The list is created before actionList is checked, so a
                    // moretBookCommentAction without actionList still yields a non-null, empty
                    // list.
                    moreList = new ArrayList<DetailHotDiscussItemModel>();
                    if (moreActionArray != null) {
                        for (int i = 0; i < moreActionArray.length(); i++) {
                            // Array entries that are not JSON objects come back null from
                            // optJSONObject and are skipped.
                            JSONObject moreItemObject = moreActionArray.optJSONObject(i);
                            if (moreItemObject != null) {
                                DetailHotDiscussItemModel model = new DetailHotDiscussItemModel();
                                model.parse(moreItemObject);
                                moreList.add(model);
                            }
                        }
                    }
                    JSONObject pageInfoObject = moreActionObject.optJSONObject("pageInfo");
                    if (pageInfoObject != null) {
                        pageInfoModel = new PageInfoModel();
                        pageInfoModel.setIsLastPage(pageInfoObject.optInt("isLastPage"));
                        pageInfoModel.setPageIndex(pageInfoObject.optInt("pageIndex"));
                        pageInfoModel.setPageSize(pageInfoObject.optInt("pageSize"));
                    }
                }
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jcomment/faxian/book-comment-focus-combines?";
    }
}
