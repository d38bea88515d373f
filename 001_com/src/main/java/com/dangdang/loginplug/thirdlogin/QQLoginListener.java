/*
 * Handles the QQ authorization callbacks from the Tencent SDK and drives the follow-up steps of a
 * QQ login. onComplete keeps the returned JSON and starts QQUnionIdTask with its access token. The
 * task fetches the union id on a background thread, then on the main thread parses it and, using
 * the openid from the same JSON, requests the user's profile through UserInfo, passing this object
 * to a QqAuthListener. setTencent must be called before a successful authorization, because the
 * profile request uses its token.
 */
package com.dangdang.loginplug.thirdlogin;

import android.content.Context;
import android.os.AsyncTask;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.callback.ThirdPartyCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class QQLoginListener implements IUiListener {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "com.dangdang.loginplug.c.d";
    String openId;
    String accessToken;
    String unionId;
    String nickName;
    ThirdPartyCallback callback;

    private Tencent tencent;
    Context context;

    //QQ授权返回的数据
    private JSONObject responseJson;

    public final void setTencent(Tencent tencent) {
        this.tencent = tencent;
    }

    public final void setCallback(ThirdPartyCallback callback) {
        this.callback = callback;
    }

    public QQLoginListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object values) {
        if (!PatchProxy.proxy(new Object[]{values}, this, patchRedirect, false, 31568, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // A null or empty JSON object is treated as a failed login: it is logged, toasted and
            // reported, and no task is started.
            if (values == null || ((JSONObject) values).length() == 0) {
                DebugLog.error(TAG, "返回为空登录失败");
                ToastManager.showQuick("网络错误,请稍后再试");
                DebugLog.reportError(context, "ThirdLoginTokenFailed", "腾讯返回为空登录失败");
                return;
            }
            responseJson = (JSONObject) values;
            // A missing access_token becomes an empty string and is still sent to the task.
            String token = responseJson.optString("access_token", "");
            // Each login creates a new task, since an AsyncTask can be executed only once.
            QQUnionIdTask task = new QQUnionIdTask();
            task.execute(token);
        }
    }

    @NBSInstrumented
    public final class QQUnionIdTask extends AsyncTask<String, String, String> {
        public static ChangeQuickRedirect patchRedirect;

        //根据token请求unionid
        @Override
        protected String doInBackground(String... code) {
            String result = fetchOpenIdResponse(code);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 31576, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onPostExecute(result);
            JSONObject jsonObjRet;
            try {
                // If parsing throws, the error is reported and unionId keeps its previous value.
                // The finally block runs the openid step either way.
                if (!CommonUtils.isEmptyString(result)) {
                    jsonObjRet = NBSJSONObjectInstrumentation.init(result);
                    unionId = jsonObjRet.optString("unionid", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.reportError(context, "ThirdLoginTokenFailed", "腾讯返回数据格式错误登录失败 " + result);
            } finally {
                try {
                    JSONObject json = responseJson;
                    // A second patch point, keyed to the outer class's redirect, lets a patch
                    // replace just the openid step.
                    if (!PatchProxy.proxy(new Object[]{json}, QQLoginListener.this, QQLoginListener.patchRedirect, false, 31571, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                        // The openid comes from the authorization JSON, not from the union id
                        // response. Without it the user sees a network-error toast and no profile
                        // request is made.
                        if (!(json.isNull("openid"))) {
                            openId = json.getString("openid");
                            UserInfo userInfo = new UserInfo(context, tencent.getQQToken());
                            userInfo.getUserInfo(new QqAuthListener(QQLoginListener.this));
                        } else
                            ToastManager.showQuick("网络错误,请稍后再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 请求unionid
         */
        private String fetchOpenIdResponse(String... args) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{args}, this, patchRedirect, false, 31575, new Class[]{String[].class}, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            String token = args[0];

            String serverResponse = null;
            InputStream inputStream = null;
            HttpURLConnection conn = null;
            try {
                // The token and unionid=1 are sent in the query string of a GET request.
                URL qunionid = new URL("https://graph.qq.com/oauth2.0/me?" + "access_token=" + token + "&unionid=1");//QQ的接口
                conn = (HttpURLConnection) NBSInstrumentation.openConnection(qunionid.openConnection());
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");

                inputStream = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line = "";
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                // JSON处理
                serverResponse = sb.toString();
                // The reply may be wrapped like cb( {...} );, so only the text between the first
                // '(' and the first ')' is kept. For example, cb( {"a":1} ); becomes {"a":1} with
                // its surrounding spaces. A reply without '(' is returned whole.
                if (!CommonUtils.isEmptyString(serverResponse) && serverResponse.contains("(")) {
                    serverResponse = serverResponse.substring(serverResponse.indexOf("(") + 1, serverResponse.indexOf(")"));
                }
            } catch (Exception e) {
                // Any failure, including an HTTP error status or the substring step, yields null.
                serverResponse = null;
            } finally {
                // The stream is closed and the connection released whether or not the read
                // succeeded.
                try {
                    if (inputStream != null) inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) conn.disconnect();
            }
            return serverResponse;
        }
    }

    @Override
    public void onError(UiError error) {
        if (!PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 31569, new Class[]{UiError.class}, Void.TYPE).isSupported) {
            DebugLog.error(TAG, "onError：" + error.errorDetail);
            if (context != null) {
                ToastManager.getInstance(context).showText("授权失败");
            }
        }
    }

    @Override
    public void onCancel() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31570, new Class[0], Void.TYPE).isSupported) {
            if (context != null) {
                ToastManager.getInstance(context).showText("已经取消授权");
            }
            DebugLog.error(TAG, "onCancel");
        }
    }
}
