/*
 * Runs the "CU" operator's login and token flows on top of the inherited helper. getLoginToken
 * stores the active AuthRequest in verifyCall, pre-fetches the phone number (or reuses a cached
 * result for the current network) and opens CtLoginActivity. setVerifyListener then asks
 * uniAuthHelper for the login token, guarded by a main-thread timeout message 2005. getToken
 * fetches an access code separately. finishWithCode, reset and the timeout handler all clear
 * verifyCall and listener under the inherited lock. The responded flag keeps a cancel from
 * overwriting a carrier reply.
 */
package cn.jiguang.verifysdk.ui.auth2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.jiguang.verifysdk.AuthPage;
import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.config.AuthRequest;
import cn.jiguang.verifysdk.config.AuthResponse;
import cn.jiguang.verifysdk.net.AppKeyUtils;
import cn.jiguang.verifysdk.net.Logger2;
import cn.jiguang.verifysdk.net.NetUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.unicom.xiaowo.login.ResultListener;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 联通认证
 */
public class CuAuthHelper extends cn.jiguang.verifysdk.auth.CuAuthHelper {

    /**
     * Held weakly so this helper does not keep the page alive. A page that has been collected
     * makes closePage do nothing.
     */
    private WeakReference<AuthPage> pageRef;
    /**
     * Filled by setAppId and sent to the login activity as the "logo" extra only when it is
     * non-null.
     */
    private String logo;
    /**
     * Set once the carrier login reply is handled and reset by each getLoginToken call. It stops
     * finishWithCode from replacing a real result with a cancel result.
     */
    boolean responded = false;

    /**
     * The active login request. isSupported returns true only while it is set, and
     * setVerifyListener needs it to be non-null.
     */
    AuthRequest verifyCall;
    VerifyListener listener;

    public CuAuthHelper(Context context) {
        super(context);
    }

