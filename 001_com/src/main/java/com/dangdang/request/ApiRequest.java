/*
 * Builds, signs and sends one API call through Volley, then offers helpers that read the server's
 * JSON answer held in response. A caller sets options through the setters and starts the call with
 * asyncRequest, asyncJsonRequest, asyncEncryptRequest or asyncUploadRequest. Each send path shows
 * loading, lets the subclass fill a fresh parameter map in request(), and may move body fields out
 * with packagePostParams. It then adds the signed global fields in setGlobalParams, picks the URL,
 * and queues the request with this instance's tag, cache, header and retry settings. The gateway
 * decision is made once per instance in obtainGatewayUrl and then steers both host and path, while
 * the static TIME_CODE_SECURITY_NO feeds the time_code and tc hashes.
 */
package com.dangdang.request;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.security.Security;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.request.ApiHostResolver;
import com.dangdang.core.res.BannerRes;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.ShowLoadingEvent;
import com.dangdang.core.log.ErrorReporter;
import com.dangdang.utils.Md5Utils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责API请求，返回结果直接更新界面
 *
 */
@NBSInstrumented
public class ApiRequest {
    /**
     * 请求状态---成功
     */
    public static final int SUCCESS_CODE = 0;
    /**
     * 服务器对客户端请求所返回的错误码
     */
    public static final String ERROR_CODE = "errorCode";
    /**
     * 服务器对客户端请求所返回的错误信息
     */
    public static final String ERROR_MESSAGE = "errorMsg";
    /**
     * Scheme prefixes that getCompleteUrl chooses between by isHttps, placed directly before the
     * domain.
     */
    private static final String URL_HTTPS = "https://";
    private static final String URL_HTTP = "http://";
    /**
     * Shared by all instances: a constructor fills it while it is null or empty, and
     * setGlobalParams and getTimeCode mix it into their MD5 hashes.
     */
    public static String TIME_CODE_SECURITY_NO;
    private static final String URL_INDEX = "/index.php?";
    private static final String URL_INDEX_2 = "/v2.php?";
    /**
     * paycenter action url
     */
    private static final String URL_PAY = "/paycenter.php?";
    /**
     * Stays null unless assigned from outside; while it is null, every guard on this field in the
     * class falls through to the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 设置是否是https协议
     */
    private boolean isHttps = true;
    /**
     * 设置网络请求时是否弹出相当的网络错误信息 true为支持
     */
    private boolean showToast = true;

    /**
     * Used as the gravity for both toasts in showToast; nothing in this class changes it from
     * Gravity.CENTER.
     */
    private int toastGravity = Gravity.CENTER;

    /**
     * 是否用post来传递参数 true采用post方法
     */
    private boolean isPost = false;

    /**
     * 活动跳转之前是否finish掉之前的那个页面
     */
    private boolean isFinish = false;

    /**
     * 是否显示正在加载
     */
    private boolean isShowLoading = true;

    /**
     * Holds the application context taken in the constructor, not the screen itself. It stays null
     * when the constructor got null, and asyncRequest, asyncJsonRequest and asyncEncryptRequest
     * then return without sending.
     */
    public Context mContext;
    /**
     * 预览模板时的上下文
     */
    public Context pluginUseHostContext;

    /**
     * 接口返回结果
     */

    JSONObject response;

    /**
     * Turned on by setCacheEnable, or by setSoftTtl with a positive value. Each send passes it to
     * setShouldCache, and only when it is true is the soft TTL applied to the request.
     */
    boolean isCache = false;
    /**
     * Null until setTimeOut is called; while it is null, each request keeps the retry policy it
     * was created with.
     */
    private com.android.volley.RetryPolicy mRetryPolicy;
    /**
     * 是否是预览
     */
    private boolean isPreview;
    /**
     * 是否支持软刷新
     */
    private long mSoftTtl = 0;
    /**
     * 是否是手动
     */
    private boolean isHandRefresh = false;
    /**
     * 是否读取缓存
     */
    private boolean onlyCache = false;
    /**
     * 是否延迟显示加载
     */
    private boolean isDelayShowLoading = false;
    /**
     * 延时时长
     */
    private int delaytime = 0;
    /**
     * 是否页面数据请求完成
     */
    private boolean isDataFinish = false;
    /**
     * Weak handle to the context given to the constructor. checkLoginStatus prefers it for
     * starting the login page and falls back to mContext once it has been cleared.
     */
    private WeakReference<Context> mContextRef;

    /**
     * Final URL of the latest send, written just before queuing. pushReponse keys its records by
     * it, and handleVolleyError includes it in its reports.
     */
    public String reqUrl;

    /**
     * When non-null, sendUploadRequest sends this entity as the body and leaves every parameter in
     * the query. When null, the files and the packaged fields form the multipart body.
     */
    public HttpEntity httpEntity;

    private String cacheKey = "";

    /**
     * Holds the text timestamp=<seconds> from the last setGlobalParams call and is handed to each
     * string or JSON request through setTimeStamp.
     */
    private String timeStamp = "";
    /**
     * 生成的timecode 处理登录的时候更换
     */
    private String timeCode = "";

    /**
     * 请求的域名
     */
    private String domain = "";

    /**
     * 请求的action
     */
    private String action = "";
    private boolean hasFinish = false;

    /**
     * Null until addHeaders is first called; only non-string, non-upload sends skip it — string
     * and JSON sends attach it when it is non-empty.
     */
    private Map<String, String> headersMap = null;
    /**
     * 当前页面路由地址
     */
    private String pageTag = "";
    /**
     * 当前请求地址
     */
    private String requestTag = "";
    /**
     * gateway相关
     */

    public static final String CHECKOUT_ACTION = "get_order_flow";

    /**
     * Makes the gateway check run at most once per instance. After the first obtainGatewayUrl
     * call, the cached gatewayUrl, even an empty one, is reused for later sends with other params.
     */
    private boolean hasCheckGateway = false;
    private int timeout = 0;

    /**
     * @param context 请求所用的上下文
     */
    public ApiRequest(final Context context) {
        // A null context returns before any field is set, so mContext stays null and the guarded
        // async entry points do nothing.
        if (context == null) {
            return;
        }
        // Only NormalActivity screens supply pageTag and the preview flag; any other context keeps
        // an empty pageTag and preview off.
        if (context instanceof NormalActivity) {
            pageTag = ((NormalActivity) context).pageTag;
            isPreview = ((NormalActivity) context).isPreview();
        }
        this.mContextRef = new WeakReference<>(context);
        // Only the application context is kept strongly; the original context is reachable only
        // through mContextRef.
        mContext = context.getApplicationContext();
        pluginUseHostContext = this.mContext;
        try {
            // The secret is generated only while TIME_CODE_SECURITY_NO is null or empty, so the
            // first successful run fixes it for all later instances. The user client value
            // androidLive selects the live generator; any other value selects the default one.
            if (AppConfig.getUserClient(mContext).equals("androidLive")) {//直播生成时间码
                if (StringUtils.isNullOrEmpty(TIME_CODE_SECURITY_NO)) {
                    TIME_CODE_SECURITY_NO = Security.live_time_code();
                }
            } else {//默认生成时间码
                if (StringUtils.isNullOrEmpty(TIME_CODE_SECURITY_NO)) {
                    TIME_CODE_SECURITY_NO = Security.default_time_code();
                }
            }
        } catch (Throwable e) {
            // Any Throwable from the first attempt leads to loading the ddsecurity native library
            // and generating again. This retry overwrites the value without the emptiness check.
            // If it fails too, the error is only logged and the previous value, possibly empty,
            // stays.
            try {
                System.loadLibrary("ddsecurity");
                if (AppConfig.getUserClient(mContext).equals("androidLive")) {//直播生成时间码
                    TIME_CODE_SECURITY_NO = Security.live_time_code();
                } else {//默认生成时间码
                    TIME_CODE_SECURITY_NO = Security.default_time_code();
                }
            } catch (Throwable throwable) {
                DebugLog.error("Security", throwable.toString());
            }
        }
    }

