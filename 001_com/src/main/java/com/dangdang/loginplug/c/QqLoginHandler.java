/*
 * Drives a QQ login once the Tencent SDK has authorized. onComplete saves the token JSON and
 * starts QqOpenIdTask, which fetches the union id on a background thread. Back on the main thread
 * the task stores the union id and calls doComplete with the saved token JSON. doComplete reads
 * the openid and asks the SDK for the profile, which QqUserInfoListener reports to the listener
 * using the fields shared here. setTencent must be called before doComplete runs.
 */
package com.dangdang.loginplug.c;

import android.content.Context;
import android.os.AsyncTask;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.listener.ThirdLoginListener;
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

public class QqLoginHandler implements IUiListener {

    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "com.dangdang.loginplug.c.d";

    private Tencent tencent;

    /**
     * onComplete saves this and doComplete reads it again after the union id task ends, so it must
     * outlive the asynchronous step.
     */
    private JSONObject tokenJson;

    public void setTencent(Tencent tencent) {
        this.tencent = tencent;
    }

    ThirdLoginListener listener;

    public void setListener(ThirdLoginListener listener) {
        this.listener = listener;
    }

    /**
     * These package-private fields are shared with QqUserInfoListener, which writes nickname and
     * avatarUrl and reads openId and unionId when it reports the result.
     */
    String openId;

    String unionId;

    String nickname;

    String avatarUrl;

    Context context;

    public QqLoginHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 36391, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // A null result or an empty JSON object ends the login with log entries and a toast; the
        // cast assumes the SDK delivers a JSONObject.
        if (o == null || ((JSONObject) o).length() == 0) {
            AppLogger.error(TAG, "返回为空登录失败");
            ToastManager.show("网络错误,请稍后再试");
            AppLogger.logError(context, "ThirdLoginTokenFailed", "腾讯返回为空登录失败");
            return;
        }
        tokenJson = (JSONObject) o;
        // A missing access_token gives an empty string, which is still passed to the task and
        // placed in the request.
        String accessToken = tokenJson.optString("access_token", "");
        // A new task is created each time because an AsyncTask instance can be executed only once.
        new QqOpenIdTask().execute(accessToken);
    }

    @Override
    public void onError(UiError uiError) {
        if (PatchProxy.proxy(new Object[]{uiError}, this, changeQuickRedirect, false, 36392, new Class[]{UiError.class}, void.class).isSupported) {
            return;
        }
        AppLogger.error(TAG, "onError：" + uiError.errorDetail);
        if (context == null) {
            return;
        }
        ToastManager.make(context).show("授权失败");
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36393, new Class[0], void.class).isSupported) {
            return;
        }
        if (context != null) {
            ToastManager.make(context).show("已经取消授权");
        }
        AppLogger.error(TAG, "onCancel");
    }

    private void doComplete(JSONObject values) {
        if (PatchProxy.proxy(new Object[]{values}, this, changeQuickRedirect, false, 36394, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        try {
            // isNull is true both for a missing key and for a JSON null, and in either case the
            // user sees the network error toast and no profile request is made.
            if (!values.isNull("openid")) {
                openId = values.getString("openid");
                // The profile reply goes to QqUserInfoListener, which receives this handler so
                // that it can read the ids stored here.
                new UserInfo(context, tencent.getQQToken())
                        .getUserInfo(new QqUserInfoListener(this));
            } else {
                ToastManager.show("网络错误,请稍后再试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * QQ获取openId的异步请求任务
     *
     */
    @NBSInstrumented
    public final class QqOpenIdTask extends AsyncTask<String, Void, String> {
        // Robust hot-patch redirect
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final String doInBackground(String... params) {
            String openIdJsonStr = requestOpenId(params);
            return openIdJsonStr;
        }

        @Override
        public final void onPostExecute(String weChatAuthentication) {
            if (PatchProxy.proxy(new Object[]{weChatAuthentication}, this, changeQuickRedirect, false, 36399,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            super.onPostExecute(weChatAuthentication);
            JSONObject weChatAuthenticationJson;
            try {
                // A null or empty reply skips parsing, so unionId keeps whatever value it already
                // had.
                if (!StringUtils.isEmpty(weChatAuthentication)) {
                    weChatAuthenticationJson = NBSJSONObjectInstrumentation.init(weChatAuthentication);
                    unionId = weChatAuthenticationJson.optString("unionid", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(context, "ThirdLoginTokenFailed", "腾讯返回数据格式错误登录失败 " + weChatAuthentication);
            } finally {
                // Running doComplete in finally lets the login go on even when the reply was empty
                // or could not be parsed, using whatever unionId then holds.
                doComplete(tokenJson);
            }
        }

        private String requestOpenId(String... params) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36398,
                    new Class[]{String[].class}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String accessToken = params[0];
            BufferedReader reader;
            String resultStr = "";
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            try {
                // The request carries the access token and the flag unionid=1, and its whole reply
                // is read back as text.
                URL url = new URL("https://graph.qq.com/oauth2.0/me?access_token=" + accessToken + "&unionid=1");
                connection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
                connection.setConnectTimeout(5 * 1000);
                connection.setRequestMethod("GET");

                inputStream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                resultStr = stringBuilder.toString();

                // the response is wrapped as callback( {...} ); keep only the JSON inside
                if (!StringUtils.isEmpty(resultStr) && resultStr.contains("(")) {
                    // For a reply such as callback( {"openid":"A"} ); the "(" is at index 8, so
                    // the cut runs from index 9 up to the first ")" and leaves {"openid":"A"} with
                    // its surrounding spaces, which the JSON parser accepts.
                    resultStr = resultStr.substring(resultStr.indexOf("(") + 1, resultStr.indexOf(")"));
                }
            } catch (Exception e) {
                // Any failure, including an error status that makes getInputStream throw, returns
                // null once the finally block has run, and onPostExecute treats that like an empty
                // reply.
                return null;
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }
            return resultStr;
        }
    }
}
