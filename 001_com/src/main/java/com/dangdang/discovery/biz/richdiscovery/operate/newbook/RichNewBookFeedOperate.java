/*
 * Requests one page of the new-book feed for a category and parses the response's data object into
 * a NewBookFeedModel. Callers set the category, call request to fill the query map, and read
 * getFeedModel after hanler has run.
 */
package com.dangdang.discovery.biz.richdiscovery.operate.newbook;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookFeedModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 新书上架——信息流
 */

public class RichNewBookFeedOperate extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int page;
    private String category;
    private NewBookFeedModel feedModel;


    public void setCategory(String category) {
        this.category = category;
    }

    public RichNewBookFeedOperate(Context context, int page) {
        super(context);
        this.page = page;
    }

    @Override
    public void request(Map<String, String> map) {
        // When the Robust patch proxy reports this call as supported, the patched code has already
        // run and the rest of the body is skipped; each proxied method below opens the same way.
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 32797, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("category", category);
        map.put("page", String.valueOf(page));
        // The page size is fixed at ten; the page number comes from the constructor.
        map.put("pageSize", "10");
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32798, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (!isNullJson(json) && json.has("data")) {
            JSONObject data = json.optJSONObject("data");
            if (!isNullJson(data)) {
                // feedModel is replaced only when data is a non-null object, so a failed or empty
                // response leaves the earlier model, or null, in place.
                feedModel = new NewBookFeedModel();
                feedModel.onParse(data);
            }
        }
    }

    public NewBookFeedModel getFeedModel() {
        return feedModel;
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        return "/jcomment/newBook/feedData?";
    }
}
