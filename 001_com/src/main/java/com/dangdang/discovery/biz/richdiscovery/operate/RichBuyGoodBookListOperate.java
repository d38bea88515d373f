/*
 * Loads one page of the recommended book list as a sequence of floor models. request sends the
 * page string and adds refresh=1 for page "1". hanler parses data.pageInfo into
 * mRichDiscoveryPageModel and turns each data.contentList entry into a RichBaseFloorModel through
 * RichModelFactory, dropping entries for which the factory returns null. Callers read both public
 * fields after the response.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.factory.RichModelFactory;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichBuyGoodBookListOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    //荐书单列表按照楼层加载
    public RichDiscoveryPageModel mRichDiscoveryPageModel;
    /**
     * Created whenever contentList exists, so an empty array gives an empty, non-null list.
     * Entries keep their order from the array.
     */
    public List<RichBaseFloorModel> richBaseFloorModels;
    /**
     * Page number as a string. It is compared with "1" exactly, so "01" does not add refresh.
     */
    private String page;

    public RichBuyGoodBookListOperate(Context mContext, String page) {
        super(mContext);
        this.page = page;
    }

    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, changeQuickRedirect, false, 32701, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(requestParams);
        requestParams.put("page", page);
        // Example: page "1" sends page=1 and refresh=1, while page "2" sends only page=2.
        if ("1".equals(page)) {
            requestParams.put("refresh", "1");
        }
    }

    @Override
    public void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32702, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(obj);
        if (obj != null) {
            JSONObject jsonObject = obj.optJSONObject("data");
            if (jsonObject != null) {
                JSONObject pageInfo = jsonObject.optJSONObject("pageInfo");
                if (pageInfo != null) {
                    mRichDiscoveryPageModel = new RichDiscoveryPageModel();
                    mRichDiscoveryPageModel.prase(pageInfo);
                }

                JSONArray contentList = jsonObject.optJSONArray("contentList");
                if (contentList != null) {
                    richBaseFloorModels = new ArrayList<>();
                    for (int i = 0; i < contentList.length(); i++) {
                        JSONObject contentObj = contentList.optJSONObject(i);
                        // The raw entry, which is null when it is not a JSON object, is handed to
                        // the factory together with mContext. A null result is dropped.
                        RichBaseFloorModel model = RichModelFactory.create(contentObj, mContext);
                        if (model != null) {
                            richBaseFloorModels.add(model);
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jcomment/goodBooks/goodBookList?";
    }
}
