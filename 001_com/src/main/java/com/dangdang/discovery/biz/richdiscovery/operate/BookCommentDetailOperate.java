/*
 * Request for one book comment's detail: the caller sets commentId, clickFrom and sourceId, which
 * go out as parameters, and the response is parsed into a BookDetailMainModel that getMainModel
 * returns, or null before any response.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.BookDetailMainModel;
import com.dangdang.request.ApiRequest2;

import java.util.Map;

import org.json.JSONObject;

public class BookCommentDetailOperate extends ApiRequest2 {

    public String commentId;
    public String clickFrom;
    public String sourceId;

    private BookDetailMainModel mainModel;

    public BookCommentDetailOperate(Context ctx) {
        super(ctx);
    }

    @Override
    public void request(Map<String, String> mapParams) {
        super.request(mapParams);
        mapParams.put("a", "book-comment-detail");
        mapParams.put("c", "faxian");
        mapParams.put("commentId", commentId);
        mapParams.put("clickFrom", clickFrom);
        mapParams.put("sourceId", sourceId);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
        // A fresh model per response, parsed from the whole JSON object rather than its data part.
        mainModel = new BookDetailMainModel();
        mainModel.parse(jsonObject);
    }

    public BookDetailMainModel getMainModel() {
        return mainModel;
    }

    @Override
    public String getMockUrl() {
        return "/faxian/comment_Detail";
    }

    @Override
    public String getGatewayUrl(Map<String, String> mapParams) {
        // commentId is also put into the map here, besides request.
        mapParams.put("commentId", commentId);
        return "/jcomment/faxian/book-comment-detail?";
    }


}
