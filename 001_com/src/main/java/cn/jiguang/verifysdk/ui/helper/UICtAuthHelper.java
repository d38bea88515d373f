/*
 * Runs the ct phone-number flows. getToken initialises config and requests a token through a
 * CtTokenCallback, mapping each answer to a request.complete code. getLoginToken reuses a valid
 * preLoginCache entry or runs preGetPhoneInfo, then opens CtLoginActivity with the prelogin data
 * as intent extras. setVerifyListener later completes that session from the cached prelogin, and
 * cancelLogin completes it with a cancel code. authSession and verifyListener are shared by these
 * entry points, and clearSession and cancelLogin change them under lock.
 */
package cn.jiguang.verifysdk.ui.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.ResultListener;
import cn.jiguang.verifysdk.AuthPage;
import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.callback.CtTokenCallback;
import cn.jiguang.verifysdk.config.AuthRequest;
import cn.jiguang.verifysdk.config.AuthResponse;
import cn.jiguang.verifysdk.net.Logger2;
import cn.jiguang.verifysdk.net.NetUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * CTCC auth helper.
 * Launch login page.
 */
public class UICtAuthHelper extends cn.jiguang.verifysdk.auth.CtAuthHelper {

    /**
     * Session opened by getLoginToken. clearSession or cancelLogin drop it, and setVerifyListener,
     * notifyPageEvent and isSupported read it.
     */
    private AuthRequest authSession;

    /**
     * Weak reference to the page given to setAuthPage, so this helper does not keep the page
     * alive. close forwards to it.
     */
    private WeakReference<AuthPage> cmHelperRef;

    /**
     * Assigned in setVerifyListener and cleared under lock by clearSession and cancelLogin.
     */
    private VerifyListener verifyListener;

    /**
     * Guards the clearing of authSession and verifyListener in clearSession and cancelLogin.
     */
    private final Object lock = new Object();

    /**
     * Reset by getLoginToken. cancelLogin completes the session only while this is false.
     */
    private boolean cancelled = false;

    /**
     * Holds the value given to setAppId. When it is non-null, startLoginActivity passes it as the
     * logo extra.
     */
    private String logoUrl;

