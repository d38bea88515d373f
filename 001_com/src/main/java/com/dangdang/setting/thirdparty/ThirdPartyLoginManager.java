/*
 * Starts a WeChat, QQ, Alipay or Weibo login, chosen by the account model's third id. It hands
 * each authorization result to the screen callback together with the model that started it. The
 * manager registers itself as listener on the platform handlers and on the login singletons, and
 * results come back through its ThirdLoginListener methods. Weibo needs the host to forward
 * onActivityResult. Alipay runs as a chain: auth-info request, main-thread runnable, background
 * SDK call, handler message. release detaches every listener and drops the context and callback,
 * after which startLogin does nothing.
 */
package com.dangdang.setting.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.c.LoginManager;
import com.dangdang.loginplug.c.LoginResultDispatcher;
import com.dangdang.loginplug.c.QqLoginHandler;
import com.dangdang.loginplug.c.WeiboLoginHandler;
import com.dangdang.loginplug.listener.ThirdLoginListener;
import com.dangdang.loginplug.model.PlatformKeyInfo;
import com.dangdang.loginplug.request.AlipayLogin;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.setting.callback.ThirdAuthCallback;
import com.dangdang.setting.model.ThirdAccountModel;
import com.dangdang.setting.model.ThirdAuthModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class ThirdPartyLoginManager implements ThirdLoginListener, ThirdPartyLoginView {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Package-visible so AuthResultHandler and AlipayAuthExecutor can reach it; release sets it to
     * null.
     */
    Context context;
    /**
     * Receives every auth result. It is null after release, and then onUnionIdAuthResult and
     * onTokenAuthResult skip delivery.
     */
    private ThirdAuthCallback view;
    /**
     * 微博 SSO 授权，结果经 onActivityResult 回传
     */
    private SsoHandler weiboSsoHandler;
    /**
     * Set when a Weibo authorization starts and cleared after the first forwarded activity result,
     * so later results are not passed to the SSO handler again.
     */
    private boolean weiboAuthPending = false;
    /**
     * The model from the latest startLogin call, returned with each auth result.
     */
    private ThirdAccountModel accountModel;

    /**
     * The QQ and Weibo handlers are kept as fields so release can clear their listener reference
     * to this manager.
     */
    private QqLoginHandler qqListener;

    private WeiboLoginHandler weiboListener;

    private ThirdPartyLoginManager(Context context, ThirdAuthCallback callback) {
        this.context = context;
        this.view = callback;
    }

    /**
     * Static factory; when the patch check reports the call as supported, its result is returned
     * instead of a new instance.
     */
    public static ThirdPartyLoginManager create(Context context, ThirdAuthCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, callback}, null, quickRedirect, true, 38229, new Class[]{Context.class, ThirdAuthCallback.class}, ThirdPartyLoginManager.class);
        if (result.isSupported) {
            return (ThirdPartyLoginManager) result.result;
        }
        return new ThirdPartyLoginManager(context, callback);
    }

    /**
     * Each of the three result callbacks fills a different subset of ThirdAuthModel. This one sets
     * union id and access token. The token variant sets gender and access token instead of union
     * id. The open-id variant sets open id and gender with no access token.
     */
    @Override
    public final void onUnionIdAuthResult(String thirdId, String thirdName, String nickName, String avatarUrl, String unionId, String accessToken) {
        if (PatchProxy.proxy(new Object[]{thirdId, thirdName, nickName, avatarUrl, unionId, accessToken}, this, quickRedirect, false, 38230, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.view != null) {
            ThirdAuthModel model = new ThirdAuthModel();
            model.setThirdId(thirdId)
                    .setThirdName(thirdName)
                    .setThirdNickName(nickName)
                    .setThirdAvatarUrl(avatarUrl)
                    .setUnionId(unionId)
                    .setAccessToken(accessToken);
            this.view.onAuthResult(accountModel, model);
        }
    }

    @Override
    public final void onTokenAuthResult(String thirdId, String accessToken, String thirdName, String nickName, String avatarUrl, String gender) {
        if (PatchProxy.proxy(new Object[]{thirdId, accessToken, thirdName, nickName, avatarUrl, gender}, this, quickRedirect, false, 38231, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.view != null) {
            ThirdAuthModel model = new ThirdAuthModel();
            model.setThirdId(thirdId)
                    .setThirdName(thirdName)
                    .setThirdNickName(nickName)
                    .setThirdAvatarUrl(avatarUrl)
                    .setThirdGender(gender)
                    .setAccessToken(accessToken);
            this.view.onAuthResult(accountModel, model);
        }
    }

    @Override
    public final void onOpenIdAuthResult(String thirdId, String openId, String thirdName, String nickName, String gender, String avatarUrl) {
        if (PatchProxy.proxy(new Object[]{thirdId, openId, thirdName, nickName, gender, avatarUrl}, this, quickRedirect, false, 38232, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ThirdAuthModel model = new ThirdAuthModel();
        model.setThirdId(thirdId)
                .setThirdName(thirdName)
                .setOpenId(openId)
                .setThirdNickName(nickName)
                .setThirdGender(gender)
                .setThirdAvatarUrl(avatarUrl);
        this.view.onAuthResult(accountModel, model);
    }

    /**
     * The host must call this from its own onActivityResult while a Weibo login is pending. The
     * result goes to the SSO handler once and the pending flag is cleared; calls made when nothing
     * is pending are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, quickRedirect, false, 38239, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.weiboAuthPending && this.weiboSsoHandler != null) {
            this.weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            this.weiboAuthPending = false;
        }
    }

    @Override
    public final void startLogin(ThirdAccountModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 38233, new Class[]{ThirdAccountModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing for a null model or after release has cleared the context. Otherwise it
        // stores the model and reads the platform keys before dispatching.
        if (model != null && this.context != null) {
            accountModel = model;
            PlatformKeyInfo platformKeyInfo = LoginStore.getInstance(this.context).getPlatformKeyInfo();
            // A string switch, so the third id must be non-null. Ids other than 200, 6, 7 and 5
            // reach default and start nothing.
            switch (model.getThirdId()) {
                // 200 starts WeChat: the app is registered with the WeChat app id and an auth
                // request with user-info scope is sent.
                case "200":
                    if (!PatchProxy.proxy(new Object[]{platformKeyInfo}, this, quickRedirect, false, 38237, new Class[]{PlatformKeyInfo.class}, Void.TYPE).isSupported) {
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this.context.getApplicationContext(), platformKeyInfo.weChatAppId, false);
                        LoginManager.getInstance().setListener(this);
                        iwxapi.registerApp(platformKeyInfo.weChatAppId);
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
						req.state = "dangdang";
                        // If sendReq returns false, only a toast is shown and no login proceeds.
                        if (!iwxapi.sendReq(req)) {
                            ToastManager.getInstance(this.context).showToast("请安装微信");
                        }
                    }
                    return;
                // 6 starts QQ; the context must be an Activity for the login call.
                case "6":
                    if (!PatchProxy.proxy(new Object[]{platformKeyInfo}, this, quickRedirect, false, 38236, new Class[]{PlatformKeyInfo.class}, Void.TYPE).isSupported) {
                        this.qqListener = new QqLoginHandler(this.context);
                        this.qqListener.setListener(this);
                        Tencent tencent = Tencent.createInstance(platformKeyInfo.tencentAppId, this.context);
                        this.qqListener.setTencent(tencent);
                        tencent.login((Activity) this.context, "all", this.qqListener);
                    }
                    return;
                // 7 starts Alipay by first requesting auth info with no auth code; onAuthInfoReady
                // continues the flow.
                case "7":
                    if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38234, new Class[0], Void.TYPE).isSupported) {
                        AlipayLogin alipayLogin = new AlipayLogin(this.context, null, true);
                        LoginResultDispatcher.getInstance().setListener(this);
                        alipayLogin.asyncRequest(() -> {
                            onAuthInfoReady(alipayLogin);
                        },false);
                    }
                    return;
                // 5 starts Weibo. The pending flag is set before authorize so the SSO result
                // relayed through onActivityResult is accepted.
                case "5":
                    if (!PatchProxy.proxy(new Object[]{platformKeyInfo}, this, quickRedirect, false, 38235, new Class[]{PlatformKeyInfo.class}, Void.TYPE).isSupported) {
                        this.weiboListener = new WeiboLoginHandler(this.context);
                        this.weiboListener.setListener(this);
                        this.weiboAuthPending = true;
                        this.weiboSsoHandler = new SsoHandler((Activity) this.context, new AuthInfo(this.context, platformKeyInfo.sinaAppKey, platformKeyInfo.sinaRedirectUrl, platformKeyInfo.sinaScope));
                        this.weiboSsoHandler.authorize(this.weiboListener);
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Created during construction through Handler's no-argument constructor, so it handles
     * messages on the Looper of the thread that creates the manager. AlipayAuthExecutor sends its
     * result here.
     */
    Handler handler = new AuthResultHandler(this);

    /**
     * Continues the Alipay chain only when the auth-info request succeeded; on failure the chain
     * ends quietly. The runnable is posted to the main looper whatever thread delivered the
     * response.
     */
    private void onAuthInfoReady(AlipayLogin alipayLogin) {
        if (PatchProxy.proxy(new Object[]{alipayLogin}, this, quickRedirect, false, 38240, new Class[]{AlipayLogin.class}, Void.TYPE).isSupported) {
            return;
        }
        if (alipayLogin.checkResponse()) {
            new Handler(Looper.getMainLooper()).post(new AlipayAuthRunnable(this, alipayLogin));
        }
    }

    /**
     * Drops the context and view so later results and startLogin calls no longer reach the screen.
     * It then unregisters this manager from both handlers and both singletons, the singletons even
     * when no login was started.
     */
    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38238, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.context != null) {
            context = null;
        }
        if (this.view != null) {
            view = null;
        }
        if (this.qqListener != null) {
            qqListener.setListener((ThirdLoginListener) null);
            qqListener = null;
        }
        if (this.weiboListener != null) {
            weiboListener.setListener(null);
            weiboListener = null;
        }
        LoginManager.getInstance().setListener(null);
        LoginResultDispatcher.getInstance().setListener(null);
    }
}
