/*
 * Builds a POST request that submits a user's comment on a customer-service session. The
 * constructor stores ten string fields. request(map) lets the base class fill the map first, then
 * adds each field under its own key and sets the domain from ServerHostResolver. getGatewayUrl
 * appends the comment endpoint to basePath.
 */
package com.dangdang.buy2.im.ui.evaluate;

import android.content.Context;

import com.dangdang.buy2.im.ui.network.KefuBaseRequest;
import com.dangdang.buy2.im.ui.util.ServerHostResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class CommentSessionRequest extends KefuBaseRequest {
  public static ChangeQuickRedirect patchRedirect170;
  private String commentDegree;
  private String commentNote;
  private String commentSource;
  private String isReward;
  private String rewardType;
  private String rewardValue;
  private String roomId;
  private String staffCustId;
  private String tenantId;
  private String userId;

  public CommentSessionRequest(Context context, String tenantId, String roomId, String userId,
      String commentDegree, String commentNote, String commentSource, String isReward,
      String rewardType, String rewardValue, String staffCustId) {
    super(context);
    // The request is flagged as POST at build time, before any field is stored.
    setRequestPost(true);
    this.tenantId = tenantId;
    this.roomId = roomId;
    this.userId = userId;
    this.commentDegree = commentDegree;
    this.commentNote = commentNote;
    this.commentSource = commentSource;
    this.isReward = isReward;
    this.rewardType = rewardType;
    this.rewardValue = rewardValue;
    this.staffCustId = staffCustId;
  }

  @Override
  public final void request(Map<String, String> map) {
    // When PatchProxy reports the call as supported, the whole body is skipped, including the base
    // call and the domain setting.
    if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect170, false, 12754,
        new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }
    // The base fills its entries first, so a key the base also sets is overwritten by this
    // request's value in the puts below.
    super.request(map);
    map.put("tenantId", this.tenantId);
    map.put("roomId", this.roomId);
    map.put("userId", this.userId);
    map.put("commentDegree", this.commentDegree);
    map.put("commentNote", this.commentNote);
    map.put("commentSource", this.commentSource);
    map.put("isReward", this.isReward);
    map.put("rewardType", this.rewardType);
    map.put("rewardValue", this.rewardValue);
    map.put("staffCustId", this.staffCustId);
    // The domain is resolved from the context each time the parameters are built, not once in the
    // constructor.
    setDomain(ServerHostResolver.getServerHost(this.mContext));
  }

  @Override
  public final String getGatewayUrl(Map<String, String> map) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, patchRedirect170, false,
        12755, new Class[]{Map.class}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // The path ends in '?', ready for a query string to follow.
    return this.basePath + "/sessionService/commentSession?";
  }
}
