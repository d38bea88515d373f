/*
 * Requests one book comment combine by id and parses its data object into a BookTopicModel.
 * setCombineId has to be called before request, because request copies the stored id into the
 * parameters. After hanler runs, getBookTopicModel returns the parsed model.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.BookTopicModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 新书页topic
 */
public class BookTopicOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as the combineId parameter. It stays null until setCombineId is called, and that null
     * is then passed to put unchanged.
     */
    private String combineId;
    private BookTopicModel bookTopicModel;

    public BookTopicOperate(Context c) {
        super(c);
    }

    public void setCombineId(String combineId) {
        this.combineId = combineId;
    }

    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[] { requestParams }, this, changeQuickRedirect, false, 32690, new Class[] { Map.class }, Void.TYPE).isSupported)
            return;
        super.request(requestParams);
        // These keys are added after super.request, so all three replace any values of the same
        // name already in the map.
        requestParams.put("a", "book-comment-combine");
        requestParams.put("c", "faxian");
        requestParams.put("combineId", combineId);
    }

    @Override
    public void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[] { obj }, this, changeQuickRedirect, false, 32691, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
            return;
        super.hanler(obj);
        // isNull is true both for a missing data key and for an explicit JSON null. In either case
        // no model is created and bookTopicModel is left unset.
        if (obj != null && !obj.isNull("data")) {
            bookTopicModel = new BookTopicModel();
            bookTopicModel.parse(obj.optJSONObject("data"));
        }
    }

    public BookTopicModel getBookTopicModel() {
        return bookTopicModel;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jcomment/faxian/book-comment-combine?";
    }

    @Override
    public String getMockUrl() {
        return "/faxian/book_topic";
    }
}
