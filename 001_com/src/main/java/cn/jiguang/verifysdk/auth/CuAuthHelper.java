/*
 * Runs the CU pre-login step through the carrier UniAuthHelper. preGetPhoneInfo answers from a
 * per-SIM cache when possible; otherwise it checks that verification is enabled and that appId and
 * vendorKey are present, then calls getLoginPhone, with a CuPreLoginListener by default. A
 * singleton made by an injected Factory holds the carrier helper, which getInstance initializes
 * with a 20000 timeout.
 */
package cn.jiguang.verifysdk.auth;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.config.AuthRequest;
import cn.jiguang.verifysdk.config.AuthResponse;
import cn.jiguang.verifysdk.net.Logger2;
import cn.jiguang.verifysdk.net.NetUtils;

import com.unicom.xiaowo.login.ResultListener;
import com.unicom.xiaowo.login.UniAuthHelper;

public abstract class CuAuthHelper implements AuthHelperFactory {
    /**
     * Updated by CuPreLoginListener with the appId from each successful reply.
     */
    public String appId;
    public ResponseCache<AuthResponse> preLoginCache = new CuResponseCache();
    private static volatile CuAuthHelper instance;
    private static Factory factory;
    public UniAuthHelper uniAuthHelper;

    public Context appContext;
    public final Object lock = new Object();

    /**
     * Keeps only the application context, so the singleton does not hold on to an Activity.
     */
    public CuAuthHelper(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * If anything during creation throws, the error is logged, instance stays null and null is
     * returned, so a later call can retry.
     */
    public static CuAuthHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CuAuthHelper.class) {
                if (instance == null) {
                    try {
                        UniAuthHelper uniAuthHelper = UniAuthHelper.getInstance(context);
                        CuAuthHelper helper = factory.create(context);
                        helper.uniAuthHelper = uniAuthHelper;
                        initHelper(uniAuthHelper, 20000);
                        instance = helper;
                    } catch (Throwable e) {
                        Logger2.warn("CuAuthHelper","init cucc sdk failed:" + e);
                    }
                }
            }
        }
        return instance;
    }

    public static void setFactory(Factory factory) {
        CuAuthHelper.factory = factory;
    }

    /**
     * The third value is twice the timeout: with 20000, the call passes 20000, 20000 and 40000.
     */
    public static void initHelper(UniAuthHelper helper, int timeout) {
        helper.init(timeout, timeout, timeout << 1, new CuTraceLogger());
    }

    @Override
    public void release() {
        this.preLoginCache.clear();
    }

    public abstract void setAppId(String appId);

    public abstract void setVerifyListener(String appId, String vendorKey, VerifyListener listener);

    public void preGetPhoneInfo(String appId, String vendorKey, AuthRequest authRequest, ResultListener resultListener) {
        Logger2.debug("CuAuthHelper","CU start preGetPhoneInfo");
        String simIdentifier = NetUtils.getSimIdentifier(appContext);
        AuthResponse cached = preLoginCache.get(simIdentifier);
        // The cache check runs before the enable check, so a valid cached token is returned even
        // if verification is now disabled.
        if (cached != null && preLoginCache.valid(cached)) {
            authRequest.token = cached.token;
            authRequest.responses.cu = cached;
            authRequest.carrier = "CU";
            authRequest.finish(7000);
            return;
        }
        if (!VerifySDK.getInstance().checkVerifyEnable(appContext, false)) {
            authRequest.finish(2016);
            return;
        }
        authRequest.responses.cu = new AuthResponse("CU");
        // Missing keys finish with 6001 here, where the CM path uses 7001 for the same check; the
        // response still records 2006.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(vendorKey)) {
            authRequest.responses.cu.code = 2006;
            authRequest.responses.cu.message = "fetch config failed";
            authRequest.finish(6001);
            return;
        }
        if (resultListener == null) {
            resultListener = new CuPreLoginListener(this, authRequest, simIdentifier);
        }
        // This path does not finish the session; the listener finishes it when the carrier
        // replies.
        uniAuthHelper.getLoginPhone(appId, vendorKey, resultListener);
    }

    public abstract void getLoginToken(String appId, String vendorKey, AuthRequest authRequest);

    public abstract void getToken(String appId, String vendorKey, AuthRequest authRequest);

    public abstract boolean isSupported();

    public interface Factory {
        CuAuthHelper create(Context context);
    }
}
