/*
 * Builds the "comment" action request for one book comment and turns its JSON reply into a typed
 * BaseResponse<BookCommentInfo>. The constructor stores a RequestBookComment, request copies its
 * ids into the parameter map together with an image size chosen from the screen height, and
 * parseResponse deserializes the reply with Gson using the type captured by BookCommentTypeToken.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseResponse;
import com.dangdang.model.BookCommentInfo;
import com.dangdang.model.RequestBookComment;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Map;

@NBSInstrumented
public final class BookCommentRequest extends BasicOperate<BookCommentInfo> {
    /**
     * Robust hot-fix redirect shared by both methods; when a patch handles a call, the patched
     * result is returned and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect14 ;

    private RequestBookComment commentRequest;

    public BookCommentRequest(Context context, RequestBookComment commentRequest) {
        super(context);
        this.commentRequest = commentRequest;
    }

    @Override
    public BaseResponse<BookCommentInfo> parseResponse(String data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, patchRedirect14, false, 32287, new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse<BookCommentInfo>) result.result;
        }

        Gson gson = new Gson();

        // The subclass token is needed because Gson cannot recover the generic argument
        // BookCommentInfo from a plain class literal.
        Type type = new BookCommentTypeToken(this).getType();

        return (BaseResponse<BookCommentInfo>) NBSGsonInstrumentation.fromJson(gson, data, type);
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect14, false, 32288, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        map.put("a","get-comment-info");
        map.put("commentCustId",commentRequest.getCustId());
        map.put("orderId",commentRequest.getOrderId());
        map.put("productId",commentRequest.getProductId());
        map.put("mainProductId",commentRequest.getMainProductId());
        map.put("productCategory",commentRequest.getProductCategory());
        map.put("commentId",commentRequest.getCommentId());

        // 请求页面图片，custSize=s 为小图，b 为大图
        int screenHeigth = CommonUtils.getScreenHeight(mContext);
        if (screenHeigth > 1200) {
            map.put("custSize", "b");
        } else {
            map.put("custSize", "s");
        }
        super.request(map);
    }

    @Override
    public String getAction() {
        return "comment";
    }



}
