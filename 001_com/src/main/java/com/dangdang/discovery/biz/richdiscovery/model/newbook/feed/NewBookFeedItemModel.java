/*
 * Parses one entry of the information feed. onParse reads feedType and feedId, then asks
 * RichNewBookFeedModelFactory for a content model keyed by getViewType(). It hands the nested
 * feedContent object to that model. getViewType maps feedType to a view type and stores the result
 * in the inherited viewType field. Subclasses that override getViewType therefore also change
 * which content model onParse creates.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook.feed;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.factory.RichNewBookFeedModelFactory;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * RichDiscovery
 * 信息流内容项Model
 */
public class NewBookFeedItemModel extends BaseNewBookModel{

    public static ChangeQuickRedirect changeQuickRedirect;
    //信息流类型
    private String feedType;
    private String feedId;

    //内容Model
    private BaseNewBookModel contentModel;

    @Override
    public void onParse(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32647, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base fields are parsed first, and feedType is read before feedContent. The factory call
        // below depends on feedType through getViewType, so this order must be kept.
        super.onParse(jsonObject);
        if (jsonObject.has("feedType")) {
            this.feedType = jsonObject.optString("feedType");
        }
        if (jsonObject.has("feedId")) {
            this.feedId = jsonObject.optString("feedId");
        }
        if (jsonObject.has("feedContent")) {
            JSONObject contentObj = jsonObject.optJSONObject("feedContent");
            // A missing or empty feedContent leaves contentModel unset, and callers then get null
            // from getContentModel.
            if (!StringUtils.isEmpty(contentObj)) {
                // Example: feedType "VIDEO" yields view type 22, and the factory is asked for the
                // model of type 22. A type it does not know may give null, which the next check
                // guards against.
                contentModel = RichNewBookFeedModelFactory.createWidgetModel(getViewType());
                if (contentModel != null) {
                    contentModel.onParse(contentObj);
                }
            }
        }
    }

    public String getFeedId() {
        return feedId;
    }

    public String getFeedType() {
        return feedType;
    }

    public BaseNewBookModel getContentModel() {
        return contentModel;
    }

    @Override
    public int getViewType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32648, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null or empty feedType returns -101 at once and does not write viewType.
        if (StringUtils.isNullOrEmpty(feedType)) {
            return -101;//无效数据类型
        }
        // Only "PRODUCT" (21) and "VIDEO" (22) assign viewType. Any other text falls through and
        // returns whatever viewType already held.
        switch (feedType) {
            case "PRODUCT"://商品
                viewType = 21;
                break;
            case "VIDEO"://视频
                viewType = 22;
                break;
            default:
                break;
        }
        return viewType;
    }
}
