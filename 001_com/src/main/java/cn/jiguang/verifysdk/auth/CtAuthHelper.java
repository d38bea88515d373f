/*
 * Runs the CT pre-login step. preGetPhoneInfo answers from a per-SIM cache when it holds a valid
 * response; otherwise it checks that verification is enabled, initializes the carrier CtAuth and
 * posts a CtPreLoginTask to the SDK's mainHandler. The result reaches a CtPreLoginListener unless
 * the caller supplied its own listener. A singleton built by an injected Factory carries the
 * ConfigManager, CtAuth and application context, so setFactory must be called before getInstance.
 */
package cn.jiguang.verifysdk.auth;

import android.content.Context;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.manager.ConfigManager;
import cn.jiguang.verifysdk.config.AuthRequest;
import cn.jiguang.verifysdk.config.AuthResponse;
import cn.jiguang.verifysdk.net.Logger2;
import cn.jiguang.verifysdk.net.NetUtils;

import java.util.List;

public abstract class CtAuthHelper implements AuthHelperFactory {
    public Context appContext;
    public ResponseCache<AuthResponse> preLoginCache = new CtResponseCache();
    /**
     * Package-private and set only by getInstance; CtPreLoginTask reads it to start the request.
     */
    CtAuth ctAuth;
    public ConfigManager config;

    @Override
    public void release() {
        preLoginCache.clear();
    }

    public abstract void setVerifyListener(VerifyListener listener);

    public abstract void setAppId(String appId);

    public abstract boolean isSupported();

    public void preGetPhoneInfo(final Context context, String appId, String appKey, final AuthRequest session, ResultListener listener) {
        Logger2.debug("CtAuthHelper", "CT start preGetPhoneInfo");
        String simIdentifier = NetUtils.getSimIdentifier(context);
        AuthResponse cached = preLoginCache.get(simIdentifier);
        // Unlike the CM path, the cache is always consulted here, with no flag to skip it.
        if (cached != null && preLoginCache.valid(cached)) {
            session.token = cached.token;
            session.responses.ct = cached;
            session.carrier = "CT";
            session.finish(7000);
            return;
        }
        if (!VerifySDK.getInstance().checkVerifyEnable(context, false)) {
            session.finish(2016);
            return;
        }
        // A fresh response replaces any earlier one, so the listener parses into a new object.
        session.responses.ct = new AuthResponse("CT");
        ctAuth.init(context, appId, appKey, new CtTraceLogger(this));
        CtSetting setting = new CtSetting(10000, 10000, 20000);
        if (listener == null) {
            listener = new CtPreLoginListener(this, session, simIdentifier);
        }
        // The request itself runs later on the handler's thread, so this method returns before any
        // result arrives.
        VerifySDK.getInstance().mainHandler.post(new CtPreLoginTask(this, setting, listener));
    }

    public abstract void getLoginToken(Context context, String appId, String appKey, AuthRequest session);

    public abstract void getToken(Context context, String appId, String appKey, AuthRequest session);

    /**
     * Carrier failure codes that CtPreLoginListener turns into finish code 2017.
     */
    public static final List<Integer> ignoredCodes = new CtErrorCodeList();

    private static volatile CtAuthHelper instance;
    private static Factory factory;


    /**
     * On failure the error is logged and null is returned, leaving instance unset for a retry.
     */
    public static CtAuthHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CtAuthHelper.class) {
                if (instance == null) {
                    try {
                        ConfigManager config = ConfigManager.getInstance();
                        CtAuth ctAuth = CtAuth.getInstance();
                        CtAuthHelper helper = factory.create(context);
                        helper.config = config;
                        helper.ctAuth = ctAuth;
                        if (context != null) {
                            helper.appContext = context.getApplicationContext();
                        }
                        instance = helper;
                    } catch (Throwable t) {
                        Logger2.warn("CtAuthHelper","init ctcc sdk failed:"+ t);
                    }
                }
            }
        }
        return instance;
    }

    public static void setFactory(Factory factory) {
        CtAuthHelper.factory = factory;
    }

    public interface Factory {
        CtAuthHelper create(Context context);
    }
}
