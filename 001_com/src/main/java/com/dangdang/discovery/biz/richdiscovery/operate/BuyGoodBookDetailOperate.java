/*
 * Fetches the detail of a recommended book list and turns the reply into a list of
 * BuyGoodBookDetailModel and a PageInfoModel. The map given to the constructor is merged into the
 * request parameters. After hanler runs, the public fields contentList and pageInfo hold the
 * parsed results for the caller to read.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.buyGoodBook.BuyGoodBookDetailModel;
import com.dangdang.discovery.biz.richdiscovery.model.buyGoodBook.PageInfoModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 荐书单详情
 */
public class BuyGoodBookDetailOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Raw map of extra request parameters from the caller. It may be null, in which case nothing
     * is added.
     */
    private Map params;

    /**
     * Created only when data.contentList has at least one entry, so it can be null after a
     * response whose array is empty or missing. Entries that are not JSON objects are skipped.
     */
    public ArrayList<BuyGoodBookDetailModel> contentList;
    public PageInfoModel pageInfo;

    public BuyGoodBookDetailOperate(Context mContext, Map params) {
        super(mContext);
        this.params = params;
    }


    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, changeQuickRedirect, false, 32692, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(requestParams);
        if (params != null) {
            // putAll runs after super.request, so the caller's values replace keys of the same
            // name that are already present.
            requestParams.putAll(params);
        }
    }

    @Override
    public void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32693, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(obj);
        if (obj != null) {
            JSONObject jsonObject = obj.optJSONObject("data");
            if (jsonObject != null) {
                JSONArray contentArray = jsonObject.optJSONArray("contentList");
                if (contentArray != null && contentArray.length() > 0) {
                    //添加数据
                    contentList = new ArrayList<>();
                    for (int i = 0; i < contentArray.length(); i++) {
                        JSONObject contentJSONObj = contentArray.optJSONObject(i);
                        if (contentJSONObj != null) {
                            BuyGoodBookDetailModel mBuyGoodBooksListModel = new BuyGoodBookDetailModel();
                            mBuyGoodBooksListModel.parse(contentJSONObj);
                            contentList.add(mBuyGoodBooksListModel);
                        }
                    }
                }
                // Read independently of contentList, so paging data is kept even when the page has
                // no content.
                JSONObject pageInfoJSONObj = jsonObject.optJSONObject("pageInfo");
                if (pageInfoJSONObj != null) {
                    pageInfo = new PageInfoModel();
                    pageInfo.parse(pageInfoJSONObj);
                }
            }
        }
    }


    @Override
    public String getMockUrl() {
        return "jcomment/goodBooks/goodBookDetail";
    }

    @Override
    public String getGatewayUrl(Map<String, String> requestParams) {
        return "/jcomment/goodBooks/goodBookDetail?";
    }
}
