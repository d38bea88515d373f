/*
 * Gathers a device profile payload, posts it to a chosen endpoint and reports the outcome to the
 * agent's callback as a string. collect copies its arguments into shared static config and starts
 * sensor listening. It then picks a URL, sends the payload and records success, a kept server
 * response or an error in instance fields. Once its try block is entered, the finally step always
 * releases the latch, stops the sensors and hands buildResult's output to the callback.
 * buildResult reads the flags, token and cached response that collect leaves on the instance.
 */
package cn.zenbedex.android.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.zenbedex.android.core.check.SystemChecker;
import cn.zenbedex.android.core.device.CacheManager;
import cn.zenbedex.android.core.device.DeviceInfo;
import cn.zenbedex.android.core.device.SessionManager;
import cn.zenbedex.android.core.device.DataProvider;
import cn.zenbedex.android.core.device.SensorListener;
import cn.zenbedex.android.core.config.AppInfo;
import cn.zenbedex.android.core.config.ProfileConfig;
import cn.zenbedex.android.core.ssl.HttpUtil;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 设备信息采集
 */
@NBSInstrumented
public class ProfileCollector {
   //profile开始启动的时间
    private long profileStartTime = 0;
    //设备信息采集SDK 在设备端的执行时间  返回给FMCallback
    private long durationMillis = 0;
    /**
     * Set only when the server reports success; buildResult then returns the token instead of the
     * fallback payload.
     */
    private boolean collected = false;
    /**
     * True after success and after any recorded failure. It is false at start, on early returns,
     * and when the second recognised status keeps the raw response for buildResult to return as
     * is.
     */
    private boolean hasError = false;
    /**
     * Raw server response kept for the second status outcome; when non-empty and hasError is
     * false, buildResult returns it unchanged.
     */
    private String cachedResult = "";
    private DataProvider dataProvider;
    /**
     * Public and static, so each request overwrites it with a millisecond count followed by a
     * six-digit random suffix.
     */
    public static String requestId = "";
    private static Context appContext;
    /**
     * Token read from a successful response and placed in the result by buildResult.
     */
    private String resultToken;
    /**
     * Public and static, overwritten each time a call reaches its try block.
     */
    public static long collectStartTime = 0;

    public ProfileCollector() {
    }