    @Override
    public void setAppId(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public void close(boolean result, RequestCallback<String> callback) {
        // Acts only while the page is still reachable: the close goes to the page, and then the
        // reference is dropped.
        if (cmHelperRef != null && cmHelperRef.get() != null) {
            cmHelperRef.get().close(result, callback);
            clearAuthPage();
        }
    }

    @Override
    public void clearAuthPage() {
        if (cmHelperRef != null) {
            cmHelperRef.clear();
            cmHelperRef = null;
        }
    }

    @Override
    public void getToken(Context context, String appId, String appKey, final AuthRequest request) {
        // The response is created and attached before any check, so every failure path, including
        // the outer catch, records on it. For example, an empty appId gives resultCode 2006 and
        // status 3.
        AuthResponse ctResp = new AuthResponse("");
        try {
            request.responses.ctResponse = ctResp;

            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                ctResp.resultCode = 2006;
                ctResp.message = "fetch config failed";
                request.complete(3);
                return;
            }

            Logger2.debug("UICtAuthHelper", "start ct getToken");

            // config must be initialised with the ids before requestToken is called on it.
            config.init(context, appId, appKey);

            config.requestToken(new CtTokenCallback() {
                @Override
                public void onResult(int code, String token, String message, String extra) {
                    try {
                        // Each answer first clears the request's pending 2005 message, then drops
                        // itself if the request has already completed.
                        request.removeMessage(2005);

                        Logger2
                                .debug("UICtAuthHelper", "ct getToken code=" + code + " token=" + token
                                        + " message=" + message + extra);
                        if (request.alreadyDone) {
                            Logger2.warn("UICtAuthHelper", "alreadyDone sendMsg，ct getToken code="
                                    + code + " token=" + token + " message=" + message + extra);
                            return;
                        }

                        // The response is re-read from the request instead of reusing ctResp, so a
                        // response that was replaced or cleared meanwhile is what gets checked.
                        AuthResponse ctAuthResp = request.responses.ctResponse;
                        if (ctAuthResp == null) {
                            Logger2.warn("UICtAuthHelper", "ct getToken null == ctResp");
                            request.complete(3);
                            return;
                        }

                        // Success gives status 2000 with the access code as content. A result code
                        // in ignoredCodes gives 2017, 30901 calls release and gives 6006, and
                        // anything else keeps the operator and gives 3.
                        if (ctAuthResp.parseCtTokenResult(code, token, message, extra)) {
                            request.content = ctAuthResp.accessCode;
                            request.operator = ctAuthResp.operator;
                            request.complete(2000);
                        } else if (ignoredCodes.contains(ctAuthResp.resultCode)) {
                            request.complete(2017);
                        } else if (ctAuthResp.resultCode == 30901) {
                            release();
                            request.complete(6006);
                        } else {
                            request.operator = ctAuthResp.operator;
                            request.complete(3);
                        }
                    } catch (Throwable e) {
                        Logger2.error("UICtAuthHelper", "ct getToken e:" + e + " code=" + code
                                + " msg=" + token);
                        request.complete(3);
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    try {
                        request.removeMessage(2005);

                        Logger2.error("UICtAuthHelper", "ct getToken onFail: code=" + code + " msg="
                                + message);
                        if (request.alreadyDone) {
                            Logger2.warn("UICtAuthHelper", "alreadyDone sendMsg，ct getToken onFail: code=" + code + " msg="
                                    + message);
                            return;
                        }
                        AuthResponse ctAuthResp = request.responses.ctResponse;
                        if (ctAuthResp == null) {
                            Logger2.warn("UICtAuthHelper", "ct getToken onFail null == ctResp");
                            request.complete(3);
                            return;
                        }

                        // The failing code and message are still parsed into the response so that
                        // they are recorded, and the status is always 3.
                        ctAuthResp.parseCtTokenResult(code, null, message, null);
                        request.complete(3);

                    } catch (Throwable e) {
                        Logger2.error("UICtAuthHelper", "ct getToken e:" + e + " code=" + code
                                + " msg=" + message);
                        request.complete(3);
                    }
                }
            });
        } catch (Throwable e) {
            Logger2.error("UICtAuthHelper", "ct getToken e:" + e);
            // Exceptions thrown while starting the request keep their text in the response
            // message.
            ctResp.message = e.toString();
            request.complete(3);
        }
    }

    @Override
    public void setAuthPage(AuthPage uiCmAuthHelper) {
        cmHelperRef = new WeakReference<>(uiCmAuthHelper);
    }

    @Override
    public void setVerifyListener(VerifyListener listener) {
        // The login is completed from the cached prelogin, not from a new request. A cached
        // response for this network with non-empty accessCode and extraInfo gives 6000 and copies
        // those values into the session; otherwise the status is 6006.
        try {
            String netTypeKey = NetUtils.getNetTypeKey(appContext);
            if (authSession != null) {
                AuthResponse ctResp = null;
                authSession.beginLogin();
                // A fresh response is attached first, so the session has one even when no usable
                // prelogin is cached.
                authSession.responses.ctResponse = new AuthResponse("");
                authSession.responses.markLoginStart();
                ctResp = preLoginCache.get(netTypeKey);
                if (ctResp != null && !TextUtils.isEmpty(ctResp.accessCode) && !TextUtils.isEmpty(ctResp.extraInfo)) {
                    authSession.responses.ctResponse = ctResp;
                    authSession.content = ctResp.accessCode;
                    authSession.extraInfo = ctResp.extraInfo;
                    authSession.operator = ctResp.operator;
                    authSession.complete(6000);
                } else {
                    Logger2.error("UICtAuthHelper", "ct login e . prelogin result invalid . " + ctResp);
                    authSession.complete(6006);
                }
            } else {
                Logger2.severe("UICtAuthHelper", "ct login . verifyCall is null . give up to login");
            }
            // The listener is notified with code 0 even when no session was open.
            verifyListener = listener;
            if (verifyListener != null) {
                verifyListener.onResult(0, "", "");
            }
            // Putting null clears the cache entry for this network, so the same prelogin is not
            // reused by a later login.
            preLoginCache.put(netTypeKey, null);
        } catch (Throwable e) {
            // An exception anywhere above completes an open session with 6001.
            Logger2.error("UICtAuthHelper", "ct login e: " + e);
            if (authSession != null) {
                authSession.complete(6001);
            }
        }
    }

    @Override
    public void notifyPageEvent() {
        if (authSession != null) {
            authSession.onPageEvent(1);
        }
    }

    @Override
    public void clearSession() {
        synchronized (lock) {
            if (authSession != null) {
                authSession = null;
            }
            verifyListener = null;
        }
    }

    @Override
    public void getLoginToken(final Context context, final String appId, final String appKey,
            final AuthRequest session) {
        Logger2.info("UICtAuthHelper", "CT start loginAuth");
        // cancelled is reset and the session stored before any asynchronous work, so cancelLogin
        // and setVerifyListener can act on this session.
        cancelled = false;
        authSession = session;
        String netTypeKey = NetUtils.getNetTypeKey(context);
        AuthResponse ctResp = preLoginCache.get(netTypeKey);
        // A valid cached prelogin for this network opens the login page directly, unless the
        // request has already completed.
        if (ctResp != null && preLoginCache.isValid(ctResp)) {
            session.removeMessage(2005);
            if (session.alreadyDone) {
                return;
            }
            startLoginActivity(context, appId, appKey, ctResp);
            return;
        }

        preGetPhoneInfo(context, appId, appKey, session, new ResultListener() {

            @Override
            public void onResult(final String result) {
                try {
                    session.removeMessage(2005);

                    Logger2.debug("UICtAuthHelper", "ct loginAuth prelogin get result:" + result);
                    if (session.alreadyDone) {
                        Logger2
                                .warn("UICtAuthHelper", "alreadyDone sendMsg，ct loginAuth prelogin get result:"
                                        + result);
                        return;
                    }

                    // An exception thrown while parsing or handling the result goes to the catch
                    // below and completes the session with 6001.
                    JSONObject json = NBSJSONObjectInstrumentation.init(result);
                    AuthResponse ctResp = session.responses.ctResponse;
                    if (ctResp == null) {
                        Logger2.warn("UICtAuthHelper", "ct loginAuth prelogin null == ctResp");
                        session.complete(6001);
                        return;
                    }
                    // A successful parse caches the response for this network, copies the operator
                    // and opens the login page. On failure, codes in ignoredCodes give 2017, 30901
                    // calls release and gives 6006, and anything else gives 6001.
                    if (ctResp.parsePreLoginResult(json)) {
                        preLoginCache.put(netTypeKey, ctResp);
                        session.operator = ctResp.operator;
                        startLoginActivity(context, appId, appKey, ctResp);
                    } else {
                        if (ignoredCodes.contains(ctResp.resultCode)) {
                            session.complete(2017);
                        } else if (ctResp.resultCode == 30901) {
                            release();
                            session.complete(6006);
                        } else {
                            session.complete(6001);
                        }
                    }
                } catch (Throwable e) {
                    Logger2.error("UICtAuthHelper", "ct prelogin e: " + e);
                    session.complete(6001);
                }
            }
        });
    }

    private void startLoginActivity(Context context, String appId, String appKey,
            AuthResponse ctResp) {
        try {
            // Copies the prelogin mobile into the session and starts CtLoginActivity with the
            // prelogin data and ids as extras; appKey travels under the appSecret extra.
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it, and a failed start is
            // only logged.
            authSession.mobile = ctResp.mobile;
            Intent it = new Intent();
            it.setClass(context, CtLoginActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.putExtra("mobile", ctResp.mobile);
            it.putExtra("operator", ctResp.operator);
            it.putExtra("appId", appId);
            it.putExtra("accessCode", ctResp.accessCode);
            it.putExtra("appSecret", appKey);
            it.putExtra("autoFinish", authSession.autoFinish);
            if (this.logoUrl != null) {
                it.putExtra("logo", this.logoUrl);
            }

            context.startActivity(it);
        } catch (Throwable t) {
            Logger2.severe("UICtAuthHelper", "CT startLoginActivity failed:" + t);
        }
    }

    /**
     * This helper posts no 2005 timeout message.
     */
    @Override
    public void startLoginTimeout() {
    }

    @Override
    public boolean isSupported() {
        return authSession != null;
    }

    @Override
    public void cancelLogin(int code) {
        // Under lock, an open session that is not yet cancelled gets a response with result code
        // 6010 and a fixed message, an empty operator, and completes with the given code; 6002 and
        // 6003 also clear the content. Session and listener are dropped either way, so a later
        // setVerifyListener finds no session.
        synchronized (lock) {
            if (authSession != null) {
                if (!cancelled) {
                    if (code == 6002) {
                        authSession.content = "";
                    } else if (code == 6003) {
                        authSession.content = "";
                    }

                    authSession.operator = "";
                    AuthResponse resp = new AuthResponse("");
                    resp.setResult("", 6010, "用户取消登录", null);
                    authSession.responses.ctResponse = resp;
                    authSession.complete(code);
                }

                authSession = null;
            }
            verifyListener = null;
        }
    }
}
