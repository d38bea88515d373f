/*
 * Asks the comment gateway whether the comment icon should show for one product. request adds the
 * productId parameter, hanler reads the boolean under "data", and getShowFlag exposes it
 * afterwards.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 查询评论小图标显示标识
 */
public class CommentIconFlagRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeRedirect;
    /**
     * False until a response is handled, and stays false if no response ever arrives.
     */
    private boolean showFlag;
    private final String productId;

    public CommentIconFlagRequest(Context context, String productId) {
        super(context);
        this.productId = productId;
    }

    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeRedirect, false, 19197, new Class[]{Map.class},
                Void.TYPE).isSupported)
            return;
        params.put("productId", this.productId);
        super.request(params);
    }

    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect, false, 19198, new Class[]{JSONObject.class},
                Void.TYPE).isSupported)
            return;
        super.hanler(data);
        if (isNullJson(data))
            return;
        // optBoolean accepts a boolean or the strings true/false, so a missing key or any other
        // value, such as 1, yields false.
        this.showFlag = data.optBoolean("data");
    }

    public final boolean getShowFlag() {
        return this.showFlag;
    }

    public String getGatewayUrl(Map<String, String> map) {
        return "/jcomment/comment/getCommentIconShowFlag?";
    }
}
