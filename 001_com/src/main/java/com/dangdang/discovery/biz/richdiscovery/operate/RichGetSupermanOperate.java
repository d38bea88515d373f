/*
 * Loads a paged list of intelligents from "attention-get-intelligents" into RichSupermanModel
 * entries. The caller sets the starting page and size in the constructor and may call setLoadMore
 * before request to ask for the following page. hanler then stores the page info the server
 * returns, so the next request builds on it. isLastPage and getDataList give the result.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.RichSupermanModel;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichGetSupermanOperate extends ApiRequest2 {
    private List<RichSupermanModel> mList;
    /**
     * Read from pageInfo.isLastPage. It is false until a reply says otherwise, and also when the
     * key is missing.
     */
    private boolean isLastPage;
    private String page;
    private String pageSize;
    private boolean isLoadMore;

    public RichGetSupermanOperate(Context context, String page, String pageSize) {
        super(context);
        mList = new ArrayList<RichSupermanModel>();
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void request(Map<String, String> params) {
        super.request(params);
        params.put("a", "attention-get-intelligents");
        params.put("c", "faxian");
        // With load-more set, page must hold integer text because Integer.valueOf parses it; for
        // example, page "2" sends "3". Without load-more, page is sent as it is.
        if (isLoadMore) {
            params.put("page", String.valueOf(Integer.valueOf(page) + 1));
        } else {
            params.put("page", page);
        }
        params.put("pageSize", pageSize);
    }

    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
        final JSONObject ob = jsonObject.optJSONObject("data");
        if (ob == null)
            return;
        final JSONObject pageInfo = ob.optJSONObject("pageInfo");
        if (pageInfo != null) {
            // Overwrites the request state, so a later load-more request counts from the server's
            // pageIndex.
            page = pageInfo.optString("pageIndex");
            pageSize = pageInfo.optString("pageSize");
            isLastPage = pageInfo.optBoolean("isLastPage", false);
        }
        JSONArray mArray = ob.optJSONArray("intelligentsList");
        // The list is cleared only when a non-empty array arrives. An empty or missing array keeps
        // the previous entries.
        if (mArray != null && mArray.length() > 0) {
            mList.clear();
            for (int i = 0; i < mArray.length(); i++) {
                JSONObject object = mArray.optJSONObject(i);
                if (object != null) {
                    RichSupermanModel bean = new RichSupermanModel();
                    bean.supermanId = object.optString("intelligentId");
                    bean.supermanName = object.optString("intelligentName");
                    bean.supermanDescribe = object.optString("intelligentDescribe");
                    bean.supermanUrl = object.optString("intelligentAvatar");
                    bean.jumpUr = object.optString("intelligentJumpUrl");
                    bean.supermanGrade = object.optString("intelligentGrade");
                    bean.isShop = object.optBoolean("isShop");
                    // shopType defaults to "0" and isShop to false when absent. The other text
                    // fields become empty strings.
                    bean.shopType = object.optString("shopType", "0");
                    mList.add(bean);
                }
            }
        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public List<RichSupermanModel> getDataList() {
        return mList;
    }

}
