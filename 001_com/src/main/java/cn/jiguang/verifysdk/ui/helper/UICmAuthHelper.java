/*
 * Runs the cm phone-number flows on top of the inherited helper. getToken first runs a prelogin
 * through preGetPhoneInfo and, only when it succeeds, asks authnHelper.mobileAuth for a token.
 * getAccessCode either reuses a valid preLoginCache entry or runs a fresh prelogin, then calls
 * doLoginAuth, which asks authnHelper.loginAuth. Each outcome is reported through request.complete
 * with a status code, and answers that arrive after request.alreadyDone is set are logged and
 * dropped. The session stored by getAccessCode is shared with close, setMobile, notifyPageEvent,
 * startLoginTimeout and timeoutHandler: startLoginTimeout posts message 2005 after the session
 * timeout, and doLoginAuth removes that message when the login answer arrives.
 */
package cn.jiguang.verifysdk.ui.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jiguang.verifysdk.AuthPage;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.auth.AuthUtils;
import cn.jiguang.verifysdk.config.AuthRequest;
import cn.jiguang.verifysdk.config.AuthResponse;
import cn.jiguang.verifysdk.net.Logger2;
import cn.jiguang.verifysdk.net.NetUtils;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

/**
 * CMCC auth helper.
 */
public class UICmAuthHelper extends cn.jiguang.verifysdk.auth.CmAuthHelper {

    /**
     * Session of the current login page. getAccessCode sets it, and close and clearSession null
     * it, so every reader checks it for null first.
     */
    AuthRequest authSession;

    private String pendingKey;

    /**
     * Set true by doLoginAuth once a login answer is accepted, and reset by getAccessCode. While
     * it is false, close reports the open login as cancelled.
     */
    boolean done = false;

    @Override
    public void setAppId(String key) {
        this.pendingKey = key;
    }