    /**
     * Copies the mobile onto the request and opens CtLoginActivity with the credentials, the
     * operator tag "CU" and the autoFinish setting. NEW_TASK is needed because the activity is
     * started from an application context. A failed launch is only logged and does not finish the
     * request.
     */
    private void startLoginActivity(final String appId, final String appSecrete, String mobile) {
        try {
            verifyCall.mobile = mobile;
            Intent intent = new Intent();
            intent.setClass(appContext, CtLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("mobile", mobile);
            intent.putExtra("operator", "CU");
            intent.putExtra("appId", appId);
            intent.putExtra("appSecret", appSecrete);
            intent.putExtra("autoFinish", verifyCall.autoFinish);
            if (logo != null) {
                intent.putExtra("logo", logo);
            }
            appContext.startActivity(intent);
        } catch (Throwable e) {
            Logger2.e("UICuAuthHelper", "CU startLoginActivity failed:" + e);
        }
    }

    @Override
    public void finishWithCode(int code) {
        // Under the lock so it cannot interleave with reset or the timeout handler, which clear
        // the same fields.
        synchronized (lock) {
            // Skipped once the carrier reply has been handled, so the real result stands. For
            // example, code 6002 sets the message "user cancelled login", 6003 sets "UI resource
            // load error", and any other code keeps the existing message.
            if (verifyCall != null && !responded) {
                if (code == 6002) {
                    verifyCall.message = "用户取消登录";
                } else if (code == 6003) {
                    verifyCall.message = "UI 资源加载异常";
                }
                verifyCall.operator = "CU";
                AuthResponse resp = new AuthResponse("CU");
                resp.setResult("CU", 6010, "用户取消登录", null);
                verifyCall.state.response = resp;
                verifyCall.finish(code);
            }
            // Cleared even when nothing was finished, so later callbacks see no active request.
            verifyCall = null;
            listener = null;
        }

    }

    @Override
    public void setFactory(AuthPage paramAuthActivity) {
        pageRef = new WeakReference<>(paramAuthActivity);
    }

    @Override
    public void setAppId(String paramString) {
        // The incoming value is stored as logo, not as an app id.
        logo = paramString;
    }

    @Override
    public void setVerifyListener(final String appId, final String appSecrete, final VerifyListener listener) {
        // Must follow getLoginToken, which sets verifyCall. It schedules message 2005 to fire
        // after verifyCall.timeout milliseconds, unless the carrier callback removes it first.
        verifyCall.prepare();
        verifyCall.state.response = new AuthResponse("CU");
        timeoutHandler.sendEmptyMessageDelayed(2005, verifyCall.timeout);
        this.listener = listener;
        verifyCall.state.start();
        initHelper(uniAuthHelper, (int) verifyCall.timeout);
        // The third argument is this.appId, which getLoginToken set to the pre-fetch token, either
        // cached or fresh.
        uniAuthHelper.getLoginToken(appId, appSecrete, this.appId, new ResultListener() {
            @Override
            public void onResult(String cuOperatorInfoResult) {
                int statusCode = 6001;
                String error = null;
                String operator = null;
                try {
                    // The reply has arrived, so the pending timeout is cancelled before any early
                    // return.
                    timeoutHandler.removeMessages(2005);
                    if (verifyCall == null) {
                        Logger2.i("UICuAuthHelper", "[loginAuth] verifyCall == null. when got cu resp. " + cuOperatorInfoResult);
                        return;
                    }
                    if (verifyCall.done) {
                        Logger2.i("UICuAuthHelper", "[loginAuth] is done. when got cu resp. " + cuOperatorInfoResult);
                        return;
                    }

                    // Set before parsing, so a later finishWithCode cannot overwrite this outcome.
                    responded = true;
                    Logger2.d("UICuAuthHelper", "cu login=" + cuOperatorInfoResult);
                    JSONObject dataJsonObj = NBSJSONObjectInstrumentation.init(cuOperatorInfoResult);
                    AuthResponse cuResp = verifyCall.state.response;
                    // Mapping: a parsed success gives 6000 with the token as the message. Code 1
                    // gives 6001, or 2017 for "signature check failed" or "app invalid" messages,
                    // or 6006 plus release() for the "free login failed, cannot obtain
                    // credentials" message. Code 2 gives 6002. Any other code keeps the default
                    // 6001 with a null message.
                    if (cuResp.parseAuthResult(dataJsonObj)) {
                        statusCode = 6000;
                        error = cuResp.token;
                        operator = "CU";
                    } else if (cuResp.code == 1) {
                        statusCode = 6001;
                        error = cuResp.message;
                        if (cuResp.message != null) {
                            if (cuResp.message.contains("验签失败") || cuResp.message.contains("应用无效")) {
                                statusCode = 2017;
                            } else if (cuResp.message.contains("免费登陆失败,无法自动获取登陆凭据")) {
                                statusCode = 6006;
                                release();
                            }
                        }
                    } else if (cuResp.code == 2) {
                        statusCode = 6002;
                        error = cuResp.message;
                    }

                    if (verifyCall != null) {
                        verifyCall.message = error;
                        verifyCall.operator = operator;
                        verifyCall.finish(statusCode);
                    }
                    if (CuAuthHelper.this.listener != null) {
                        // The listener receives only (0, "", ""). The real result goes through
                        // verifyCall.finish.
                        CuAuthHelper.this.listener.onResult(0, "", "");
                    }
                } catch (Throwable e) {
                    Logger2.ee("UICuAuthHelper", "cucc loginAuth e: " + e);
                    // A parse failure or other exception finishes with the generic 6001 code.
                    if (verifyCall != null) {
                        verifyCall.finish(6001);
                    }
                }
            }
        });
    }

    /**
     * uniAuthHelper.getAccessCode
     *
     * @param appId      应用获取的APPID
     * @param appSecrete 应用获取的AppSecret
     */
    @Override
    public void getToken(final String appId, final String appSecrete, final AuthRequest request) {
        // The response is attached to the request before validation, so the 2006 code below
        // travels with the request when it finishes.
        final AuthResponse cuResp = new AuthResponse("CU");
        try {
            request.state.response = cuResp;
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecrete)) {
                cuResp.code = 2006;
                cuResp.message = "fetch config failed";
                request.finish(2);
                return;
            }
            Logger2.i("UICuAuthHelper", "start cu getAccessCode");
            uniAuthHelper.getAccessCode(appId, appSecrete, new ResultListener() {
                @Override
                public void onResult(String result) {
                    try {
                        // Called before the done check, so a request that is already finished is
                        // only marked, not finished twice.
                        request.markProgress(2005);
                        Logger2.d("UICuAuthHelper", "cu getToken=" + result);
                        if (request.done) {
                            Logger2.w("UICuAuthHelper", "alreadyDone sendMsg，cu getToken=" + result);
                            return;
                        }

                        AuthResponse cuResp = request.state.response;
                        if (null == cuResp) {
                            Logger2.w("UICuAuthHelper", "cu getToken null == cuResp");
                            request.finish(2);
                        } else {
                            JSONObject checkJson = NBSJSONObjectInstrumentation.init(result);
                            if (cuResp.parseToken(checkJson)) {
                                // Uses the operator parsed from the reply when it is not empty,
                                // and "CU" otherwise. The token goes back in request.message with
                                // code 2000.
                                request.operator = !AppKeyUtils.isEmpty(cuResp.operator) ? cuResp.operator : "CU";
                                request.message = cuResp.token;

                                request.finish(2000);
                            } else {
                                // The same message mapping as the login flow, but the default
                                // failure code here is 2. A null message leaves the code at 2 and
                                // request.message unchanged.
                                int errCode = 2;
                                if (cuResp.message != null) {
                                    request.message = cuResp.message;
                                    if (cuResp.message.contains("验签失败") || cuResp.message.contains("应用无效")) {
                                        errCode = 2017;
                                    } else if (cuResp.message.contains("免费登陆失败,无法自动获取登陆凭据")) {
                                        errCode = 6006;
                                        release();
                                    }
                                }
                                request.finish(errCode);
                            }
                        }
                    } catch (Throwable e) {
                        Logger2.ee("UICuAuthHelper", "cucc getAccessCode e: " + e);
                        request.finish(2);
                    }
                }
            });
        } catch (Throwable e) {
            Logger2.ee("UICuAuthHelper", "cucc getAccessCode e:" + e);
            request.finish(2);
        }
    }

    @Override
    public void closePage(boolean animated, RequestCallback<String> callback) {
        // Closes the page, then drops the reference so a second call does nothing.
        if (pageRef != null && pageRef.get() != null) {
            pageRef.get().close(animated, callback);
            clearPage();
        }
    }

    @Override
    public void clearPage() {
        if (pageRef != null) {
            pageRef.clear();
            pageRef = null;
        }
    }

    @Override
    public void release2() {
    }

    @Override
    public boolean isSupported() {
        return verifyCall != null;
    }

    /**
     * loginAuth
     */
    @Override
    public void getLoginToken(final String appId, final String appSecrete, final AuthRequest request) {
        Logger2.i("UICuAuthHelper", "start cu loginAuth");
        // Cleared for each new request so finishWithCode can report a cancel for it.
        responded = false;
        verifyCall = request;
        // Pre-fetch results are cached per network key, so a result cached on one network is not
        // reused on another.
        final String cacheKey = NetUtils.getNetworkKey(appContext);
        AuthResponse cached = preLoginCache.get(cacheKey);
        // A valid cached entry skips the network pre-fetch. Its token becomes this.appId for
        // setVerifyListener, and its mobile opens the login activity.
        if (cached != null && preLoginCache.isValid(cached)) {
            request.markProgress(2005);
            // The timeout may already have finished the request, so the activity is not launched
            // in that case.
            if (request.done) {
                return;
            }
            CuAuthHelper.this.appId = cached.token;
            startLoginActivity(appId, appSecrete, cached.mobile);
            return;
        }

        preGetPhoneInfo(appId, appSecrete, request, new ResultListener() {
            @Override
            public void onResult(String preGetNumberJson) {
                try {
                    request.markProgress(2005);
                    Logger2.d("UICuAuthHelper", "cu loginAuth preGetPhoneInfo=" + preGetNumberJson);
                    if (request.done) {
                        Logger2.w("UICuAuthHelper", "alreadyDone sendMsg，cu loginAuth preGetPhoneInfo=" + preGetNumberJson);
                        return;
                    }

                    Logger2.d("UICuAuthHelper", "cu getAccessCode=" + preGetNumberJson);
                    JSONObject dataJsonObj = NBSJSONObjectInstrumentation.init(preGetNumberJson);
                    AuthResponse cuResp = request.state.response;
                    if (null == cuResp) {
                        Logger2.w("UICuAuthHelper", "cu loginAuth preGetPhoneInfo null == cuResp");
                        request.finish(6001);
                    } else {
                        // On success the response is cached under the key captured before the
                        // call. The activity is then launched with the fetched mobile.
                        if (cuResp.parseLoginResult(dataJsonObj)) {
                            preLoginCache.put(cacheKey, cuResp);
                            CuAuthHelper.this.appId = cuResp.token;
                            request.operator = "CU";
                            startLoginActivity(appId, appSecrete, cuResp.mobile);
                        } else {
                            // Failure codes: default 6001, or 2017 or 6006 from the same message
                            // checks as the other flows. request.message is set only when a
                            // message exists.
                            int errorCode = 6001;
                            if (cuResp.message != null) {
                                request.message = cuResp.message;
                                if (cuResp.message.contains("验签失败") || cuResp.message.contains("应用无效")) {
                                    errorCode = 2017;
                                } else if (cuResp.message.contains("免费登陆失败,无法自动获取登陆凭据")) {
                                    errorCode = 6006;
                                    release();
                                }
                            }
                            request.finish(errorCode);
                        }
                    }
                } catch (Throwable e) {
                    Logger2.ee("UICuAuthHelper", "cucc getAccesscode e: " + e);
                    request.finish(6001);
                }
            }
        });
    }

    @Override
    public void dismissLoading() {
        if (verifyCall != null) {
            // Passes state 1 to the active request and does nothing when no request is active.
            verifyCall.updateState(1);
        }
    }

    @Override
    public void reset() {
        synchronized (lock) {
            // Clears the request without finishing it, so no result is reported for it.
            if (verifyCall != null) {
                verifyCall = null;
            }
            listener = null;
        }
    }

    /**
     * Bound to the main looper, so the timeout runs on the UI thread.
     */
    Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Checked again under the lock, because reset or finishWithCode may clear the fields
            // between the two checks.
            if (msg.what == 2005 && verifyCall != null) {
                synchronized (lock) {
                    if (listener != null) {
                        // The listener is notified at most once and then dropped, and the request
                        // finishes with code 2005.
                        listener.onResult(0, "", "");
                        listener = null;
                    }
                    if (verifyCall != null) {
                        verifyCall.finish(msg.what);
                    }
                }


            }
        }
    };
}
