/*
 * Runs the CM pre-login step for an AuthRequest. preGetPhoneInfo may answer from a per-SIM
 * response cache; otherwise it checks that verification is enabled and the app keys exist, then
 * hands off to a subclass's getTokenWithListener. The carrier's answer later comes back through
 * onPreLoginResult, which parses it, caches it and finishes the session. A lazily built singleton,
 * created by an injected Factory and holding the carrier AuthnHelper, serves all callers, so
 * setFactory must run before the first getInstance.
 */
package cn.jiguang.verifysdk.auth;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.config.AuthRequest;
import cn.jiguang.verifysdk.config.AuthResponse;
import cn.jiguang.verifysdk.net.Logger2;
import cn.jiguang.verifysdk.net.NetUtils;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

public abstract class CmAuthHelper implements AuthHelperFactory {
    public AuthnHelper authnHelper;
    /**
     * Static and shared by every instance; it is set on the first getInstance from the caller's
     * application context.
     */
    public static Context appContext;

    /**
     * Keyed by the SIM identifier from NetUtils, so a cached response is reused only for the same
     * SIM.
     */
    public ResponseCache<AuthResponse> preLoginCache = new CmResponseCache();

    /**
     * Empties the response cache and also asks the carrier helper to drop its stored scrip.
     */
    @Override
    public void release() {
        preLoginCache.clear();
        if (authnHelper != null) {
            authnHelper.delScrip();
        }
    }

    public void setDebugMode(boolean b) {
        if (authnHelper != null) {
            AuthnHelper.setDebugMode(b);
        }
    }

    public abstract void setAppId(String appId);

    /**
     * cleanScripCache gates both the cache lookup and delScrip. When it is true, a still-valid
     * cached response answers at once; otherwise the scrip is deleted before a fresh request. When
     * it is false, the cache is ignored. Each early exit calls session.finish, while on the normal
     * path finishing is left to the carrier callback.
     */
    public void preGetPhoneInfo(boolean cleanScripCache, String appId, String appKey, final AuthRequest session, final TokenListener listener) {
        Logger2.debug("CmAuthHelper","CM start preGetPhoneInfo");
        String simIdentifier = NetUtils.getSimIdentifier(appContext);
        AuthResponse cached = preLoginCache.get(simIdentifier);
        if (cleanScripCache && cached != null && preLoginCache.valid(cached)) {
            session.token = cached.token;
            session.responses.cm = cached;
            session.carrier = "CM";
            session.finish(7000);
            return;
        }
        if (cleanScripCache) {
            authnHelper.delScrip();
        }
        if (!VerifySDK.getInstance().checkVerifyEnable(appContext, false)) {
            session.finish(2016);
            return;
        }
        // The response is attached to the session before the key check, so a config failure still
        // carries code 2006 and its message.
        AuthResponse response = new AuthResponse("CM");
        try {
            session.responses.cm = response;
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                response.code = 2006;
                response.message = "fetch config failed";
                session.finish(7001);
                return;
            }
            getTokenWithListener(appId, appKey, session, listener, simIdentifier);
        } catch (Throwable t) {
            Logger2.warn("CmAuthHelper","cmcc getToken e:"+ t);
            session.finish(7001);
        }
    }

    public abstract void getToken(String appId, String appKey, AuthRequest session);

    public abstract void getAccessCode(String appId, String appKey, AuthRequest session);

    public abstract void clearToken(String appId);

    public abstract void getTokenWithListener(String appId, String appKey, AuthRequest session, TokenListener listener, String simIdentifier);

    /**
     * Called when the carrier answers, with prelogin choosing parseUi or parseNormal. report(2005)
     * runs before the done check, so a late answer is still reported but never finishes a session
     * twice. A parsed success is stored under simIdentifier and finishes with 7000, as the
     * cache-hit path does. Failure code 103119 maps to 2017; any other failure, a null JSON object
     * or a thrown error maps to 7001.
     */
    public void onPreLoginResult(boolean prelogin, JSONObject jsonObject, AuthRequest session, String simIdentifier) {
        try {
            session.report(2005);
            Logger2.detail("CmAuthHelper","cm prelogin get result: isUi:" + prelogin+", jsonObject:"+jsonObject+", simIdentifier:"+simIdentifier);
            if (session.done) {
                Logger2.error("CmAuthHelper","alreadyDone sendMsg，cm prelogin get result: isUi:" + prelogin+", jsonObject:"+jsonObject+", simIdentifier:"+simIdentifier);
                return;
            }
            AuthResponse cmResp = session.responses.cm;
            if (cmResp == null) {
                Logger2.error("CmAuthHelper","cm prelogin null == cmResp");
                session.finish(7001);
                return;
            }
            if (jsonObject != null) {
                boolean ret = false;
                if (prelogin) {
                    ret = cmResp.parseUi(jsonObject);
                } else {
                    ret = cmResp.parseNormal(jsonObject);
                }
                if (ret) {
                    session.token = cmResp.token;
                    preLoginCache.put(simIdentifier, cmResp);
                    session.carrier = "CM";
                    session.finish(7000);
                } else {
                    if (cmResp.code == 103119) {
                        session.finish(2017);
                    } else {
                        cmResp.message = "getPhoneInfo result failed";
                        session.finish(7001);
                    }
                }
                return;
            }
            Logger2.severe("CmAuthHelper", "CM getPhoneInfo result error, result is " + jsonObject + " code = " + cmResp.code);
            session.finish(7001);
        } catch (Throwable e) {
            Logger2.exception("CmAuthHelper", "CM getPhoneInfo result error." + e.getMessage(), e);
            session.finish(7001);
        }
    }

    /**
     * Returns null when either the carrier helper or the context is missing.
     */
    public JSONObject getNetworkType(Context context) {
        if (authnHelper != null && context != null) {
            return authnHelper.getNetworkType(context.getApplicationContext());
        }
        return null;
    }

    private static volatile CmAuthHelper instance;
    private static Factory factory;

    /**
     * Uses double-checked locking on the volatile instance. If creation throws, including when no
     * Factory was set, the method returns null and leaves instance unset, so the next call tries
     * again. A null context keeps whatever appContext already held.
     */
    public static CmAuthHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CmAuthHelper.class) {
                if (instance == null) {
                    try {
                        if (context != null) {
                            appContext = context.getApplicationContext();
                        }
                        AuthnHelper authnHelper = AuthnHelper.getInstance(appContext);
                        CmAuthHelper helper = factory.create(context);
                        helper.authnHelper = authnHelper;
                        instance = helper;
                    } catch (Throwable t) {
                        Logger2.warn("CmAuthHelper","init cmcc sdk failed:"+ t);
                        return null;
                    }
                }
            }
        }
        return instance;
    }

    public static void setFactory(Factory factory) {
        CmAuthHelper.factory = factory;
    }

    public interface Factory {
        CmAuthHelper create(Context context);
    }
}
