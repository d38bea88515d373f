/*
 * Marks a comment, or a reply on it, as useful through the whether-useful action. request() sends
 * the ids together with fixed commentType, isUseful and from values. After the base handler runs,
 * hanler() posts a praise CommentDraft carrying usefulState, but only when the six-argument
 * constructor supplied that value.
 */
package com.dangdang.buy2.comment.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.comment.event.CommentDraft;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONObject;

public class UsefulRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;

    private String productId;

    private String mainProductId;

    private String commentId;

    private String replyId;

    /**
     * -999 means no state was given: the five-argument constructor leaves it at that value, which
     * stops hanler() from posting the event.
     */
    private int usefulState = -999;

    public UsefulRequest(Context context, String productId, String mainProductId, String commentId, String replyId) {
        super(context);
        this.productId = productId;
        this.mainProductId = mainProductId;
        this.commentId = commentId;
        this.replyId = replyId;
    }

    public UsefulRequest(Context context, String productId, String mainProductId, String commentId, String replyId, int usefulState) {
        super(context);
        this.productId = productId;
        this.mainProductId = mainProductId;
        this.commentId = commentId;
        this.replyId = replyId;
        this.usefulState = usefulState;
    }

    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, patchRedirect, false, 11125, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        requestParams.put("c", "comment");
        requestParams.put("a", "whether-useful");
        requestParams.put("productId", productId);
        requestParams.put("mainProductId", mainProductId);
        requestParams.put("commentId", commentId);
        // Both values are constant, so every call sends commentType 0 and isUseful 1 whatever the
        // caller's state.
        requestParams.put("commentType", "0");
        requestParams.put("isUseful", "1");
        // replyId is optional; a null or empty value leaves the key out.
        if (!TextUtils.isEmpty(replyId)) {
            requestParams.put("replyId", replyId);
        }
        requestParams.put("from", "content");
        super.request(requestParams);

    }

    @Override
    public void hanler(JSONObject res) {
        if (PatchProxy.proxy(new Object[]{res}, this, patchRedirect, false, 11126, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(res);
        // A usefulState passed explicitly as -999 cannot be told apart from none given, so it also
        // posts nothing.
        if (usefulState == -999) {
            return;
        }
        CommentDraft event = new CommentDraft();
        event.content = "praise";
        // The event's type field carries the caller's state value exactly as given.
        event.type = usefulState;
        EventBus.getDefault().post(event);
    }
}
