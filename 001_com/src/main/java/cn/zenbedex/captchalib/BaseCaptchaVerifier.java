/*
 * Runs a captcha check against a server and reports the outcome through an FMCaptchaCallBack. init
 * stores the activity and callback, then builds a CaptchaRequest session from the config and runs
 * a reflective environment check that sets the session type, timestamp and app id. verify or
 * verifyWithToken posts a form through HttpRequester with this object as the response handler.
 * onSuccess and onError turn the reply into a callback result, and a challenge reply builds a
 * CaptchaDialog. Subclasses react through the abstract hooks.
 */
package cn.zenbedex.captchalib;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.agent.SdkInitializer;
import cn.zenbedex.captchalib.codec.CaptchaRequest;
import cn.zenbedex.captchalib.codec.KeyStrings;
import cn.zenbedex.captchalib.codec.ResultCodes;
import cn.zenbedex.captchalib.config.AppConfig;
import cn.zenbedex.captchalib.network.HttpRequester;
import cn.zenbedex.captchalib.security.CaptchaCrypto;
import cn.zenbedex.captchalib.security.CaptchaSigner;
import cn.zenbedex.captchalib.view.CaptchaDialog;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for captcha verification: sets up the request session,
 * talks to the server and shows the challenge dialog.
 */
@NBSInstrumented
public abstract class BaseCaptchaVerifier implements HttpRequester.RequestCallback2 {


    private static final String expectedFlag = decodeBase64Xor("");
    private static final int MIN_VERIFY_INTERVAL_MS = 1000;
    private static final int SUCCESS_CODE = 200;

    protected Activity activity;
    protected CaptchaRequest session;
    protected FMCaptchaCallBack callback;

    protected CaptchaDialog dialog;

    /**
     * Starts true and is cleared only when the reflective lookup in checkEnvironment fails;
     * canVerify then reports 9000 on every later request.
     */
    private boolean initialized = true;
    private boolean cancelableOnTouchOutside = false;

    protected void init(Activity activity, CaptchaConfig config, FMCaptchaCallBack callback) {
        SdkInitializer.init(activity.getApplicationContext(), KeyStrings.SDK_APP_KEY,
                KeyStrings.SDK_CHANNEL);
        // The activity must be set before applyConfig, because checkEnvironment passes it to the
        // reflected method as its Context.
        this.activity = activity;
        this.callback = callback;
        if (config.enableCrypto) {
            CaptchaCrypto.initCrypto();
        }
        applyConfig(config);
    }

    /**
     * Throws IllegalArgumentException when the signature or nonce is empty, so init never
     * completes with an unusable session. A timeout of zero or less keeps AppConfig's current
     * value.
     */
    private void applyConfig(CaptchaConfig config) {
        session = new CaptchaRequest();
        if (TextUtils.isEmpty(config.signature)) {
            throw new IllegalArgumentException(decodeBase64Xor(""));
        }
        session.setSignature(config.signature);
        if (TextUtils.isEmpty(config.nonce)) {
            throw new IllegalArgumentException(decodeBase64Xor(""));
        }
        session.setNonce(config.nonce);
        if (config.timeout > 0) {
            AppConfig.setTimeout(config.timeout);
        }
        // This type is overwritten by checkEnvironment when its field lookup succeeds.
        session.setType(config.type);
        session.setHeight(config.height);

        AppConfig.setEnvironment(config.height);

        this.cancelableOnTouchOutside = config.cancelableOnTouchOutside;
        this.tokenMode = config.tokenMode;

        checkEnvironment();
    }

