/*
 * Handles the WeChat login replies that WXTokenRequestTask posts back, running on this handler's
 * looper thread and writing the results into fields of the owning WXEntryActivity. A message with
 * what 10 carries the token reply: unionid, openid and access_token are stored, then used to build
 * the user-info URL passed to WXEntryActivity.fetchUserInfo. A message with what 20 carries the
 * user-info reply, whose nickname and avatar URL go to LoginManager2 together with the ids stored
 * earlier. The 20 step depends on the 10 step having filled unionId and openId first. Unless a
 * Robust patch takes over the method, handling ends by finishing the activity.
 */
package com.dangdang.buy2.wxapi;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.thirdlogin.LoginManager2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class WXEntryHandler extends Handler {
    final WXEntryActivity activity;
    public static ChangeQuickRedirect quickRedirect;

    WXEntryHandler(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // When a loaded Robust patch handles this method, isSupported is true and the body below
        // is skipped entirely, including the final finish().
        if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 23165, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
        switch (msg.what) {
            case 10:
                // An empty token reply shows the deny toast and reports ThirdLoginTokenFailed; the
                // activity is still finished after the switch.
                if (TextUtils.isEmpty(msg.obj.toString())) {
                    ToastManager.getInstance(activity).showResource(R.string.wx_errcode_deny);
                    DebugLog.reportError(activity.mContext, "ThirdLoginTokenFailed", "微信返回为空登录失败");
                } else {
                    try {
                        // getString throws JSONException when any of the three keys is missing, so
                        // a partial reply takes the same toast-and-report path as an empty one.
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(msg.obj.toString());
                        this.activity.unionId = jsonObject.getString("unionid");
                        this.activity.openId = jsonObject.getString("openid");
                        this.activity.accessToken = jsonObject.getString("access_token");
                        // The access token fills the first placeholder and the openid the second,
                        // so userInfoUrlFormat must expect them in that order.
                        String url = String.format(this.activity.userInfoUrlFormat, new Object[]{this.activity.accessToken, this.activity.openId});
                        WXEntryActivity.fetchUserInfo(this.activity, url);
                    } catch (JSONException e) {
                        ToastManager.getInstance(activity).showResource(R.string.wx_errcode_deny);
                        DebugLog.reportError(this.activity.mContext, "ThirdLoginTokenFailed", "微信返回为空登录失败");
                        e.printStackTrace();
                    }
                }
                break;
            case 20:
                if (!TextUtils.isEmpty(msg.obj.toString())) {
                    try {
                        JSONObject jsonObject2 = NBSJSONObjectInstrumentation.init(msg.obj.toString());
                        // A reply without a nickname, or with a JSON null for it, is dropped
                        // without sending login info or reporting anything.
                        if (!jsonObject2.isNull("nickname")) {
                            this.activity.nickname = jsonObject2.getString("nickname");
                            this.activity.headImgUrl = jsonObject2.getString("headimgurl");
                            LoginManager2.getInstance().sendLoginInfo(this.activity.unionId, this.activity.openId, "weixin", this.activity.nickname, this.activity.headImgUrl);
                            // An empty openid is still sent to LoginManager2 and is only reported
                            // afterwards.
                            if (CommonUtils.isEmptyString(this.activity.openId)) {
                                DebugLog.reportError(this.activity.mContext, "ThirdLoginTokenFailed", "微信openid为空登录失败");
                            }
                        }
                        break;
                    } catch (Exception e) {
                        // Unlike the token step, a failure here shows no toast; it is only
                        // reported before the activity finishes.
                        DebugLog.reportError(this.activity.mContext, "ThirdLoginTokenFailed", "微信返回为空登录失败");
                        e.printStackTrace();
                    }
                } else {
                    DebugLog.reportError(this.activity.mContext, "ThirdLoginTokenFailed", "微信返回为空登录失败");
                }
        }

        // Also reached after fetchUserInfo is called in case 10, so the activity finishes right
        // after that call returns.
        this.activity.finish();
    }
}