    /**
     * 获取当前请求的tag
     *
     * @return tag
     */
    public String getRequestTag() {
        return requestTag;
    }

    /**
     * 设置请求的tag
     *
     * @param tag tag值，一般为请求的路由地址
     */
    public void setRequestTag(@NonNull String tag) {
        // When changeQuickRedirect is set and PatchProxy.isSupport accepts this call, the whole
        // call goes to PatchProxy.accessDispatch and the body below is skipped. The same guard
        // opens many methods in this class.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 31941, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, 31941, new Class[]{String.class}, void.class);
            return;
        }
        // A null or empty tag is ignored, so an earlier tag survives. getTag prefers this value
        // over pageTag when tagging queued requests.
        if (tag != null && !"".equals(tag)) this.requestTag = tag;
    }

    public boolean isEncrypt() {
        // Reads the enable_encrypt flag from KvStore on each call. asyncEncryptRequest uses it to
        // choose the string request path over the JSON one.
        return (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31942, new Class[0], Boolean.TYPE)) ? KvStore.getInstance().getBoolean("enable_encrypt") : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31942, new Class[0], Boolean.TYPE)).booleanValue();
    }

    public void setPluginUseHostContext(Context context) {
        // Replaces the value the constructor set, which is the application context.
        this.pluginUseHostContext = context;
    }

    /**
     * 是否开启请求使用post
     *
     * @param isPost 开启post
     */
    public void setRequestPost(boolean isPost) {
        // With isPost true, the string and JSON send paths move the non-routing fields into the
        // body through packagePostParams and use method 1. Otherwise they use 0 and keep every
        // field in the query; in Volley, 1 is POST and 0 is GET.
        this.isPost = isPost;
    }

    /**
     * 设置网络请求时是否弹出相当的网络错误信息 true为支持,false为不支持
     *
     * @param showToast
     */
    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * 设置是否显示加载 true为显示,false为不显示
     *
     * @param isShowLoading
     */

    public void setShowLoading(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
    }

    /** Whether a failed answer shows the screen's error layout; the screen's callback reads it. */
    private boolean isShowErrorView;

    public void setShowErrorView(boolean showErrorView) {
        this.isShowErrorView = showErrorView;
    }

    public boolean isShowErrorView() {
        return isShowErrorView;
    }

    /**
     * 设置跳转之前是否finish掉之前的那个页面
     *
     * @param isFinish
     */

    public void setFinishEnable(boolean isFinish) {
        this.isFinish = isFinish;
    }


    /**
     * 获取未修改前的原始response,慎用 只用jsonobject
     *
     * @return
     */
    public org.json.JSONObject getResponse() {
        return response;
    }

    /**
     * Drops the stored answer. Afterwards the helpers treat the request as failed: getErrorCode
     * returns -1 and getErrorMsg returns the network message.
     */
    public void responseRecycle() {
        response = null;
    }

    /**
     * 缓存开关
     */
    public void setCacheEnable(boolean isCache_) {
        this.isCache = isCache_;
    }

    /**
     * 延迟加载开关
     */
    public void setDelayShowLoading(boolean showLoading) {
        this.isDelayShowLoading = showLoading;
    }

    /**
     * 数据显示完成
     */
    public void setDataFinish(boolean isDataFinish) {
        this.isDataFinish = isDataFinish;
    }

    /**
     * 延时时长
     */
    public void setDelaytime(int delaytime) {
        this.delaytime = delaytime;
    }

    public void setSoftTtl(long softTtl) {
        // Delegates with handRefresh false, so this form always clears the hand-refresh flag.
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Long(softTtl)}, this, changeQuickRedirect, false, 31943, new Class[]{Long.TYPE}, Void.TYPE)) {
            setSoftTtl(softTtl, false);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Long(softTtl)}, this, changeQuickRedirect, false, 31943, new Class[]{Long.TYPE}, Void.TYPE);
        }
    }

    /**
     * 设置软刷新
     */
    public void setSoftTtl(long softTtl, boolean handRefresh) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Long(softTtl), handRefresh ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 31944, new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(softTtl), handRefresh ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 31944, new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A positive TTL switches caching on, while zero or less leaves isCache unchanged.
        // Example: setSoftTtl(0) after setCacheEnable(true) keeps caching on with a soft TTL of 0.
        if (softTtl > 0) {
            setCacheEnable(true);
        }
        this.isHandRefresh = handRefresh;
        this.mSoftTtl = softTtl;
    }

    /**
     * 只读缓存开关
     */
    public void setOnlyCache(boolean onlyCache) {
        this.onlyCache = onlyCache;
    }

    /**
     * 得到请求的组合列表
     *
     * @param objKey
     * @param itemKey
     * @return 返回对应组合的总数，网络故障返回-1;
     */
    public int getTotalNum(String objKey, String itemKey) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{objKey, itemKey}, this, changeQuickRedirect, false, 31945, new Class[]{String.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{objKey, itemKey}, this, changeQuickRedirect, false, 31945, new Class[]{String.class, String.class}, Integer.TYPE)).intValue();
        }
        // JSONObject.NULL.equals is true for null as well as for NULL, so a missing response gives
        // -1. Example: for the answer {"page":{"total":12}}, ("page","total") gives 12,
        // ("page","x") gives 0 and ("list","total") gives -1.
        if (JSONObject.NULL.equals(this.response)) {
            return -1;
        }
        JSONObject jsonData = this.response.optJSONObject(objKey);
        if (JSONObject.NULL.equals(jsonData)) {
            return -1;
        }
        int totalNum = jsonData.optInt(itemKey, 0);
        return totalNum;
    }

    /**
     * 获取response中key对应的整数，response为空时返回-1
     *
     * @param key 需要获得的key值
     * @return
     */
    public int getTotalNum(String key) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 31946, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 31946, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        if (JSONObject.NULL.equals(this.response)) {
            return -1;
        }
        // Unlike the two-key form, a missing or non-numeric key gives 0 here rather than -1.
        return this.response.optInt(key);
    }

    /**
     * 检查response是否有效。
     *
     * @return true为有效；否则为无效。
     */
    public boolean checkoutResponseNoNull() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31947, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31947, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True whenever any answer is stored, whatever its errorCode; success is tested by
        // checkResponse.
        return JSONObject.NULL.equals(this.response) ? false : true;
    }

    /**
     * 检查response是否有效。
     *
     * @return true为有效；否则为无效。
     */
    public boolean checkResponse() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31948, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31948, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (JSONObject.NULL.equals(this.response)) {
            return false;
        }
        boolean ret = false;
        // errorCode defaults to -1 when absent, so an answer without it counts as a failure and
        // only exactly 0 passes. Example: {"errorCode":"0"} passes because optInt parses the
        // string, but {"errorCode":96} fails.
        if (this.response.optInt(ERROR_CODE, -1) == SUCCESS_CODE) {
            ret = true;
        }
        return ret;
    }

    /**
     * 检查response是否有效。
     *
     * @param context 未使用
     * @return true为有效；否则为无效。
     */
    @Deprecated
    public boolean checkResponseAndShowMsg(Context context) {
        // Shows nothing despite its name; it ignores context and applies the same errorCode test
        // as checkResponse.
        if (JSONObject.NULL.equals(this.response)) {
            return false;
        }

        boolean ret = false;

        if (this.response.optInt(ERROR_CODE, -1) == SUCCESS_CODE) {
            ret = true;
        }

        return ret;
    }

    /**
     * 检查response是否有效。
     *
     * @return true为有效；否则为无效。
     */
    public boolean checkResponseAndShowMsg() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31949, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31949, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (JSONObject.NULL.equals(this.response)) {
            return false;
        }

        boolean ret = false;

        // Uses the literal key, which equals ERROR_CODE, so its result matches checkResponse.
        if (this.response.optInt("errorCode", -1) == SUCCESS_CODE) {
            ret = true;
        }

        return ret;
    }

    /**
     * 获取错误信息，网络不给力
     */
    public String getErrorMsg() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31950, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31950, new Class[0], String.class);
        }
        if (JSONObject.NULL.equals(this.response)) {
            return "网络不给力,请稍后重试.";
        }
        String msg = "";// 错误信息

        // The null fallback tells an absent errorMsg from a present one. An absent key gives the
        // network message, while a present value is read again and returned, even when it is
        // empty.
        msg = this.response.optString(ERROR_MESSAGE, null);

        if (msg != null) {
            msg = this.response.optString(ERROR_MESSAGE);
        } else {
            msg = "网络不给力,请稍后重试.";
        }

        return msg;
    }

    /**
     * 获取错误代码
     *
     * @return
     */
    public int getErrorCode() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31951, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31951, new Class[0], Integer.TYPE)).intValue();
        }
        // An absent or empty errorCode gives -1, and anything else is parsed by optInt. Example:
        // "96" gives 96, while a non-numeric "x" gives 0.
        if (!JSONObject.NULL.equals(this.response) && !TextUtils.isEmpty(this.response.optString(ERROR_CODE, ""))) {
            return this.response.optInt(ERROR_CODE);
        }
        return -1;
    }

    /**
     * 子类可以重载这个方法，用来向params里添加公共参数 注意，不要把handler等传统参数加到params里
     *
     * @param params 网络请求的参数
     */
    public void request(Map<String, String> params) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 31952, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 31952, new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // Base hook: it adds preview=1 for screens in preview mode, so an override drops this
        // unless it calls super. It runs first inside realRequest, on the fresh map each async
        // call creates.
        if (isPreview) {
            params.put("preview", "1");
        }
    }

    /**
     * 子类可以重载这个方法，用来向params里添加公共参数 注意，不要把handler等传统参数加到params里
     *
     * @param params    网络请求的参数
     * @param fileNames 网络请求的文件名及对应的文件路径（路径对应服务的字段）
     */
    public void request(Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> fileNames) {
    }

    /**
     * 添加请求的headers
     *
     * @param headers
     */
    public void addHeaders(Map<String, String> headers) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{headers}, this, changeQuickRedirect, false, 31953, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headers}, this, changeQuickRedirect, false, 31953, new Class[]{Map.class}, Void.TYPE);
        } else {
            // The map is created lazily and merged, so repeated calls add up headers, and a later
            // value for the same name replaces the earlier one. String and JSON sends attach it
            // only when non-empty; uploads do not.
            if (headersMap == null) {
                headersMap = new HashMap<String, String>();
            }
            headersMap.putAll(headers);
        }
    }

    private void realRequest(Map<String, String> params) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 31954, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 31954, new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // The subclass fills params first, and only then is ApiHostResolver.normalizeAction
        // applied. This order matters because packagePostParams, the gateway check and the time
        // code all read the routing keys afterwards.
        request(params);
        ApiHostResolver.normalizeAction(params);
    }

    private void realRequest(Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> fileNames) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params, fileNames}, this, changeQuickRedirect, false, 31955, new Class[]{Map.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, fileNames}, this, changeQuickRedirect, false, 31955, new Class[]{Map.class, Map.class}, Void.TYPE);
            return;
        }
        // Same order as the one-map form, but it goes through the file-aware request hook used by
        // uploads.
        request(params, fileNames);
        ApiHostResolver.normalizeAction(params);
    }

    /**
     * 延迟加载开启
     *
     * @param delaytime
     */
    private void delay(int delaytime) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(delaytime)}, this, changeQuickRedirect, false, 31956, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(delaytime)}, this, changeQuickRedirect, false, 31956, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each call creates its own Timer whose thread runs LoadingTimerTask once after delaytime
        // milliseconds. Cancelling in finally ends that thread even if the task throws. Example:
        // delaytime 300 runs the task about 300 ms after the send starts, on the timer thread.
        final LoadingTimerTask showLoadingTask = new LoadingTimerTask(this);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    showLoadingTask.run();
                } finally {
                    timer.cancel();
                }
            }
        }, delaytime);
    }

    /**
     * 返回domain 子类可重载这个方法，控制url的访问地址
     *
     * @param params 当前的请求参数
     * @return domain
     */
    public String getDomain(Map<String, String> params) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 31957, new Class[]{Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 31957, new Class[]{Map.class}, String.class);
        }
        // Gateway calls use the base host from CommonUtils.getBaseUrl, and others get a signed
        // host built from droid_action and droid_domain. The isMasterGateway call may also add
        // cart_load_factor to params.
        if (isMasterGateway(params)) {
            return CommonUtils.getBaseUrl(mContext, isHttps);
        } else {
            return CommonUtils.getSignedUrl(mContext, params.get("droid_action"), params.get("droid_domain"), isHttps);
        }

    }

    /**
     * 获取网关接口地址，不走网关时返回空串
     *
     * @param param
     * @return
     */
    public String getGatewayUrl(Map<String, String> param) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, 31958, new Class[]{Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, 31958, new Class[]{Map.class}, String.class);
        }
        // The second guard below consults UrlBuilder's own redirect field rather than this
        // class's, and hands the context and params to the dispatcher.
        Context context = this.mContext;
        if (UrlBuilder.changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, param}, null, UrlBuilder.changeQuickRedirect, true, 32010, new Class[]{Context.class, Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, param}, null, UrlBuilder.changeQuickRedirect, true, 32010, new Class[]{Context.class, Map.class}, String.class);
        }
        if (param != null && context != null) {
            // With no c parameter, routing depends on action alone. Only an action mapped to TRUE
            // in ActionRegistry.registeredActions goes to the community/mobile gateway path; a
            // missing or FALSE entry gives "".
            String controller = param.get("c");
            if (CommonUtils.isEmptyString(controller)) {
                // 无c参数时按action判断是否走网关
                String action = param.get("action");
                if (ActionRegistry.registeredActions.get(action) != null && ActionRegistry.registeredActions.get(action).booleanValue()) {
                    return UrlBuilder.buildUrl("community", "mobile", action);
                }
            } else {
                String method = param.get("a");
                // get-user-info and set-user-info never take the gateway, even when their
                // controller is listed in routeNameList.
                if ("get-user-info".equals(method) || "set-user-info".equals(method)) {
                    return "";
                }
                // Any other method routes through community7 only when its controller is
                // registered; otherwise the fall-through returns "".
                if (ActionRegistry.routeNameList.contains(controller)) {
                    return UrlBuilder.buildUrl("community7", controller, method);
                }
            }
            return "";
        }
        return "";
    }

    /**
     * 通用网关接口返回的URL
     */
    private String gatewayUrl;

    private String obtainGatewayUrl(final Map<String, String> params) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 31959, new Class[]{Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 31959, new Class[]{Map.class}, String.class);
        }
        // Computes at most once: after the first check, hasCheckGateway stays true, so an empty
        // result is cached too. appendGatewayParams still runs on every call, so each caller
        // re-adds cart_load_factor to the map it passes: isMasterGateway, getUrlIndex and
        // getGatewayAuthParams.
        if (CommonUtils.isEmptyString(gatewayUrl) && !hasCheckGateway) {
            gatewayUrl = getGatewayUrl(params);
            hasCheckGateway = true;
        }
        appendGatewayParams(params);
        return gatewayUrl;
    }

    private void appendGatewayParams(final Map<String, String> params) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 31960, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 31960, new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // Only gateway URLs beginning with /shoppingcart/mobile carry cart_load_factor, taken from
        // the stored cart count.
        if (gatewayUrl != null && gatewayUrl.startsWith("/shoppingcart/mobile")) {
            params.put("cart_load_factor", AppPreferences.getCartCount(mContext));
        }
    }

    /**
     * 得到主接口文件名 如果你的接口需要通过另一个接口去访问，请在子类中重载这个方法
     *
     * @return 返回相对于域名的地址
     */
    public String getUrlIndex(Map<String, String> params) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 31961, new Class[]{Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 31961, new Class[]{Map.class}, String.class);
        }
        // Example: with no gateway and action paycenter, the path is /paycenter.php?. Any other
        // action, or none, gives /index.php?, and a gateway call uses the gateway path itself.
        if (isMasterGateway(params)) {
            return obtainGatewayUrl(params);
        } else {
            String action = params.get("action");
            if (!TextUtils.isEmpty(action) && action.equals("paycenter")) {
                //走paycenter的接口
                return URL_PAY;
            } else {
                return URL_INDEX;
            }
        }
    }

    /**
     * 设置接口访问的超时时间
     */
    public void setTimeOut(int timeout) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(timeout)}, this, changeQuickRedirect, false, 31962, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(timeout)}, this, changeQuickRedirect, false, 31962, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.timeout = timeout;
        // One retry with backoff 1. Volley adds timeout × multiplier before retrying, so a 5000 ms
        // setting tries once at 5000 ms and retries at 10000 ms. This replaces the default policy
        // on every later send.
        this.mRetryPolicy = new com.android.volley.DefaultRetryPolicy(timeout, 1, 1f);
    }

    public String getTag() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31963, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31963, new Class[0], String.class);
        }
        // Example: requestTag "" with pageTag "home" gives "home", and both empty give "". The
        // result becomes the tag of each queued request.
        if (requestTag != null && !"".equals(requestTag)) {
            return requestTag;
        } else if (pageTag != null && !"".equals(pageTag)) {
            return pageTag;
        }
        return "";
    }

    /**
     * 设置domain
     */
    public void setDomain(String domain) {
        // A non-empty domain makes getCompleteUrl skip getDomain, and every send also passes this
        // field to its request through setDomain.
        this.domain = domain;
    }

    public boolean isMasterGateway(Map<String, String> params) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 31964, new Class[]{Map.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 31964, new Class[]{Map.class}, Boolean.TYPE)).booleanValue();
        }
        // Not a pure query: through obtainGatewayUrl it may fix the cached gateway URL and put
        // cart_load_factor into params.
        return !CommonUtils.isEmptyString(obtainGatewayUrl(params));
    }

    /**
     * 获取一个完整的地址
     */
    public String getCompleteUrl(Map<String, String> params) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 31965, new Class[]{Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 31965, new Class[]{Map.class}, String.class);
        }
        String query = "";
        try {
            // If building the query throws, query stays empty and the URL becomes only the scheme
            // plus the domain.
            query = getUrlIndex(params) + NetworkUtils.buildQueryString(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 初始化网络参数
        if (TextUtils.isEmpty(domain)) {
            // The first computed domain is stored in the field, so later sends from this instance
            // reuse it even when their params differ.
            domain = getDomain(params);
        }
        String url = (isHttps ? URL_HTTPS : URL_HTTP) + domain + query;
        DebugLog.info(url);
        return url;
    }

    /**
     * 设置是否是https协议
     *
     * @param userHttps
     */
    public void setUseHttps(boolean userHttps) {
        this.isHttps = userHttps;
    }

    /**
     * 包装post请求参数
     *
     * @param params
     * @param postParams
     */
    private void packagePostParams(Map<String, String> params, Map<String, String> postParams) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params, postParams}, this, changeQuickRedirect, false, 31966, new Class[]{Map.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, postParams}, this, changeQuickRedirect, false, 31966, new Class[]{Map.class, Map.class}, Void.TYPE);
            return;
        }
        // The routing keys stay behind for URL building, and an empty value is dropped rather than
        // sent. Example: {action:"x", page:"1", q:""} puts only page=1 into postParams.
        for (String key : params.keySet()) {
            if (key.equals("action") || key.equals("a") || key.equals("c") || key.equals("droid_action") || key.equals("droid_domain")) {
                continue;
            }
            if (!TextUtils.isEmpty(params.get(key))) {
                postParams.put(key, params.get(key));
            }
        }
        String action = params.get("action");
        String akey = params.get("a");
        String ckey = params.get("c");
        String droidAction = params.get("droid_action");
        String droidDomain = params.get("droid_domain");

        // The map is cleared and only routing keys come back, so the query keeps just what the
        // gateway check, getDomain and the time code read.
        params.clear();

        // action, a and c return only when non-empty. droid_action and droid_domain are put back
        // even when absent, so the example above leaves {action:"x", droid_action:null,
        // droid_domain:null}.
        if (!TextUtils.isEmpty(action)) {
            params.put("action", action);
        }
        if (!TextUtils.isEmpty(akey)) {
            params.put("a", akey);
        }
        if (!TextUtils.isEmpty(ckey)) {
            params.put("c", ckey);
        }

        params.put("droid_action", droidAction);
        params.put("droid_domain", droidDomain);
    }

    /**
     * 获取基础请求地址,不包含各种参数
     *
     * @return
     */
    public String fetchBaseUrl() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31967, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31967, new Class[0], String.class);
        }
        // Holds only the global fields, with no subclass params. setGlobalParams also updates
        // timeCode, timeStamp and action on this instance as a side effect.
        HashMap<String, String> params = new HashMap<String, String>();
        setGlobalParams(params);
        try {
            return NetworkUtils.buildQueryString(params);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String errorToStr(com.android.volley.VolleyError error) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 31968, new Class[]{com.android.volley.VolleyError.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, 31968, new Class[]{com.android.volley.VolleyError.class}, String.class);
        }
        // Produces "" for a null error. Otherwise it produces a CRLF-prefixed line with the
        // network time and the error text; example: a 120 ms failure gives
        // "\r\ntime:120ms;stacktrace:" followed by error.toString().
        if (error == null) {
            return "";
        } else {
            String stackTrace;
            // This guard consults ErrorReporter's redirect field; when it takes the call, the
            // dispatcher's string replaces error.toString().
            if (ErrorReporter.changeRedirect != null && PatchProxy.isSupport(new Object[]{error}, null, ErrorReporter.changeRedirect, true, 33440, new Class[]{Throwable.class}, String.class)) {
                stackTrace = (String) PatchProxy.accessDispatch(new Object[]{error}, null, ErrorReporter.changeRedirect, true, 33440, new Class[]{Throwable.class}, String.class);
            } else {
                stackTrace = error == null ? "" : error.toString();
            }
            return "\r\n" + "time:" + error.getNetworkTimeMs() + "ms;" + "stacktrace:" + stackTrace;
        }
    }

    /**
     * @param response 仅仅用于插件版宿主记录返回内容
     */
    public void pushReponse(org.json.JSONObject response) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 31969, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 31969, new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // Records the answer text against reqUrl in DDApplication, serialized through
        // NBSJSONObjectInstrumentation.toString; a null answer is stored as "null".
        if (response != null) {
            DDApplication.getInstance().putRecentPair(reqUrl, !(response instanceof JSONObject) ? response.toString() : NBSJSONObjectInstrumentation.toString(response));
        } else {
            DDApplication.getInstance().putRecentPair(reqUrl, "null");
        }
    }

    /**
     * @param response
     * @param error
     */
    public void pushReponse(org.json.JSONObject response, com.android.volley.VolleyError error) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response, error}, this, changeQuickRedirect, false, 31970, new Class[]{JSONObject.class, com.android.volley.VolleyError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response, error}, this, changeQuickRedirect, false, 31970, new Class[]{JSONObject.class, com.android.volley.VolleyError.class}, Void.TYPE);
            return;
        }
        // The error text from errorToStr is appended to the answer; with no answer, only the error
        // text is stored.
        if (response != null) {
            DDApplication.getInstance().putRecentPair(reqUrl, (response instanceof JSONObject      ? NBSJSONObjectInstrumentation      .toString(response)       : response.toString()) + errorToStr(error));
        } else {
            DDApplication.getInstance().putRecentPair(reqUrl, errorToStr(error));
        }
    }

    /**
     * @param response 仅仅用于插件版宿主记录返回内容
     */
    public void pushReponse(String response) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 31971, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 31971, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The send paths call this with "" right after setting reqUrl, so the URL is recorded
        // before any answer arrives.
        if (response != null) {
            DDApplication.getInstance().putRecentPair(reqUrl, response);
        } else {
            DDApplication.getInstance().putRecentPair(reqUrl, "null");
        }
    }

    /**
     * 具体请求服务
     */
    @Deprecated
    private void requestServer(Map<String, String> params, final RequestCallback2 callBack,
                               final boolean nullCb) {
        // Steps shared with requestJsonServer and requestEncryptServer: loading UI, subclass
        // params, optional body packaging, signed global fields, URL choice, then queueing.
        // Packaging comes before setGlobalParams so access-token, time_code and the other global
        // fields stay in the query.
        if (isDelayShowLoading) {
            delay(delaytime);
        } else {
            showLoading(true);
        }
        realRequest(params);
        // 支持POST 需打包下请求参数
        Map<String, String> postParams = new HashMap<String, String>();
        if (isPost) {
            packagePostParams(params, postParams);
        }

        // 将全局请求参数加进params
        setGlobalParams(params);
        String url = "";
        // A non-empty getRequestUrl is used unless the mock URL applies. In both of those cases
        // the params map, including its global fields, never reaches the URL.
        String requestUrl = getRequestUrl();
        if (!TextUtils.isEmpty(requestUrl)) {
            url = requestUrl;
        }
        boolean loggingEnabled = AppConfig.isLoggingEnabled(mContext);
        // The mock address applies only while logging is enabled and getMockUrl is non-empty, and
        // then it overrides getRequestUrl too. The fixed mock prefix is followed by the subclass's
        // path.
        if (loggingEnabled && !CommonUtils.isEmptyString(getMockUrl())) {//获取mock数据地址
            url = "http://203.0.113.10:7300/mock/000000000000000000000000/m" + getMockUrl();
        }
        if (TextUtils.isEmpty(url)) {
            // 初始化网络参数
            url = getCompleteUrl(params);
        }
        // Volley method code: 1 selects POST with postParams as the form body, and 0 selects GET
        // with an empty body map.
        int arg = isPost ? 1 : 0;
        reqUrl = url;
        pushReponse("");
        com.android.volley.toolbox.PostStringRequest sr = new com.android.volley.toolbox.PostStringRequest(
                arg, url, postParams, new JsonArrayResponseListener(this, callBack, nullCb, callBack), new CachedErrorListener(this, callBack, callBack));
        // Both values come from the setGlobalParams call above, so the request carries the time
        // code and timestamp of this send.
        sr.setTimeCode(timeCode);
        sr.setTimeStamp(timeStamp);
        // 设置了超时时间时，替换默认的重试策略
        if (mRetryPolicy != null) {
            sr.setRetryPolicy(mRetryPolicy);
        }

        sr.setDeviceInfo(CommonUtils.deviceInfo);
        // Passes this.domain, which stays empty when the URL came from getRequestUrl or the mock
        // path, because getCompleteUrl was never run.
        sr.setDomain(this.domain); // 必须设置
        sr.setTag(getTag());
        sr.setShouldCache(isCache);
        if (headersMap != null && headersMap.size() > 0) {
            sr.setHeaders(headersMap);
        }
        // The soft TTL and hand-refresh flag are applied only when caching is on; setOnlyCache is
        // applied either way.
        if ((isCache)) {
            sr.setSoftTtl(mSoftTtl, isHandRefresh);
        }
        sr.setOnlyCache(onlyCache);
        // Handed to the shared queue holder with the application context, so the request does not
        // depend on the screen.
        com.android.volley.toolbox.RequestQueueHolder.send(mContext, sr);
    }

    private void requestJsonServer(Map<String, String> params, final RequestCallback2 callBack) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params, callBack}, this, changeQuickRedirect, false, 31972, new Class[]{Map.class, RequestCallback2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callBack}, this, changeQuickRedirect, false, 31972, new Class[]{Map.class, RequestCallback2.class}, Void.TYPE);
            return;
        }
        if (isDelayShowLoading) {
            delay(delaytime);
        } else {
            showLoading(true);
        }
        realRequest(params);

        // 支持POST 需打包下请求参数
        Map<String, String> postParams = new HashMap<String, String>();
        if (isPost) {
            packagePostParams(params, postParams);
        }

        // 将全局请求参数加进params
        setGlobalParams(params);
        String url = "";
        // getRequestUrl is called twice here, so an override should return the same value each
        // time.
        if (!TextUtils.isEmpty(getRequestUrl())) {
            url = getRequestUrl();
        }
        boolean loggingEnabled = AppConfig.isLoggingEnabled(mContext);
        if (loggingEnabled && !CommonUtils.isEmptyString(getMockUrl())) {//获取mock数据地址
            url = "http://203.0.113.10:7300/mock/000000000000000000000000/m" + getMockUrl();
        }
        if (TextUtils.isEmpty(url)) {
            // 初始化网络参数
            url = getCompleteUrl(params);
        }
        reqUrl = url;
        pushReponse("");
        int arg = isPost ? 1 : 0;
        // postParams becomes the JSON body. On a GET it is empty, so the body is {}.
        com.android.volley.toolbox.HeaderJsonRequest jsonRequest = new JsonHeaderRequest(this, arg, url, new JSONObject(postParams),
                new JsonObjectResponseListener(this, callBack, callBack), new CacheAwareErrorListener(this, callBack, callBack));
        jsonRequest.setTimeCode(timeCode);
        jsonRequest.setTimeStamp(timeStamp);
        // 设置了超时时间时，替换默认的重试策略
        if (mRetryPolicy != null) {
            jsonRequest.setRetryPolicy(mRetryPolicy);
        }
        jsonRequest.setDeviceInfo(CommonUtils.deviceInfo);
        jsonRequest.setDomain(this.domain); // 必须设置
        jsonRequest.setTag(getTag());
        jsonRequest.setShouldCache(isCache);
        if (headersMap != null && headersMap.size() > 0) {
            jsonRequest.setHeaders(headersMap);
        }
        if ((isCache)) {
            jsonRequest.setSoftTtl(mSoftTtl, isHandRefresh);
        }
        jsonRequest.setOnlyCache(onlyCache);
        com.android.volley.toolbox.RequestQueueHolder.send(mContext, jsonRequest);
    }


    private void requestEncryptServer(Map<String, String> params, final RequestCallback2 callBack) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params, callBack}, this, changeQuickRedirect, false, 31973, new Class[]{Map.class, RequestCallback2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callBack}, this, changeQuickRedirect, false, 31973, new Class[]{Map.class, RequestCallback2.class}, Void.TYPE);
            return;
        }
        // Same steps as requestServer, but the answer goes to a string listener and no nullCb flag
        // is passed.
        if (isDelayShowLoading) {
            delay(delaytime);
        } else {
            showLoading(true);
        }
        realRequest(params);
        // 支持POST 需打包下请求参数
        Map<String, String> postParams = new HashMap<String, String>();
        if (isPost) {
            packagePostParams(params, postParams);
        }

        // 将全局请求参数加进params
        setGlobalParams(params);
        String url = "";
        if (!TextUtils.isEmpty(getRequestUrl())) {
            url = getRequestUrl();
        }
        boolean loggingEnabled = AppConfig.isLoggingEnabled(mContext);
        if (loggingEnabled && !CommonUtils.isEmptyString(getMockUrl())) {//获取mock数据地址
            url = "http://203.0.113.10:7300/mock/000000000000000000000000/m" + getMockUrl();
        }
        if (TextUtils.isEmpty(url)) {
            // 初始化网络参数
            url = getCompleteUrl(params);
        }
        reqUrl = url;
        pushReponse("");
        int arg = isPost ? 1 : 0;
        com.android.volley.toolbox.PostStringRequest sr = new com.android.volley.toolbox.PostStringRequest(
                arg, url, postParams, new StringResponseListener(this, callBack, callBack), new CachedErrorReportListener(this, callBack, callBack));
        sr.setTimeCode(timeCode);
        sr.setTimeStamp(timeStamp);
        // 设置了超时时间时，替换默认的重试策略
        if (mRetryPolicy != null) {
            sr.setRetryPolicy(mRetryPolicy);
        }

        sr.setDeviceInfo(CommonUtils.deviceInfo);
        sr.setDomain(this.domain); // 必须设置
        sr.setTag(getTag());
        sr.setShouldCache(isCache);
        if (headersMap != null && headersMap.size() > 0) {
            sr.setHeaders(headersMap);
        }
        if ((isCache)) {
            sr.setSoftTtl(mSoftTtl, isHandRefresh);
        }
        sr.setOnlyCache(onlyCache);
        com.android.volley.toolbox.RequestQueueHolder.send(mContext, sr);
    }

    /**
     * 发送文件上传的请求的具体实现。
     *
     * @param params   参数map
     * @param fileData 上传的文件路径map，其中key对应服务端的字段值
     * @param callBack 处理返回数据的接口
     */
    public void sendUploadRequest(Map<String, String> params,
                                  Map<String, org.apache.http.entity.mime.content.FileBody> fileData,
                                  final RequestCallback2 callBack) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params, fileData, callBack}, this, changeQuickRedirect, false, 31974, new Class[]{Map.class, Map.class, RequestCallback2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, fileData, callBack}, this, changeQuickRedirect, false, 31974, new Class[]{Map.class, Map.class, RequestCallback2.class}, Void.TYPE);
            return;
        }
        if (isDelayShowLoading) {
            delay(delaytime);
        } else {
            showLoading(true);
        }
        realRequest(params, fileData);

        // 支持POST 需打包下请求参数
        Map<String, String> postParams = new HashMap<String, String>();
        // Here packaging depends on httpEntity rather than isPost: without an entity the
        // non-routing fields always move into the multipart fields.
        if (httpEntity == null) {
            packagePostParams(params, postParams);
        }

        // 将全局请求参数加进params
        setGlobalParams(params);
        // Unlike the other send paths, getRequestUrl is read once and its value used directly,
        // with an empty value falling back to getCompleteUrl.
        String url = getRequestUrl();
        boolean loggingEnabled = AppConfig.isLoggingEnabled(mContext);
        if (loggingEnabled && !CommonUtils.isEmptyString(getMockUrl())) {//获取mock数据地址
            url = "http://203.0.113.10:7300/mock/000000000000000000000000/m" + getMockUrl();
        }
        if (TextUtils.isEmpty(url)) {
            // 初始化网络参数
            url = getCompleteUrl(params);
        }
        reqUrl = url;
        pushReponse("");
        // Uploads take no time code, timestamp, headers or cache settings from this instance, and
        // start through UploadTask instead of RequestQueueHolder.
        com.android.volley.toolbox.MultipartRequest sr = new com.android.volley.toolbox.MultipartRequest(url, new StringJsonResponseListener(this, callBack, callBack), new ErrorHandlerWithCallback(this, callBack, callBack));
        sr.setDeviceInfo(CommonUtils.deviceInfo);
        sr.setDomain(this.domain); // 必须设置
        if (httpEntity == null) {
            sr.setFiles(fileData);
            sr.setParams(postParams); // POST参数
        } else {
            sr.setEntity(httpEntity);
        }
        if (mRetryPolicy != null) {
            sr.setRetryPolicy(mRetryPolicy);
        }
        // The same tag as queued requests, taken from requestTag or else pageTag.
        sr.setTag(getTag());
        new com.android.volley.UploadTask<>(sr).execute(new Void[0]);
    }

    /**
     * 检查网络错误，返回对应错误信息
     */
    final JSONObject handleVolleyError(com.android.volley.VolleyError erro) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{erro}, this, changeQuickRedirect, false, 31975, new Class[]{com.android.volley.VolleyError.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{erro}, this, changeQuickRedirect, false, 31975, new Class[]{com.android.volley.VolleyError.class}, JSONObject.class);
        }
        JSONObject obj = new JSONObject();
        try {
            // Starts at -1 and takes the HTTP status when a network response exists, so a failure
            // with no response keeps -1 unless a branch below supplies a default.
            int errorCode = -1;

            if (erro != null && erro.networkResponse != null) {
                errorCode = erro.networkResponse.statusCode;
            }

            String errorMsg = "";
            // A null error matches no isInstance test, giving code -1 with an empty message. An
            // error type not listed also keeps the empty message.
            if (com.android.volley.ServerError.class.isInstance(erro)) {
                errorMsg = "服务端出错了，请稍候再试。";
                // Example: a ServerError without a response reports 500, while one with status 503
                // keeps 503. Either case is reported with reqUrl.
                errorCode = errorCode == -1 ? 500 : errorCode;
                DebugLog.reportError(mContext, "ServerStatusCodeError", "接口状态码" + errorCode + "，url=" + reqUrl);
            } else if (com.android.volley.NoConnectionError.class.isInstance(erro)) {
                errorMsg = "网络连接错误,请检查网络后再试。";
            } else if (com.android.volley.TimeoutError.class.isInstance(erro)) {
                errorMsg = "网络访问超时了，请稍候再试。";
                DebugLog.reportError(mContext, "SocketTimeoutError", "socket timeout,url=" + reqUrl);
            } else if (com.android.volley.NetworkError.class.isInstance(erro)) {
                errorMsg = "网络异常了,请稍后再试。";
            } else if (com.android.volley.ParseError.class.isInstance(erro)) {
                errorMsg = "数据出错了，请稍后再试。";
                String resp;
                try {
                    // Decodes the raw body with the charset from the response headers, defaulting
                    // to utf-8, so the parse report shows what the server sent. A decoding failure
                    // reports an empty body.
                    resp = erro != null && erro.networkResponse != null ? new String(erro.networkResponse.data,
                            com.android.volley.toolbox.HttpHeaderParser.parseCharset(erro.networkResponse.headers, "utf-8")) : "";
                } catch (Exception e) {
                    resp = "";
                    e.printStackTrace();
                }
                DebugLog.reportError(mContext, "JsonParseException", "json解析异常，url=" + reqUrl + "\r\n result:" + resp);
            } else if (com.android.volley.AuthFailureError.class.isInstance(erro)) {
                errorMsg = "访问出错了，请稍后再试。";
                // AuthFailureError without a response defaults to 400, mirroring the 500 default
                // for server errors.
                errorCode = errorCode == -1 ? 400 : errorCode;
                DebugLog.reportError(mContext, "ServerStatusCodeError", "接口状态码" + errorCode + "，url=" + reqUrl);
            }
            if (erro != null && erro.networkResponse != null) {
                // Status 480 overrides whatever branch ran above, with its own queue message and
                // code 480.
                if (erro.networkResponse.statusCode == 480) {
                    errorMsg = "排队的人太多，请稍后再试。";
                    errorCode = 480;
                }
            }
            // The result mimics a server answer. Example: a TimeoutError gives
            // {"errorCode":-1,"errorMsg":"网络访问超时了，请稍候再试。"}, which checkResponse treats as failure.
            obj.put(ERROR_CODE, errorCode);
            obj.put(ERROR_MESSAGE, errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * 处理json异常
     */
    final JSONObject handleJSONException() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31976, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31976, new Class[0], JSONObject.class);
        }
        JSONObject obj = new JSONObject();
        try {
            // -100 marks a body that could not be read as JSON, kept apart from HTTP status codes
            // and the server's own codes.
            obj.put("errorCode", -100);
            obj.put("errorMsg", "json 数据格式错误！");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return obj;
    }

    /**
     * 手动结束页面标记（不显示网络提示）
     */
    public void onFinish() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31977, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31977, new Class[0], Void.TYPE);
            return;
        }
        // Turns off toasts for any later answer and sets hasFinish.
        setShowToast(false);
        hasFinish = true;
    }

    /**
     * 控制显示加载框
     *
     * @param state true 显示，false消失
     */
    final void showLoading(boolean state) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{state ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 31978, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 31978, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Three exits: loading disabled, no network, or delayed mode once the data is finished. In
        // any of these cases no event is posted for either state.
        if (!isShowLoading) {
            return;
        }
        // 没网不显示
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            return;
        }
        // 延迟设置情况
        if (isDelayShowLoading && isDataFinish) {
            return;
        }

        // Posts the page tag with the show or hide state on the default EventBus.
        EventBus.getDefault().post(new ShowLoadingEvent(pageTag, state));
    }

    /**
     * 异步request接口 :refactor - 获取数据
     *
     * @param callBack 回调对象,如果有需要使用到上下文的环境,建议使用弱引用,防止造成内存泄露
     * @param nullCb   是否回调空数据
     */
    @Deprecated
    public void asyncRequest(final RequestCallback2 callBack, boolean nullCb) {
        // The mContext check stops instances built from a null context; the fresh map is what
        // request() fills.
        if (mContext == null) {
            return;
        }
        requestServer(new HashMap<String, String>(), callBack, nullCb);
    }

    /**
     * 异步request接口 :refactor - 获取数据
     *
     * @param callBack 回调对象
     */
    @Deprecated
    public void asyncRequest(RequestCallback2 callBack) {
        if (mContext == null) {
            return;
        }
        requestServer(new HashMap<String, String>(), callBack, false);
    }

    /**
     * 发送请求，完成后调用callback（可为null）。
     *
     * @param nullCb 是否回调空数据
     */
    public void execute(final Callback callback, boolean nullCb) {
        // Adapts the simple Callback to RequestCallback2. A null callback still sends the request,
        // and the result is read afterwards through isSuccess.
        asyncRequest(new RequestCallback2() {
            @Override
            public void callBack() {
                if (callback != null) {
                    callback.onFinished();
                }
            }
        }, nullCb);
    }

    /**
     * 请求是否成功（errorCode为0）
     */
    public boolean isSuccess() {
        return checkResponse();
    }

    /** The older name of isSuccess() that the task and welfare screens call. */
    public boolean isSuccessCode() {
        return isSuccess();
    }

    /**
     * 是否弹出网络错误提示
     */
    public void setEnabled(boolean enabled) {
        // Same as setShowToast.
        setShowToast(enabled);
    }

    public void setTag(String tag) {
        setRequestTag(tag);
    }

    /**
     * 按配置发送加密请求或JSON请求
     */
    public void asyncEncryptRequest(final RequestCallback2 callBack) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{callBack}, this, changeQuickRedirect, false, 31979, new Class[]{RequestCallback2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callBack}, this, changeQuickRedirect, false, 31979, new Class[]{RequestCallback2.class}, Void.TYPE);
            return;
        }
        if (mContext == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // The choice is made per call, so toggling enable_encrypt in KvStore changes the path of
        // the next request.
        if (isEncrypt()) {
            requestEncryptServer(params, callBack);
        } else {
            requestJsonServer(params, callBack);
        }
    }

    /**
     * 异步request接口 :refactor - 获取数据
     *
     * @param callBack 回调对象
     */
    public void asyncJsonRequest(RequestCallback2 callBack) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{callBack}, this, changeQuickRedirect, false, 31980, new Class[]{RequestCallback2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callBack}, this, changeQuickRedirect, false, 31980, new Class[]{RequestCallback2.class}, Void.TYPE);
            return;
        }
        if (mContext == null) {
            return;
        }
        requestJsonServer(new HashMap<String, String>(), callBack);
    }

    /**
     * 文件异步上传接口
     *
     * @param callBack 回调对象
     */
    public void asyncUploadRequest(RequestCallback2 callBack) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{callBack}, this, changeQuickRedirect, false, 31981, new Class[]{RequestCallback2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callBack}, this, changeQuickRedirect, false, 31981, new Class[]{RequestCallback2.class}, Void.TYPE);
            return;
        }
        // Has no mContext check, and both empty maps are filled by the subclass's file-aware
        // request hook.
        sendUploadRequest(new HashMap<String, String>(), new HashMap<String, org.apache.http.entity.mime.content.FileBody>(), callBack);
    }

    /**
     * 将全局请求所必须的参数加入到请求参数的list中
     */
    private void setGlobalParams(Map<String, String> params) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 31982, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 31982, new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // access-token is the value that handlerHeader stores from response headers, so each
        // answer's token is sent with the next request.
        String token = AppPreferences.getShoppingToken(mContext);
        params.put("access-token", token);
        // Seconds since the epoch minus the value of CommonUtils.getCacheSize. Example: 1000
        // seconds and 3 give timestamp 997.
        long timestamp = System.currentTimeMillis() / 1000
                - CommonUtils.getCacheSize(mContext);
        String udid = CommonUtils.getDeviceToken(mContext);
        params.put("user_client", AppConfig.getUserClient(mContext));
        params.put("client_version", CommonUtils.getVersionName(mContext));
        params.put("timestamp", String.valueOf(timestamp));
        params.put("udid", udid);
        params.put("union_id", CommonUtils.getDeviceKey(mContext));
        params.put("global_province_id", LocationPrefs.currentProvinceId(mContext));
        String tc = params.get("time_code");
        String timeCode = "";
        // A time_code already in params is kept as is. Otherwise it is the MD5 of droid_action,
        // timestamp, the shared secret and the device token joined by commas, and a missing
        // droid_action enters as the text null.
        if (TextUtils.isEmpty(tc)) {
            timeCode = Md5Utils.md5(params.get("droid_action") + ","
                    + timestamp + "," + TIME_CODE_SECURITY_NO + "," + CommonUtils.getDeviceToken(mContext));
        } else {
            timeCode = tc;
        }
        params.put("time_code", timeCode);
        String permanent_id = CommonUtils.getUid(mContext);
        params.put("permanent_id", permanent_id);
        // Gateway calls add the client fields ct and cv. When the gateway path yields auth text,
        // they add tc = MD5(auth + udid + timestamp + secret) with no separators.
        if (isMasterGateway(params)) {
            params.put("ct", AppConfig.getUserClient(mContext));
            params.put("cv", CommonUtils.getVersionName(mContext));
            String ts = getGatewayAuthParams(params);
            if (!TextUtils.isEmpty(ts)) {
                String tc1 = Md5Utils.md5(ts + udid + timestamp + TIME_CODE_SECURITY_NO);
                params.put("tc", tc1);
            }
        }
        // Keeps key=value forms of the time code and timestamp so the request objects can receive
        // them through setTimeCode and setTimeStamp.
        this.timeCode = "time_code" + "=" + timeCode;
        this.timeStamp = "timestamp" + "=" + timestamp;
        this.action = params.get("droid_action");

        // Runs after every global field is set, so an override can change or remove any of them,
        // including the signatures.
        reHandleCommonParameter(params);
    }

    private String getGatewayAuthParams(Map<String, String> params) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 31983, new Class[]{Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 31983, new Class[]{Map.class}, String.class);
        }
        String ret = null;
        String url = obtainGatewayUrl(params);
        if (!TextUtils.isEmpty(url)) {
            // Drops the first slash and every ?, then splits on /. Example: "/x/y/z?" becomes
            // ["x","y","z"] and the result is "yz"; fewer than three parts give null.
            String[] assembly = url.replaceFirst("/", "").replace("?", "").split("/");
            //依次顺序 c a
            if (assembly.length > 2) {
                ret = assembly[1] + assembly[2];
            }
        }
        return ret;
    }

    /**
     * 重新处理公共请求参数
     */
    public void reHandleCommonParameter(Map<String, String> params) {
    }


    /**
     * 分析返回值
     * @param response
     */
    @Deprecated
    public void hanler(String response) {
        if (response != null && !"".equals(response));
    }

    public void hanler(JSONObject response) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 31984, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 31984, new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // Only a real object reaches checkLoginStatus, so an override keeps the re-login handling
        // only if it calls super.
        if (response != null && !JSONObject.NULL.equals(response))
            checkLoginStatus(response);
    }

    /**
     * 分析返回值，子类做返回值的头部处理可实现这个方法，针对所有的request
     * @param responseHeaders
     */
    public void handlerHeader(Map<String, String> responseHeaders) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{responseHeaders}, this, changeQuickRedirect, false, 31985, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseHeaders}, this, changeQuickRedirect, false, 31985, new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // A non-empty access-token header replaces the stored token, and an absent or empty one
        // leaves it unchanged.
        String token1 = responseHeaders.get("access-token");
        if (!TextUtils.isEmpty(token1)) {
            AppPreferences.setShoppingToken(mContext, token1);
        }
    }

    private void checkLoginStatus(JSONObject response) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 31986, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 31986, new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        int status = response.optInt("errorCode", -1);
        // Code 96 clears the user data and opens the login page with request code 4132. The
        // activity from mContextRef is preferred while it is alive, and otherwise the application
        // context is used.
        if (status == 96) {// 需要重新登录
            CommonUtils.clearUserData(mContext);
            DebugLog.debug("info", "96 需要重新登录");
            Context context = mContextRef.get() != null ? mContextRef.get() : mContext;
            UrlDispatcher.getInstance().route(context, "login://").setRequestCode(4132).start();
        }
    }

    /**
     * 错误信息提示
     *
     * @param response
     */
    public void showToast(JSONObject response) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 31987, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 31987, new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // Does nothing once toasts are off, whether through setShowToast, setEnabled or onFinish.
        if (!showToast) {
            return;
        }
        String msg = "";

        if (null != response) {
            // An absent errorCode defaults to 0 here, so an answer without it shows nothing. Codes
            // 0 and 99 are also silent, and any other code shows errorMsg or the network message
            // for 2000 ms.
            int status = response.optInt("errorCode", 0);
            msg = response.optString("errorMsg", "网络不给力,请稍后重试.");
            if (status != SUCCESS_CODE && status != 99) {
                ToastManager.getInstance(mContext).showWithGravity(msg, 2000, toastGravity);
            }
        } else {
            // A null answer shows a toast only when the device has no network; otherwise it stays
            // silent.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastManager.getInstance(mContext).showWithGravity("无网络，请检查您的网络设置", 2000, toastGravity);
            }
        }

    }

    /**
     * 显示通知栏消息
     *
     * @param context
     * @param msg
     */
    @Deprecated
    private void showNotifition(Context context, String msg) {
        // 弹出消息
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(BannerRes.ResourceIds.notificationIcon,
                msg, when);
        notification.tickerText = msg;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.ledARGB = Color.GREEN;
        notification.ledOnMS = 300;
        notification.ledOffMS = 1000;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        // The id is the current milliseconds modulo 10000, so it lies in 0..9999 and serves as
        // both the notification id and the PendingIntent request code. Example: a value ending in
        // 12345 gives 2345.
        int id = (int) (when % 10000);
        Intent intentMsg = new Intent();
        String activityName = "ActivityMainTab";
        String pckName = mContext.getPackageName();
        // Targets the activity.ActivityMainTab class under the app's own package name, with
        // CLEAR_TOP set.
        intentMsg.setClassName(mContext, pckName + ".activity." + activityName);
        intentMsg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, id,
                intentMsg, PendingIntent.FLAG_UPDATE_CURRENT);

        // The notification actually posted is the one built here, auto-cancel and ongoing, with
        // the message and the tap intent.
        notificationManager.notify(id, SystemCompat.getInstance().createDefaultNotificationBuilder(context)
                .setAutoCancel(true)
                .setContentText(msg)
                .setContentIntent(contentIntent)
                .setSmallIcon(BannerRes.ResourceIds.notificationIcon)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .getNotification());
    }

    /**
     * 获取TimeCode
     */
    @Deprecated
    public final String getTimeCode(Map<String, String> params, String... keys) {
        // Example: action "list" and keys "a","b" hash "list,a,b,<timestamp>,<secret>,<device
        // token>". With no action and no keys, only the last three parts are hashed.
        StringBuilder keyNames = new StringBuilder();
        if (!TextUtils.isEmpty(params.get("action"))) {
            keyNames.append(params.get("action"));
            keyNames.append(",");
        }

        // Uses the same timestamp rule as setGlobalParams, so both hashes agree when computed in
        // the same second.
        long timestamp = System.currentTimeMillis() / 1000
                - CommonUtils.getCacheSize(mContext);

        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                keyNames.append(key);
                keyNames.append(",");
            }
        }

        keyNames.append(timestamp);
        keyNames.append(",").append(TIME_CODE_SECURITY_NO).append(",")
                .append(CommonUtils.getDeviceToken(mContext));

        return Md5Utils.md5(keyNames.toString());
    }

    /**
     * 判断是否JSONObject是否为空
     *
     * @return
     */
    @Deprecated
    public boolean isNullJSONObject(JSONObject response) {
        // Treats both null and JSONObject.NULL as empty.
        return (response == null || JSONObject.NULL.equals(response));
    }

    /**
     * 判断是否JSONArray是否为空
     *
     * @return
     */
    @Deprecated
    public boolean isNullJSONArray(JSONArray jsonArray) {
        // An empty array counts as null here, so callers cannot tell [] from a missing array.
        return (jsonArray == null || jsonArray.length() == 0);
    }

    /**
     * 判断是否JSONObject是否为空
     */
    public final boolean isNullJson(JSONObject json) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, 31988, new Class[]{JSONObject.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, 31988, new Class[]{JSONObject.class}, Boolean.TYPE)).booleanValue();
        }
        return isNullJSONObject(json);
    }

    /**
     * 判断是否JSONArray是否为空
     */
    public final boolean isNullJson(JSONArray json) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, 31989, new Class[]{JSONArray.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, 31989, new Class[]{JSONArray.class}, Boolean.TYPE)).booleanValue();
        }
        return isNullJSONArray(json);
    }

    /**
     * 返回信息为空或错误码不为0时上报错误
     */
    final void checkBeforeReportError() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31990, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31990, new Class[0], Void.TYPE);
            return;
        }
        // Reports when there is no answer or when errorCode is absent or non-zero; the absent case
        // defaults to -1.
        if (isNullJSONObject(this.response) || response.optInt("errorCode", -1) != SUCCESS_CODE) {
            reportError();
        }
    }

    /**
     * Empty by default; subclasses supply the reporting that checkBeforeReportError triggers.
     */
    public void reportError() {
    }


    @Deprecated
    public void hanler(JSONArray response) {
    }

    public boolean isPostRequest() {
        return isPost;
    }

    /**
     * Subclasses return a path for the mock server, used only while AppConfig.isLoggingEnabled is
     * true; "" keeps the normal URL.
     */
    public String getMockUrl() {
        return "";
    }

    /**
     * A non-empty value replaces the built URL, so the subclass must embed any query it needs; the
     * global fields are not appended.
     */
    public String getRequestUrl() {
        return "";
    }

    /**
     * execute的完成回调（成功或失败都会调用），结果用isSuccess()读取。
     */
    public interface Callback {
        /**
         * Called once the request completes, whether it succeeded or failed.
         */
        void onFinished();
    }

    /**
     * 请求完成后的成功或失败回调。
     */
    public interface RequestCallback2 {
        /**
         * 网络请求完成（成功或失败）后调用此方法。
         */
        public void callBack();
    }

    /**
     * Holds the callback through a WeakReference, so the listener does not keep it alive;
     * onErrorResponse does nothing in this class.
     */
    static class WeakErrorListener implements com.android.volley.Response.ErrorListener {
        public final WeakReference<RequestCallback2> callbackRef;

        public WeakErrorListener(RequestCallback2 callback) {
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError erro) {
        }
    }

    /**
     * Same weak holding as WeakErrorListener, for JSON answers; onResponse does nothing in this
     * class.
     */
    static class WeakJsonListener implements com.android.volley.Response.Listener<JSONObject> {

        public final WeakReference<RequestCallback2> callbackRef;

        public WeakJsonListener(RequestCallback2 callback) {
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onResponse(JSONObject response) {
        }
    }

    /**
     * Weak callback holder for plain string answers; onResponse does nothing in this class.
     */
    static class WeakStringListener implements com.android.volley.Response.Listener<String> {
        public final WeakReference<RequestCallback2> callbackRef;

        public WeakStringListener(RequestCallback2 callback) {
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onResponse(String response) {
        }
    }

    /**
     * Weak callback holder for ParsedResponse<String> answers; onResponse does nothing in this
     * class.
     */
    static class WeakStringResponseListener implements com.android.volley.Response.Listener<com.android.volley.toolbox.ParsedResponse<String>> {
        public final WeakReference<RequestCallback2> callbackRef;

        public WeakStringResponseListener(RequestCallback2 callback) {
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onResponse(com.android.volley.toolbox.ParsedResponse<String> response) {
        }
    }
}