    /**
     * Reads a static String field from a class loaded by name. A match with expectedFlag gives
     * session type 0 and enables AppConfig; anything else gives type 1 and disables it.
     */
    private void checkEnvironment() {
        try {
            Class<?> clazz = Class.forName(decodeBase64Xor(""));
            Field field = clazz.getDeclaredField(decryptString("", 88));
            String flag = (String) field.get(null);
            if (expectedFlag.equals(flag)) {
                session.setType(0);
                AppConfig.setEnabled(true);
            } else {
                session.setType(1);
                AppConfig.setEnabled(false);
            }
            Method method = clazz.getDeclaredMethod(decryptString("", 71), Context.class);
            // A null or empty result becomes an empty timestamp, so later parameter maps never
            // hold null from this step.
            String token = (String) method.invoke(null, activity);
            if (!TextUtils.isEmpty(token))
                session.setTimestamp(token);
            else
                session.setTimestamp("");
        } catch (NoSuchMethodException | InvocationTargetException | NoSuchFieldException |
                 IllegalAccessException | ClassNotFoundException e) {
            // The app id below is still derived from the nonce after this failure.
            initialized = false;
        }
        session.setAppId(CaptchaSigner.buildNonce(session.getNonce()));
    }

    // --- Token-mode verification ---

    private long lastVerifyTime;
    private boolean tokenMode;

    /**
     * 校验传入的令牌
     */
    public void verifyWithToken(String token) {
        // canVerify runs before the interval check, so its failure callbacks and onStart happen
        // even for a call the interval check then drops.
        if (!canVerify()) return;
        // lastVerifyTime starts at 0, so the first call passes. With the last send at 5000 ms, a
        // call at 5800 (gap 800 ≤ 1000) is dropped and one at 6001 (gap 1001) is sent.
        if (System.currentTimeMillis() - lastVerifyTime <= MIN_VERIFY_INTERVAL_MS) return;

        Map<String, String> params = new HashMap<>(4);
        params.put(decodeBase64Xor(""), session.getNonce());
        params.put(decodeBase64Xor(""), session.getSignature());
        params.put(decodeBase64Xor(""), token);
        params.put(decryptString("", 37), session.getTimestamp());

        HttpRequester.postForm(AppConfig.getTokenUrl(), params, this);
        // The time is recorded after the post is handed to HttpRequester, whatever the reply turns
        // out to be.
        lastVerifyTime = System.currentTimeMillis();
    }

    /**
     * Checks that the environment check passed and the network is available,
     * reporting a failure to the callback otherwise.
     */
    private boolean canVerify() {
        if (!initialized) {
            callback.onFailed(9000, ResultCodes.lookupString(9000));
            return false;
        }
        if (!CaptchaSigner.isNetworkConnected(activity)) {
            callback.onFailed(9001, ResultCodes.lookupString(9001));
            return false;
        }
        // In token mode no dialog is expected, so the onStart hook is skipped.
        if (!tokenMode) onStart();
        return true;
    }

    /**
     * Requests a captcha challenge from the server.
     */
    public void verify() {
        if (!canVerify()) return;
        if (System.currentTimeMillis() - lastVerifyTime <= MIN_VERIFY_INTERVAL_MS) return;

        submitVerify();
        lastVerifyTime = System.currentTimeMillis();
    }

    /**
     * Build request parameters and fire to server.
     */
    protected void submitVerify() {
        // CaptchaSigner builds and signs the parameters from the whole session, unlike the four
        // hand-picked fields sent in token mode.
        Map<String, String> params = CaptchaSigner.buildSignedParams(session);
        HttpRequester.postForm(AppConfig.getVerifyUrl(), params, this);
    }

    protected FMCaptchaCallBack getCallback() {
        return callback;
    }


