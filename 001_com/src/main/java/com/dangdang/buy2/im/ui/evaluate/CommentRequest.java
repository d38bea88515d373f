/*
 * Builds the request that submits a chat-session rating. The constructor captures eleven string
 * values. request copies them into the parameter map under the server's field names, and
 * getGatewayUrl supplies the endpoint path. request lets the base class fill the map first and
 * then adds these keys, so a same-named key put by the base would be overwritten. The host is
 * resolved from the context each time request runs.
 */
package com.dangdang.buy2.im.ui.evaluate;

import android.content.Context;

import com.dangdang.buy2.im.ui.network.KefuBaseRequest;
import com.dangdang.buy2.im.ui.util.ServerHostResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class CommentRequest extends KefuBaseRequest {
    /**
     * Robust hot-patch hook: each method passes it to PatchProxy.proxy on entry, and when a patch
     * reports itself supported, the patched result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** tenantId */
    private String tenantId;
    /** 房间Id */
    private String roomId;
    /** 用户Id */
    private String userId;
    /** 评价等级 */
    private String degree;
    /** 评价内容 */
    private String note;
    /** 评价的来源 */
    private String source;
    /** 是否打赏，1是，0否 */
    private String isReward;
    /** 银铃铛打赏的类型 */
    private String rewardType;
    /** 银铃铛打赏的数值 */
    private String rewardValue;
    /** 客服标识 */
    private String staffCustId;
    /** 不满意的指标 */
    private String unsatisfyItems;

    public CommentRequest(Context context, String tenantId, String roomId, String userId, String degree, String note, String source, String isReward,
                          String rewardType, String rewardValue, String staffCustId, String unsatisfyItems) {
        // setRequestPost(true) is applied here, so every instance carries it before request is
        // ever called.
        super(context);
        setRequestPost(true);
        this.tenantId = tenantId;
        this.roomId = roomId;
        this.userId = userId;
        this.degree = degree;
        this.note = note;
        this.source = source;
        this.isReward = isReward;
        this.rewardType = rewardType;
        this.rewardValue = rewardValue;
        this.staffCustId = staffCustId;
        this.unsatisfyItems = unsatisfyItems;
    }

    @Override
    public void request(Map<String, String> params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 15513, new Class[]{Map.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return ;
        }
        // The base parameters go in first; the puts below then add or replace the rating fields.
        super.request(params);
        params.put("tenantId", tenantId);
        params.put("roomId", roomId);
        params.put("userId", userId);
        // The zero-based level chosen in the fragment arrives here already shifted by one, so the
        // degree sent is 1 to 5.
        params.put("commentDegree", degree);
        params.put("commentNote", note);
        params.put("commentSource", source);
        params.put("isReward", isReward);
        params.put("rewardType", rewardType);
        params.put("rewardValue", rewardValue);
        params.put("staffCustId", staffCustId);
        params.put("unsatisfyItems", unsatisfyItems);
        // The domain is set on every call from the context, not fixed at construction.
        setDomain(ServerHostResolver.getServerHost(mContext));
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 15514, new Class[]{Map.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The path is appended to basePath and ends with "?".
        return basePath + "/sessionService/commentSession?";
    }

}