    @Override
    public void getToken(final String appKey, final String appSecret, final AuthRequest request) {
        // The prelogin is requested with its first flag false, whereas getAccessCode passes true.
        // The listener below then decides whether a token is fetched at all.
        preGetPhoneInfo(false, appKey, appSecret, request, new TokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jsonObject) {
                try {
                    if (jsonObject != null) {
                        Logger2.debug("UICmAuthHelper", "cm getToken prelogin jObj:" + jsonObject);
                        // A request that has already completed must not be completed a second
                        // time, so a late answer is only logged.
                        if (request.alreadyDone) {
                            Logger2.warn("UICmAuthHelper", "alreadyDone sendMsg，cm getToken prelogin jObj:" + jsonObject);
                            return;
                        }
                        // The prelogin result is written into the response already attached to the
                        // request. If none is attached, the call ends with status 1.
                        AuthResponse cmAuthResp = request.responses.cmResponse;
                        if (cmAuthResp == null) {
                            Logger2
                                    .warn("UICmAuthHelper", "cm getToken prelogin null == cmResp ");
                            request.complete(1);
                            return;
                        }
                        cmAuthResp.resultCode = jsonObject.optInt("resultCode");
                        // optBoolean yields false when desc is missing or cannot be read as a
                        // boolean, so such an answer is treated like a failed prelogin.
                        boolean checkPhoneScripValidity = jsonObject.optBoolean("desc");
                        // Example: resultCode 103000 with desc true caches the response and asks
                        // for a token. 103119 completes with 2017. Any other code, or 103000 with
                        // desc false, completes with 1.
                        if (cmAuthResp.resultCode == 103000 && checkPhoneScripValidity) {
                            Logger2.info("UICmAuthHelper", "start cm getToken");
                            // The entry is cached under the current network-type key, so a later
                            // getAccessCode on the same network can skip the prelogin while
                            // preLoginCache.isValid accepts it.
                            preLoginCache.put(NetUtils.getNetTypeKey(appContext), cmAuthResp);

                            authnHelper.mobileAuth(appKey, appSecret, new TokenListener() {
                                @Override
                                public void onGetTokenComplete(int i, JSONObject jobj) {
                                    try {
                                        // An answer has arrived, so the pending 2005 message on
                                        // the request is cleared before anything else.
                                        request.removeMessage(2005);
                                        Logger2.debug("UICmAuthHelper", "cm getToken=" + jobj);
                                        if (request.alreadyDone) {
                                            Logger2.warn("UICmAuthHelper", "alreadyDone sendMsg，cm getToken=" + jobj);
                                            return;
                                        }

                                        // The response is re-read from the request instead of
                                        // reusing cmAuthResp, so a response that was replaced or
                                        // cleared while mobileAuth ran is what gets checked.
                                        AuthResponse cmResp = request.responses.cmResponse;
                                        if (cmResp == null) {
                                            Logger2.warn("UICmAuthHelper", "cm getToken null == cmResp ");
                                            request.complete(1);
                                            return;
                                        }
                                        // On success the parsed accessCode becomes the request
                                        // content, with status 2000. On failure only the operator
                                        // is kept and the status is 1.
                                        if (cmResp.parseTokenResult(jobj)) {
                                            request.content = cmResp.accessCode;
                                            request.operator = cmResp.operator;
                                            request.complete(2000);
                                        } else {
                                            request.operator = cmResp.operator;
                                            request.complete(1);
                                        }
                                    } catch (Throwable e) {
                                        // An exception inside the token callback still completes
                                        // the request with 1, so the caller is not left waiting.
                                        Logger2.error("UICmAuthHelper", "cmcc getToken e:" + e);
                                        request.complete(1);
                                    }
                                }
                            });
                        } else if (cmAuthResp.resultCode == 103119) {
                            request.complete(2017);
                        } else {
                            Logger2.severe("UICmAuthHelper", "CM getToken result error, resultCode is : "
                                    + cmAuthResp.resultCode);
                            request.complete(1);
                        }
                    } else {
                        // A null prelogin answer is treated like any other prelogin failure.
                        Logger2.severe("UICmAuthHelper", "CM getToken result error, result is null ! ");
                        request.complete(1);
                    }
                } catch (Throwable e) {
                    Logger2.error("UICmAuthHelper", "cmcc getToken e:" + e);
                    request.complete(1);
                }
            }
        });
    }

    @Override
    public void getTokenWithListener(final String appKey, final String appSecret, final AuthRequest request, TokenListener listener, final String cacheKey) {
        if (null == listener) {
            listener = new TokenListener() {

                @Override
                public void onGetTokenComplete(int i, JSONObject jsonObject) {
                    onPreLoginResult(true, jsonObject, request, cacheKey);
                }
            };
        }
        authnHelper.getPhoneInfo(appKey, appSecret, 12000L, listener);
    }

    @Override
    public void close(boolean result, RequestCallback<String> callback) {
        if (authSession != null
                && authSession.type == AuthRequest.Type.LoginAuth && !done) {
            authSession.content = "用户取消登录";
            AuthResponse resp = new AuthResponse("");
            resp.setResult("", 6010, "用户取消登录", null);
            authSession.responses.cmResponse = resp;
            authSession.complete(6002);
        }
        AuthUtils.dismissAuthPage(result, callback);
        authnHelper.quitAuthActivity();
        // The session is dropped last, so later page events, setMobile calls and the timeout
        // handler become no-ops.
        authSession = null;
    }

    @Override
    public void clearAuthPage() {

    }

    @Override
    public void setMobile(String uiFlag) {
        if (authSession != null) {
            // Stores the given value as the session's mobile. The call is ignored when no session
            // is open.
            authSession.mobile = uiFlag;
        }
    }

    @Override
    public void getAccessCode(final String appKey, final String appSecret, AuthRequest session) {
        Logger2.debug("UICmAuthHelper", "start cm loginAuth");
        // The session is stored before any asynchronous step so that close, notifyPageEvent and
        // the timeout handler can reach it. done is reset so that an earlier login does not stop
        // close from reporting a cancellation.
        this.authSession = session;
        authnHelper.SMSAuthOn(false);
        done = false;

        final AuthRequest request = session;

        String netTypeKey = NetUtils.getNetTypeKey(appContext);
        AuthResponse cmResp = preLoginCache.get(netTypeKey);
        // Fast path: a valid cached prelogin for this network lets login start at once. An empty
        // AuthResponse and an empty operator are attached, and doLoginAuth later replaces that
        // response with its own.
        if (cmResp != null && preLoginCache.isValid(cmResp)) {
            request.removeMessage(2005);
            if (request.alreadyDone) {
                return;
            }
            cmResp = new AuthResponse("");
            request.operator = "";
            request.responses.cmResponse = cmResp;
            doLoginAuth(appKey, appSecret, request);
            return;
        }

        // Before a fresh prelogin, authnHelper.delScrip is called, and the prelogin then runs with
        // its first flag true.
        authnHelper.delScrip();
        preGetPhoneInfo(true, appKey, appSecret, request, new TokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jSONObject) {
                try {
                    if (jSONObject != null) {
                        request.removeMessage(2005);
                        Logger2.debug("UICmAuthHelper", "cm loginAuth getPhoneInfo jObj : " + jSONObject);
                        if (request.alreadyDone) {
                            Logger2.warn("UICmAuthHelper", "alreadyDone sendMsg，cm loginAuth getPhoneInfo jObj : " + jSONObject);
                            return;
                        }
                        AuthResponse cmAuthResp = request.responses.cmResponse;
                        if (cmAuthResp == null) {
                            Logger2.warn("UICmAuthHelper", "cm loginAuth null == cmResp");
                            // On this path failures use status 6001, not the 1 that getToken uses.
                            request.complete(6001);
                            return;
                        }
                        cmAuthResp.resultCode = jSONObject.optInt("resultCode");
                        boolean checkPhoneScripValidity = jSONObject.optBoolean("desc");
                        // Same rule as in getToken: 103000 with desc true caches the response and
                        // logs in, 103119 gives 2017, and anything else gives 6001.
                        if (cmAuthResp.resultCode == 103000 && checkPhoneScripValidity) {
                            preLoginCache.put(netTypeKey, cmAuthResp);
                            doLoginAuth(appKey, appSecret, request);
                        } else if (cmAuthResp.resultCode == 103119) {
                            request.complete(2017);
                        } else {
                            Logger2.severe("UICmAuthHelper", "CM getPhoneInfo result error, resultCode is : "
                                    + cmAuthResp.resultCode);
                            request.complete(6001);
                        }
                    } else {
                        Logger2.severe("UICmAuthHelper", "CM getPhoneInfo result error, result is null ! ");
                        request.complete(6001);
                    }
                } catch (Throwable e) {
                    Logger2.error("UICmAuthHelper", "CM getPhoneInfo result error." + e.getMessage());
                    request.complete(6001);
                }
            }
        });

    }

    @Override
    public void notifyPageEvent() {
        if (authSession != null) {
            authSession.onPageEvent(1);
        }
    }

    @Override
    public void clearSession() {
        if (authSession != null) {
            authSession = null;
        }
    }

    final void doLoginAuth(final String appKey, final String appSecret, final AuthRequest request) {
        // When VerifySDK.checkVerifyEnable returns false, login is refused with status 2016 and
        // authnHelper is not called.
        if (!VerifySDK.getInstance().checkVerifyEnable(appContext, false)) {
            request.complete(2016);
            return;
        }
        authnHelper.loginAuth(appKey, appSecret, new TokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jobj) {
                try {
                    Logger2.debug("UICmAuthHelper", "cm loginAuth=" + jobj);
                    // The login answer cancels the 2005 message posted by startLoginTimeout, so
                    // the handler does not also complete the session.
                    timeoutHandler.removeMessages(2005);
                    if (request.alreadyDone) {
                        Logger2.info("UICmAuthHelper", "[loginAuth] is done. when got cm resp. " + jobj);
                        return;
                    }

                    // done is set before the result is parsed, so even a failed login stops close
                    // from reporting a cancellation.
                    done = true;

                    // A fresh response replaces any prelogin response attached to the request.
                    AuthResponse r = new AuthResponse("");
                    request.responses.cmResponse = r;
                    if (r.parseLoginAuthResult(jobj)) {
                        request.content = r.accessCode;
                        request.operator = r.operator;
                        request.complete(6000);
                    } else {
                        request.operator = r.operator;
                        // Failure mapping: 200020 gives 6002; 200040 gives 6003 with empty
                        // content; 103119 gives 2017; 103902 calls release and gives 6006 with an
                        // expired-prelogin message; anything else gives 6001.
                        if (r.resultCode == 200020) {
                            request.complete(6002);
                        } else if (r.resultCode == 200040) {
                            request.content = "";
                            request.complete(6003);
                        } else if (r.resultCode == 103119) {
                            request.complete(2017);
                        } else if (r.resultCode == 103902) {
                            release();
                            request.content = "prelogin result expired.";
                            request.complete(6006);
                        } else {
                            request.complete(6001);
                        }
                    }

                    // The page is dismissed only when the request asks for autoFinish.
                    // AuthUtils.reset runs in both cases.
                    if (request.autoFinish) {
                        AuthUtils.dismissAuthPage(null, null);
                    }
                    AuthUtils.reset();
                } catch (Throwable e) {
                    Logger2.error("UICmAuthHelper", "cmcc loginAuth e:" + e);
                    request.complete(6001);
                }
            }
        });
    }

    // timeout of cmic's auth activity.
    Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler runs on the main looper and acts only on message 2005 while a session is
            // open. It resets AuthUtils, completes the session with 2005, and dismisses the page
            // if autoFinish is set.
            if (msg.what == 2005) {
                if (authSession != null) {
                    AuthUtils.reset();
                    authSession.complete(2005);
                    if (authSession.autoFinish) {
                        AuthUtils.dismissAuthPage(null, null);
                    }
                }
            }
        }
    };

    @Override
    public void startLoginTimeout() {
        // Marks the login start on the session and on its responses, and posts 2005 delayed by
        // authSession.timeout milliseconds. Nothing happens when the session or its responses are
        // null.
        if (authSession != null) {
            if (authSession.responses != null) {
                authSession.beginLogin();
                timeoutHandler.sendEmptyMessageDelayed(2005, authSession.timeout);
                authSession.responses.markLoginStart();
            }
        }

    }

    /**
     * This override and cancelLogin below are both empty, so this helper keeps no page reference
     * and ignores cancel codes.
     */
    @Override
    public void setAuthPage(AuthPage uiCmAuthHelper) {
    }

    @Override
    public void cancelLogin(int code) {
    }
}
