/*
 * Requests the wonderful-comment list, reusing the parent comment list request's parameters and
 * parsing. It adds the source page and sends the call to a fixed gateway path.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.buy2.product.comment.CommentListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class WonderfulCommentRequest extends CommentListRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Sent as source_page, so it should be set before request runs.
     */
    private String sourcePage;

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public WonderfulCommentRequest(Context pContext, String focusMainProductId,
                                   String srcProductId, String sortType,
                                   String subCommentSumType) {
        super(pContext, focusMainProductId, srcProductId, sortType, subCommentSumType);
    }

    @Override
    public void request(Map<String, String> requestMap) {
        if (PatchProxy.proxy(new Object[]{requestMap}, this, patchRedirect, false, 19172, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(requestMap);
        // Put after the parent fills the map, so it replaces any source_page the parent set.
        requestMap.put("source_page", sourcePage);
    }

    @Override
    public String getGatewayUrl(Map<String, String> requestMap) {
        // The path is the same for every call; the request map is not read.
        return "/jcomment/comment/getWonderfulCommentList?";
    }

}