    @Override
    public void onSuccess(String resp) {
        if (TextUtils.isEmpty(resp)) {
            callback.onFailed(9003,ResultCodes.lookupString(9003));
            onErrorCode(9003);
            return;
        }
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(resp);
            // The code is read as a string with a default, then parsed to an int.
            int code = Integer.parseInt(json.optString(decodeBase64Xor(""), decodeBase64Xor("")));

            if (SUCCESS_CODE == code) {
                // The boolean defaults to true when absent, so only an explicit false leads to the
                // token branch. An empty token falls through to the challenge check.
                if (!json.optBoolean(decodeBase64Xor(""), true)) {
                    String token =json.getString(decryptString("", 26));
                    if (!TextUtils.isEmpty(token)){
                        callback.onSuccess(token);
                        onDismissed();
                        onCompleted();
                        return;
                    }
                }
                if (json.has(decryptString("", 104))) {
                    // a challenge cannot be shown in token mode
                    if (tokenMode) {
                        // The callback receives 4000 while the subclass hook receives 1001.
                        callback.onFailed(4000,ResultCodes.lookupString(4000));
                        onErrorCode(1001);
                        return;
                    }
                    JSONObject sessionObj = json.getJSONObject(decryptString("", 74));
                    if (sessionObj != null) {
                        // A missing width falls back to 1.
                        session.setWidth(sessionObj.optInt(decodeBase64Xor(""), 1));
                        session.setExtras(sessionObj);
                        callback.onReady();
                        // The dialog is only built here, and showDialog displays it later.
                        createDialog();
                        return;
                    }
                }

            } else {
                //服务端返回错误码
                callback.onFailed(code + 2000, ResultCodes.lookupString(code + 2000));
                onDismissed();
                onErrorCode(9003);
                return;
            }
            // Reached when a 200 reply has neither a usable token nor a challenge object.
            callback.onFailed(9003,ResultCodes.lookupString(9003));
            onDismissed();
            onErrorCode(9003);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailed(9003,ResultCodes.lookupString(9003));
            onDismissed();
            onErrorCode(9003);
        }
    }

    private void createDialog() {
        dialog = new CaptchaDialog(activity, AppConfig.getDialogStyle(), session.getWidth());
        dialog.setDismissListener(new DialogCallback(this));
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
    }

    protected void dismissDialog() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Display captcha UI to user.
     */
    final void showDialog() {
        // Skips the show when no dialog exists, it is already visible, or the activity is
        // finishing or destroyed.
        if (dialog != null && !dialog.isShowing()
                && !activity.isDestroyed() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Called after a failure has been reported, with the error code.
     */
    protected abstract void onErrorCode(int mErrorCode);

    /**
     * Called after a server result has been reported to the callback.
     */
    protected abstract void onDismissed();

    /**
     * Called when validation fully completed.
     */
    protected abstract void onCompleted();

    /**
     * Called before a request is sent, unless in token mode.
     */
    protected abstract void onStart();

    @Override
    public void onError(int code, String msg) {
        // Any transport error maps to 9003, and the code and msg given are not passed on. Unlike
        // onSuccess failures, onErrorCode is not called here.
        callback.onFailed(9003, ResultCodes.lookupString(9003));
        onDismissed();
    }


    protected abstract void onCleanup();

    /**
     * Each pair of hex characters becomes one byte, high nibble first, through their index in
     * charset. The first byte is XORed with 30. Each later byte is XORed with the previous encoded
     * byte and with 0x17 ^ key; for key 88 that mask is 0x4F. Any exception returns null.
     */
    public static String decryptString(String hex, int key) {
        try {
            byte[] raw = new byte[hex.length() / 2];
            char[] chars = hex.toCharArray();
            String charset = "";
            for (int i = 0; i < raw.length; i++) {
                raw[i] = (byte) ((charset.indexOf(chars[i * 2]) << 4) | charset.indexOf(chars[i * 2 + 1]));
            }
            byte b = (byte) (0x17 ^ key);
            raw[0] = (byte) (30 ^ raw[0]);
            int i2 = raw[0];
            for (int i3 = 1; i3 < raw.length; i3++) {
                byte b2 = raw[i3];
                raw[i3] = (byte) ((i2 ^ b2) ^ b);
                // The chain moves on with the encoded byte, not the decoded one.
                i2 = b2;
            }
            return new String(raw, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes, then XORs each byte with the key bytes repeated cyclically (byte i uses
     * key[i % keyLen]). Any exception returns null.
     */
    public static String decodeBase64Xor(String encoded) {
        try {
            byte[] encrypted = Base64.decode(encoded, 0);
            int len = encrypted.length;
            String tk = "";
            byte[] key = tk.getBytes();
            int keyLen = key.length;
            for (int i = 0; i < len; i++) {
                encrypted[i] ^= key[i % keyLen];
            }
            return new String(encrypted, "");
        } catch (Exception e) {
            return null;
        }
    }
}