    /**
     * Runs one profiling round. Parameters go into static config fields first, so a later call
     * replaces the settings an earlier one stored.
     */
    public void collect(Context context, String env, String partnerCode, boolean collectFlag,
            String profileUrl, String mirrorUrl, String proxyUrl, boolean optionFlag, boolean alwaysDemotion,
            CountDownLatch latch, String customDomain, int boxLimit, String extraData, String extraInfo,
            boolean alternateMode) {
        // Measures the whole call, including native setup and sensor start, and is used only in
        // the logged total duration.
        long startTime = System.currentTimeMillis();
        // Reset so a reused instance does not carry success over from an earlier round.
        this.collected = false;
        this.dataProvider = DataProvider.getInstance(context);
        appContext = context;
        FMAgent.mStatus = FMAgent.STATUS_COLLECTING;
        ProfileConfig.env = env;
        ProfileConfig.collectFlag = collectFlag;
        ProfileConfig.profileUrl = profileUrl;
        ProfileConfig.mirrorUrl = mirrorUrl;
        ProfileConfig.proxyUrl = proxyUrl;
        ProfileConfig.partnerCode = partnerCode;
        ProfileConfig.optionFlag = optionFlag;
        ProfileConfig.alwaysDemotion = alwaysDemotion;
        ProfileConfig.boxLimit = boxLimit;
        ProfileConfig.customDomain = customDomain;
        ProfileConfig.extraInfo = extraInfo;
        ProfileConfig.alternateMode = alternateMode;
        // If the native setter throws, the library is loaded and the call retried. This sits
        // outside the try, so a second failure leaves collect without the finally countdown or
        // callback.
        if (appContext != null) {
            try {
                HelperJNI.setContext(appContext);
            } catch (Throwable loadError) {
                System.loadLibrary(decodeString("", 12));
                HelperJNI.setContext(appContext);
            }
        }

        HelperJNI.exprot(3, 4);
        HelperJNI.exprot(4, 0);
        String response = "";
        SensorListener.reset();
        // Sensors registered here are unregistered in finally, so listening lasts only while the
        // round is running.
        SensorManager sensorManager = (SensorManager)context.getSystemService("");
        SensorListener sensorListener = new SensorListener();
        this.registerSensors(sensorManager, sensorListener);
        CollectorError.remove(CollectorError.TYPE.ERROR_SHORT_INTERVAL);
        LogUtil.info(decodeString("", 70));

        try {
            collectStartTime = System.currentTimeMillis();
            // 提前返回时仍在 finally 中回调
            if (this.dataProvider.getState() != 233) {
                return;
            }

            // Extra data, when given, is merged into the provider before its payload is taken.
            if (!TextUtils.isEmpty(extraData)) {
                this.dataProvider.update(extraData);
            }

            // A null payload ends the round with collected still false, so buildResult reports the
            // fallback payload.
            byte[] payload = this.dataProvider.getPayload();
            if (payload == null) {
                return;
            }

            FMAgent.mStatus = FMAgent.STATUS_PROFILING;
            // This delay marker stays recorded unless the response is parsed and handled without
            // an exception, in which case it is removed at the end.
            CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_DELAY, decodeString("", 96));
            Map params = new HashMap();
            params.put(decodeString("", 51), ProfileConfig.partnerCode);
            params.put(decodeString("", 23), AppInfo.version);

            this.profileStartTime = System.currentTimeMillis();
            // With alwaysDemotion the network step is skipped entirely, and the callback gets the
            // fallback payload.
            if (ProfileConfig.alwaysDemotion) {
                CollectorError.addError(CollectorError.TYPE.ERROR_ALWAYS_DEMOTION, decodeString("", 48));
                return;
            }

            // Defaults to production. A non-empty customDomain overrides env, and an env matching
            // neither constant keeps the default.
            String url = AppInfo.productionUrl;
            if (TextUtils.isEmpty(ProfileConfig.customDomain)) {
                if (ProfileConfig.env != null && ProfileConfig.env
                        .equals(FMAgent.ENV_SANDBOX)) {
                    url = AppInfo.sandboxUrl;
                } else if (ProfileConfig.env != null && ProfileConfig.env
                        .equals(FMAgent.ENV_PRODUCTION)) {
                    url = AppInfo.productionUrl;
                }
            } else {
                url = ProfileConfig.customDomain + AppInfo.profilePath;
            }

            // nextInt(999999) yields 0 to 999998. Lifting values below 100000 keeps six digits,
            // e.g. 42 becomes 100042, so requestId is a millisecond count followed by exactly six
            // digits.
            int randomSuffix = (new Random()).nextInt(999999);
            if (randomSuffix < 100000) {
                randomSuffix += 100000;
            }

            requestId = (new StringBuilder()).append(System.currentTimeMillis()).append(randomSuffix)
                    .toString();
            // An explicit profileUrl wins, sent with mode 1 under alternateMode and 0 otherwise.
            // proxyUrl alone is posted to directly with mode 0. Any other case posts to the
            // computed url with mode 2, plus a mode 0 copy to mirrorUrl when one is set, whose
            // response is discarded.
            if (ProfileConfig.profileUrl != null) {
                if (ProfileConfig.alternateMode) {
                    response = HttpUtil.postWithParams(ProfileConfig.profileUrl, params, payload, 1);
                } else {
                    response = HttpUtil.postWithParams(ProfileConfig.profileUrl, params, payload, 0);
                }

                long tDuration = System.currentTimeMillis();
                // Logged only when the checker allows it; tDuration minus startTime gives the
                // call's duration so far.
                if (SystemChecker.isLogEnabled(appContext)) {
                    Log.i(decodeString("", 48), (new StringBuilder())
                            .append(decodeString("", 108))
                            .append(HttpUtil.buildUrl(ProfileConfig.profileUrl, params))
                            .append(decodeString("", 81)).append(decodeString("", 90))
                            .append(this.profileStartTime).append(decodeString("", 29))
                            .append(tDuration).append(decodeString("", 91))
                            .append(tDuration - startTime).toString());
                }
            } else if (ProfileConfig.proxyUrl != null && ProfileConfig.mirrorUrl != null) {
                response = HttpUtil.postWithParams(url, params, payload, 2);
                HttpUtil.postWithParams(ProfileConfig.mirrorUrl, params, payload, 0);
            } else if (ProfileConfig.proxyUrl != null) {
                response = HttpUtil.postWithParams(ProfileConfig.proxyUrl, params, payload, 0);
            } else if (ProfileConfig.mirrorUrl != null) {
                response = HttpUtil.postWithParams(url, params, payload, 2);
                HttpUtil.postWithParams(ProfileConfig.mirrorUrl, params, payload, 0);
            } else {
                response = HttpUtil.postWithParams(url, params, payload, 2);
            }

            JSONObject result = null;
            if (response != null) {
                if ("".equals(response)) ;
            }

            // Parsed without a prior check, so a non-JSON body throws JSONException, which is
            // recorded together with the raw response.
            result = NBSJSONObjectInstrumentation.init(response);
            // Three outcomes by status field: success stores the token and an optional cache
            // value, a second recognised status keeps the raw response, and anything else records
            // a failure carrying the response.
            if (decodeString("", 56)
                    .equals(result.optString(decodeString("", 89)))) {
                this.collected = true;
                this.hasError = true;
                FMAgent.mStatus = FMAgent.STATUS_SUCCESSFUL;
                this.resultToken = result.getString(decodeString("", 90));
                // The cache value is saved only on the explicit profileUrl route.
                if (ProfileConfig.profileUrl != null && result != null) {
                    String cacheValue = result.optString(decodeString("", 49));
                    if (!TextUtils.isEmpty(cacheValue)) {
                        CacheManager.getInstance()
                                .save(cacheValue, appContext);
                    }
                }

                SessionManager.getInstance().update(appContext);
            } else if (decodeString("", 48)
                    .equals(result.optString(decodeString("", 27)))) {
                FMAgent.mStatus = FMAgent.STATUS_FAILED;
                this.hasError = false;
                this.cachedResult = response;
            } else {
                this.hasError = true;
                FMAgent.mStatus = FMAgent.STATUS_FAILED;
                CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, response);
            }
            // Reached only when parsing and branch handling finished without throwing.
            CollectorError.remove(CollectorError.TYPE.ERROR_PROFILE_DELAY);
        } catch (JSONException jsonError) {
            this.hasError = true;
            FMAgent.mStatus = FMAgent.STATUS_FAILED;
            CollectorError.addError(CollectorError.TYPE.ERROR_JSONERROR, response);
        } catch (Throwable error) {
            this.hasError = true;
            FMAgent.mStatus = FMAgent.STATUS_FAILED;
            JSONObject errorInfo = CollectorError.catchErr(error);
            CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, errorInfo);
        } finally {
            // Set before the callback so buildResult can include it.
            this.durationMillis = System.currentTimeMillis() - this.profileStartTime;
            // Counted down on every exit from the try, including early returns and caught errors,
            // so a waiting thread is always released.
            if (latch != null) {
                latch.countDown();
            }

            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorListener);
            }

            // The callback receives the string built from the state this call left behind.
            if (FMAgent.mfmCallBack != null) {
                FMAgent.mfmCallBack.onEvent(this.buildResult(context));
            }

        }

    }

    /**
     * Registers one listener for accelerometer, gravity, light, magnetic field, gyroscope and
     * orientation, each at rate 0, the fastest. Any sensor the device lacks is skipped, and an
     * exception silently stops registration of the rest.
     */
    private void registerSensors(SensorManager manager, SensorListener listener) {
        if (manager != null && listener != null) {
            try {
                Sensor accelerometer = manager.getDefaultSensor(1);
                if (accelerometer != null) {
                    manager.registerListener(listener, accelerometer, 0);
                }

                Sensor gravity = manager.getDefaultSensor(9);
                if (gravity != null) {
                    manager.registerListener(listener, gravity, 0);
                }

                Sensor light = manager.getDefaultSensor(5);
                if (light != null) {
                    manager.registerListener(listener, light, 0);
                }

                Sensor magneticField = manager.getDefaultSensor(2);
                if (magneticField != null) {
                    manager.registerListener(listener, magneticField, 0);
                }

                Sensor gyroscope = manager.getDefaultSensor(4);
                if (gyroscope != null) {
                    manager.registerListener(listener, gyroscope, 0);
                }

                Sensor orientation = manager.getDefaultSensor(3);
                if (orientation != null) {
                    manager.registerListener(listener, orientation, 0);
                }
            } catch (Exception ignored) {
                ;
            }

        }
    }

    /**
     * Builds the string handed to the callback: either the kept raw response or a Base64 JSON
     * object with client details, timing and a token or fallback payload.
     */
    public String buildResult(Context context) {
        JSONObject result = new JSONObject();

        try {
            // elapsed is milliseconds since agent init; dividing by 86,400,000 gives whole days,
            // e.g. 40 hours (144,000,000 ms) gives 1.
            long elapsed = System.currentTimeMillis() - FMAgent.mStartInitTime;
            int days = (int)(elapsed / 86400000L);
            // After more than 15 days the agent is re-initialised, and the thread waits 2.5
            // seconds before building the result.
            if (days > 15 && context != null) {
                FMAgent.initWithOptions(context, FMAgent.ENV_PRODUCTION, FMAgent.mOptions);
                Thread.sleep(2500L);
            }

            result.put(decodeString("", 7), AppInfo.clientType);
            result.put(decodeString("", 77), AppInfo.version);
            result.put(decodeString("", 55), DeviceInfo.getInfo(context));
            result.put(decodeString("", 23), this.durationMillis);
            result.put(decodeString("", 110), elapsed);
            String value;
            // Entered after success, after errors and after early returns. Only a non-empty
            // cachedResult with hasError false skips it and is returned raw.
            if (this.hasError || TextUtils.isEmpty(this.cachedResult)) {
                String content;
                // Not collected: the fallback payload is sent with the current error code and a
                // natively encoded message, and the whole object is trimmed against boxLimit. If
                // the native call throws, a fixed decoded string replaces the message.
                if (!this.collected) {
                    value = this.dataProvider.buildFallback(ProfileConfig.boxLimit);
                    JSONObject errorInfo = new JSONObject();
                    String errorCode = CollectorError.getErrorCode();
                    String errorMsg = CollectorError.getErrorMsg();

                    String encodedError;
                    try {
                        encodedError = HelperJNI.err0r(errorCode, errorMsg);
                    } catch (Throwable nativeError) {
                        encodedError = decodeString("", 15);
                    }

                    errorInfo.put(decodeString("", 79), errorCode);
                    errorInfo.put(decodeString("", 121), encodedError);
                    result.put(decodeString("", 27), errorInfo);
                    result.put(decodeString("", 30), value);
                    content = BoxUtil.limitBox(result, ProfileConfig.boxLimit);

                    // A failed init status triggers another production init once the fallback is
                    // built.
                    if ((FMAgent.STATUS_FAILED.equals(FMAgent.getInitStatus()))) {
                        FMAgent.initWithOptions(context, FMAgent.ENV_PRODUCTION, FMAgent.mOptions);
                    }
                } else {
                    result.put(decodeString("", 20), this.resultToken);
                    content = NBSJSONObjectInstrumentation.toString(result);
                }

                byte[] contentBytes = content.getBytes(decodeString("", 78));
                // Flag 2 is NO_WRAP, so the encoded result holds no line breaks.
                value = Base64.encodeToString(contentBytes, 2);

                // Ages of 1 to 14 days re-init here. Exactly 15 days meets neither this check nor
                // the earlier one (15 > 15 and 15 < 15 are both false).
                if (days > 0 && days < 15 && context != null) {
                    FMAgent.initWithOptions(context, FMAgent.ENV_PRODUCTION, FMAgent.mOptions);
                }
                LogUtil.info(decodeString("", 101));
            } else {
                value = this.cachedResult;
            }

            return value;
        } catch (Throwable error) {
            // Any throwable, including an interrupted sleep, yields the error JSON text instead of
            // an encoded result.
            JSONObject errorInfo = CollectorError.catchErr(error);
            return !(errorInfo instanceof JSONObject) ? errorInfo.toString() : NBSJSONObjectInstrumentation.toString(errorInfo);
        }
    }

    /**
     * 解密
     */
    public static String decodeString(String keyA, int keyB) {
        try {
            // Each pair of characters in keyA becomes one byte, with the first character's
            // position in a lookup string as the high nibble and the second's as the low nibble,
            // so keyA needs an even length.
            byte[] bytes = new byte[keyA.length() / 2];
            char[] chars = keyA.toCharArray();

            int index;
            for(index = 0; index < bytes.length; ++index) {
                bytes[index] = (byte)((byte)"".indexOf(chars[index << 1]) << 4 | (byte)"".indexOf(chars[(index << 1) + 1]));
            }

            // index is reused as the XOR key, 23 XOR keyB cast to a byte; e.g. keyB 12 gives 23 ^
            // 12 = 27.
            index = (byte)(23 ^ keyB);
            bytes[0] ^= 78;
            byte previous = bytes[0];

            // Each later byte is XORed with the key and with the byte before it. For position 1
            // that is the decoded first byte; after that it is the undecoded earlier byte saved in
            // current before overwriting.
            for(int position = 1; position < bytes.length; ++position) {
                byte current = bytes[position];
                bytes[position] = (byte)(previous ^ bytes[position] ^ index);
                previous = current;
            }

            String decoded = new String(bytes, "");
            return decoded;
        } catch (Exception e) {
            // Any exception is printed and reported as null rather than thrown.
            e.printStackTrace();
            return null;
        }
    }
}
