/*
 * Builds, signs and sends HTTP requests to the app's API through Volley, and exposes the parsed
 * JSON result to callers and subclasses. A send starts at an async entry point or at
 * sendUploadRequest. It shows or schedules the loading indicator, lets the request hook fill a
 * fresh parameter map, and moves body fields out of that map for POST. It then adds global and
 * signature fields, resolves the URL from the override, mock, gateway or domain rules, and queues
 * the Volley request. Instance state is shared across these steps: the cached gateway path, the
 * resolved domain, timeCode/timeStamp and reqUrl all persist on the object. The static secret is
 * shared by every instance. Helpers map Volley errors and bad JSON to the same errorCode/errorMsg
 * shape that the check methods and showToast read.
 */
package com.dangdang.request;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.security.Security;
import com.dangdang.core.request.ApiHostResolver;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.lib.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.ShowLoadingEvent;
import com.dangdang.utils.SystemCompat;
import com.dangdang.utils.HttpHelper;
import com.dangdang.utils.Md5Utils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自己的网络请求类
 */
@NBSInstrumented
public class ApiRequest2 {
	/**
	 * Application context taken in the constructor; it stays null when the constructor gets a null
	 * context, and asyncRequest, asyncEncryptRequest and asyncJsonRequest then return without
	 * sending.
	 */
	public Context mContext;
	/**
	 * URL of the request last sent, set just before dispatch; it keys the entries pushReponse
	 * records and appears in the error logs.
	 */
	public String reqUrl;
	/**
	 * Weak handle on the context given to the constructor, used only to open the login page from
	 * that screen while it is still alive; checkLoginStatus falls back to mContext.
	 */
	private WeakReference<Context> mContextRef;
	/**
	 * Starts as the application context and is only stored here.
	 */
	public Context pluginUseHostContext;
	/**
	 * 表示网络请求成功
	 */
	public static final int SUCCESS_CODE = 0;
	/**
	 * 错误码的字段名
	 */
	public static final String ERROR_CODE = "errorCode";
	/**
	 * Key of the server's message text; getErrorMsg and showToast fall back to a fixed text when
	 * it is absent.
	 */
	public static final String ERROR_MESSAGE = "errorMsg";
	private static final String URL_HTTP = "http://";
	private static final String URL_HTTPS = "https://";

	/**
	 * Path and query start placed after the domain by getUrlIndex: the index path for ordinary
	 * actions, the pay center path for action "paycenter".
	 */
	private static final String URL_INDEX = "/index.php?";
	private static final String URL_INDEX_2 = "/v2.php?";
	private static final String URL_PAY = "/paycenter.php?";
	public static final String CHECKOUT_ACTION = "get_order_flow";//结算页

	/**
	 * Selects the https or http prefix in getCompleteUrl and is passed to the domain lookup; the
	 * constructor hands this instance to HttpHelper.setHttpsFlag with a stored switch.
	 */
	private boolean isHttps = true;
	private boolean showToast = true;
	/**
	 * Gravity used for every toast shown by showToast.
	 */
	private int toastGravity = Gravity.CENTER;

	private boolean isFinish = false;
	private boolean isShowLoading = true;
	boolean isCache = false;
	/**
	 * Soft cache lifetime, passed to the Volley request together with isHandRefresh only when
	 * isCache is true.
	 */
	private long mSoftTtl = 0;
	private boolean isHandRefresh = false;
	private boolean onlyCache = false;
	private boolean isDelayShowLoading = false;
	private int delaytime = 0;
	/**
	 * When delayed loading is on and this is true, showLoading posts nothing.
	 */
	private boolean isDataFinish = false;
	/**
	 * Stays null until setTimeOut is called; a null policy leaves Volley's default retry policy on
	 * the request.
	 */
	private RetryPolicy mRetryPolicy;
	private String cacheKey = "";
	/**
	 * Shared by all instances: read once from the native security code and mixed into every
	 * time_code, tc and getTimeCode hash.
	 */
	public static String TIME_CODE_SECURITY_NO = null;
	/** 时间戳， 秒 */
	private String timeStamp = "";
	/** 动态密钥
	 */
	private String timeCode = "";

	private String domain = "";// 用于获得action优先级高于获得action对应的domian
	/**
	 * Holds the droid_action of the last request, written by setGlobalParams.
	 */
	private String action = "";

	/**
	 * If a subclass sets this in request(params, files), sendUploadRequest sends it as the whole
	 * body instead of the files and form fields.
	 */
	public HttpEntity httpEntity;


	/**
	 * Set only by onFinish.
	 */
	private boolean hasFinish = false;

	public String getRequestTag() {
		return requestTag;
	}

	/**
	 * Null or empty tags are ignored, so an earlier tag stays; getTag prefers this tag over the
	 * page tag.
	 */
	public void setRequestTag(@NonNull String requestTag) {
		if (requestTag == null || "".equals(requestTag))
			return;
		this.requestTag = requestTag;
	}
	/**
	 * 获得是否使用加密通道的开关
	 */
	public boolean isEncrypt(){
		// Read from the key-value store on every call, so asyncEncryptRequest follows the switch
		// as it stands at call time.
		return KvStore.getInstance().getBoolean("enable_encrypt");
	}

	public void setPluginUseHostContext(Context pluginUseHostContext) {              //插件使用宿主上下文
		this.pluginUseHostContext = pluginUseHostContext;
	}

	public void setRequestPost(boolean isPost) {
		this.isPost = isPost;
	}

	private boolean isPost = false;
	/**
	 * Extra headers; the map is created on the first addHeaders call and attached to a request
	 * only when it is non-empty.
	 */
	private Map<String, String> headersMap = null;

	/**
	 * Copied from a NormalActivity context; it labels the loading event and is the fallback
	 * request tag.
	 */
	private String pageTag = "";
	/**
	 * When true, request(params) adds preview=1 to the parameters.
	 */
	private boolean isPreview = false;
	private String requestTag = "";

	public void setShowToast(boolean showToast) {
		this.showToast = showToast;
	}

	public void setShowLoading(boolean isShowLoading) {
		this.isShowLoading = isShowLoading;
	}

	public void setFinishEnable(boolean isFinish) {
		this.isFinish = isFinish;
	}

	public void setCacheEnable(boolean isCache) {
		this.isCache = isCache;
	}

	public void setDelayShowLoading(boolean isDelayShowLoading) {
		this.isDelayShowLoading = isDelayShowLoading;
	}

	public void setDataFinish(boolean isDataFinish) {
		this.isDataFinish = isDataFinish;
	}

	public void setDelaytime(int delaytime) {
		this.delaytime = delaytime;
	}

	/**
	 * 设置缓存时间，默认缓存方式(不强刷)
	 *
	 */
	public void setSoftTtl(long ttl) {
		setSoftTtl(ttl, false);
	}

	/**
	 * A positive ttl also turns caching on; zero or a negative value leaves the cache switch as it
	 * was, so it never disables a cache enabled earlier.
	 */
	public void setSoftTtl(long ttl, boolean isHandRefresh) {
		if (ttl > 0) {
			this.setCacheEnable(true);
		}
		this.isHandRefresh = isHandRefresh;
		this.mSoftTtl = ttl;
	}

	public void setOnlyCache(boolean onlyCache) {
		this.onlyCache = onlyCache;
	}

	public JSONObject getResponse() {
		return this.response;
	}

	/**
	 * Read by the check helpers below; a null value counts as no response, because
	 * JSONObject.NULL.equals is true for null.
	 */
	JSONObject response;

	/**
	 * Json对象回收
	 */
	public void responseRecycle() {
		response = null;
	}

	public int getTotalNum(String paginated, String total_num) {
		// JSONObject.NULL.equals returns true for null too, so a missing response gives -1 instead
		// of throwing.
		if (JSONObject.NULL.equals(response)) {
			return -1;
		}
		JSONObject paginatedObj = response.optJSONObject(paginated);
		if(JSONObject.NULL.equals(paginatedObj)){
			return -1;
		}
		// -1 means the response or the paginated object is missing; 0 means the object exists but
		// lacks the count field.
		return paginatedObj.optInt(total_num, 0);
	}

	public int getTotalNum(String total_num) {
		if (JSONObject.NULL.equals(response)) {
			return -1;
		}
		// Unlike the two-argument form, a missing count field gives 0 here, not -1.
		return response.optInt(total_num);
	}

	/**
	 * 校验response是否为空
	 */
	public boolean checkoutResponseNoNull() {
		if (JSONObject.NULL.equals(response)) {
			return false;
		}
		return true;
	}

	/**
	 * 校验response的{@value #ERROR_CODE}是否成功
	 */
	public boolean checkResponse() {
		// A missing errorCode defaults to -1, so only an explicit 0 counts as success.
		if (JSONObject.NULL.equals(response) || response.optInt(ERROR_CODE, -1) != 0) {
			return false;
		}
		return true;
	}

	/**
	 * 校验response的{@value #ERROR_CODE}是否成功
	 */
	@Deprecated
	public boolean checkResponseAndShowMsg(Context context) {
		// Here a missing errorCode defaults to 0, so a response without the field counts as
		// success; the context argument is not read.
		if (JSONObject.NULL.equals(response) || response.optInt(ERROR_CODE, 0) != 0) {
			return false;
		}
		return true;
	}

	public boolean checkResponseAndShowMsg() {
		if (JSONObject.NULL.equals(response) || response.optInt(ERROR_CODE, -1) != 0) {
			return false;
		}
		return true;
	}

	/**
	 * 获取错误信息
	 */
	public String getErrorMsg() {
		if (JSONObject.NULL.equals(response)) {
			return "网络不给力,请稍后重试.";
		}
		// optString with a null fallback yields null only when the key is absent; any present key
		// returns its string form.
		if (response.optString(ERROR_MESSAGE, null) != null) {
			return response.optString(ERROR_MESSAGE);
		} else {
			return "网络不给力,请稍后重试.";
		}
	}

	/**
	 * @return int类型的错误编码
	 */
	public int getErrorCode() {
		// An absent or empty errorCode gives -1; otherwise optInt converts it, which yields 0 for
		// a value that is not numeric.
		if (JSONObject.NULL.equals(response) || TextUtils.isEmpty(response.optString(ERROR_CODE, ""))) {
			return -1;
		}
		return response.optInt(ERROR_CODE);
	}

	/**
	 * 网络请求的回调接口
	 *
	 */
	public interface RequestCallback extends ApiRequest.RequestCallback2 {
		// 当request返回后的时候回调
		void callBack();
	}

	/**
	 * Hook that fills the request parameters; the base version only adds preview=1. realRequest
	 * calls it before the action is normalized, so anything added here takes part in routing, POST
	 * splitting and hashing.
	 */
	public void request(Map<String, String> params) {
		if (isPreview) {
			params.put("preview", "1");
		}
	}

	/**
	 * Upload counterpart of request(params); empty here, so a subclass supplies params or sets
	 * httpEntity.
	 */
	public void request(Map<String, String> params, Map<String, FileBody> files) {}

	/**
	 * @param headersMap the headersMap to set
	 */
	public void addHeaders(Map<String, String> headersMap) {
		// Merges into the lazily created map; a key given twice keeps the latest value.
		if (this.headersMap == null) {
			this.headersMap = new HashMap<>();
		}
		this.headersMap.putAll(headersMap);
	}

	/**
	 * With a null context nothing is set up, and later requests skip sending. A NormalActivity
	 * supplies the page tag and preview flag. The shared secret is read only while it is still
	 * empty. If that throws, the native library is loaded and the secret read again, and a second
	 * failure is only logged, leaving the value unchanged.
	 */
	public ApiRequest2(Context context) {
		if (context == null)
			return;
		if (context instanceof NormalActivity) {
			pageTag = ((NormalActivity) context).pageTag;
			isPreview = ((NormalActivity) context).isPreview();
		}
		//设置https标识
		HttpHelper.setHttpsFlag(this, KvStore.getInstance().getBoolean("secureLinksHttps"));
		mContextRef = new WeakReference(context);
		// The application context is kept for requests and toasts; the screen itself is reachable
		// only through mContextRef.
		mContext = context.getApplicationContext();
		pluginUseHostContext = mContext;

		try {
			if(NetworkUtils.getClientType(mContext).equals("androidLive")){
				if(StringUtils.isEmpty(TIME_CODE_SECURITY_NO)) {
					TIME_CODE_SECURITY_NO = Security.live_time_code();
				}
			}else if(StringUtils.isEmpty(TIME_CODE_SECURITY_NO)) {
				TIME_CODE_SECURITY_NO = Security.default_time_code();
			}
		} catch (Throwable e) {
			try {
				System.loadLibrary("ddsecurity");
				if(NetworkUtils.getClientType(mContext).equals("androidLive")){
					TIME_CODE_SECURITY_NO = Security.live_time_code();
				}else {
					TIME_CODE_SECURITY_NO = Security.default_time_code();
				}
			} catch (Throwable e1) {
				AppLogger.error("Security", e1.toString());
			}
		}
	}

	/**
	 * push 新的response
	 *
	 * */
	public void pushReponse(JSONObject json) {
		// Records the response text in the application's recent-pair store under reqUrl; a null
		// JSON is stored as the text "null".
		if (json != null)
			DDApplication.getInstance().putRecentPair(reqUrl, NBSJSONObjectInstrumentation.toString(json));
		else
			DDApplication.getInstance().putRecentPair(reqUrl, "null");
	}

	/**
	 * push 新的response，附带异常信息
	 *
	 * */
	public void pushReponse(JSONObject json, VolleyError error) {
		// Appends the error's network time and description from errorToStr, or stores only those
		// when json is null.
		if (json != null)
			DDApplication.getInstance().putRecentPair(reqUrl, NBSJSONObjectInstrumentation.toString(json) + errorToStr(error));
		else
			DDApplication.getInstance().putRecentPair(reqUrl, errorToStr(error));
	}

	/**
	 *  push 新的response，字符串取代json数据。
	 * */

	public void pushReponse(String json) {
		if (json != null)
			DDApplication.getInstance().putRecentPair(reqUrl, json);
		else
			DDApplication.getInstance().putRecentPair(reqUrl, "null");
	}

	/**
	 * Order of steps: show or schedule loading, let the hook fill params, move body fields out for
	 * POST, then add global fields, so the token, timestamp and hashes stay in the URL query. The
	 * URL comes from getRequestUrl, is replaced by the mock URL in mock mode, and otherwise falls
	 * back to getCompleteUrl. Cache, retry, headers and tag are applied before queueing.
	 */
	@Deprecated
	private void requestServer(Map<String, String> params, final ApiRequest.RequestCallback2 call, final boolean isMessageGateWay) {
		if (isDelayShowLoading) {
			delay(delaytime);
		} else {
			showLoading(true);
		}
		// Must run first, because packagePostParams and setGlobalParams both read the action, a, c
		// and droid keys this puts in params.
		realRequest(params);
		Map<String, String> postParams = new HashMap<String, String>();

		if (isPost) {
			// Runs before setGlobalParams, so the global fields go only into the URL, never into
			// the POST body.
			packagePostParams(params, postParams);
		}
		this.setGlobalParams(params);

		String tmpUrl = getRequestUrl();
		String url = "";
		if (!TextUtils.isEmpty(tmpUrl)) {
			url = tmpUrl;
		}
		// 网络访问Mock地址
		if (NetworkUtils.isMockEnabled(mContext) && !StringUtils.isEmpty(getMockUrl())) {
			// Reached only in mock mode when a subclass returns a mock path; the result replaces
			// any getRequestUrl value.
			String mockBaseUrl = "http://203.0.113.16:7300/mock/mock_project_id" + "/m";
			url = mockBaseUrl + getMockUrl();
		}
		if (TextUtils.isEmpty(url)) {
			// getCompleteUrl also resolves and stores the domain that request.setDomain passes
			// along below.
			url = getCompleteUrl(params);
		}
		// 0 and 1 match Volley's Request.Method GET and POST.
		int requestMethod = 0; // GET
		if (isPost) {
			requestMethod = 1; // POST
		}
		reqUrl = url;
		// Records an empty entry for reqUrl before the request is queued.
		pushReponse("");
		com.android.volley.toolbox.PostStringRequest request = new com.android.volley.toolbox.PostStringRequest(requestMethod, url, postParams, new ServerSuccessListener(this, call, isMessageGateWay, call), new ServerErrorListener(this, call, call));
		request.setTimeCode(timeCode);
		request.setTimeStamp(timeStamp);

		if (mRetryPolicy != null) {
			request.setRetryPolicy(mRetryPolicy);
		}
		request.setDeviceInfo(StringUtils.userAgent);
		request.setDomain(domain);
		request.setTag(getTag());
		// Both the cache flag and the soft TTL follow isCache; onlyCache is applied regardless.
		request.setShouldCache(this.isCache);
		if (headersMap != null && headersMap.size() > 0) {
			request.setHeaders(headersMap);
		}
		if (this.isCache) {
			request.setSoftTtl(mSoftTtl, this.isHandRefresh);
		}
		request.setOnlyCache(onlyCache);
		// Queued through the shared queue holder with the application context.
		com.android.volley.toolbox.RequestQueueHolder.send(mContext, request);
	}
	/**
	 * 利用二进制协议对Json数据的请求
	 * */
	private void requestJsonServer(Map<String, String> params ,final ApiRequest.RequestCallback2 call){
		if (isDelayShowLoading) {
			delay(delaytime);
		} else {
			showLoading(true);
		}
		realRequest(params);
		Map<String, String> postParams = new HashMap<String, String>();

		if (isPost) {
			packagePostParams(params, postParams);
		}
		this.setGlobalParams(params);

		String tmpUrl = getRequestUrl();
		String url = "";
		if (!TextUtils.isEmpty(tmpUrl)) {
			url = tmpUrl;
		}
		// 网络访问Mock地址
		if (NetworkUtils.isMockEnabled(mContext) && !StringUtils.isEmpty(getMockUrl())) {
			String mockBaseUrl = "http://203.0.113.16:7300/mock/mock_project_id" + "/m";
			url = mockBaseUrl + getMockUrl();
		}
		if (TextUtils.isEmpty(url)) {
			url = getCompleteUrl(params);
		}
		reqUrl = url;

		pushReponse("");
		int requestMethod = 0; // GET
		if (isPost) {
			requestMethod = 1; // POST
		}
		// Same flow as requestServer, except that the POST fields travel as one JSON object body
		// and success goes to JsonSuccessListener.
		com.android.volley.toolbox.HeaderJsonRequest newRequest = new JsonBodyRequest(this,requestMethod, url, new JSONObject(postParams), new JsonSuccessListener(this,call , call), new ServerErrorListener(this, call, call));
		newRequest.setTimeCode(timeCode);
		newRequest.setTimeStamp(timeStamp);
		if (mRetryPolicy != null) {
			newRequest.setRetryPolicy(mRetryPolicy);
		}
		newRequest.setDeviceInfo(StringUtils.userAgent);
		newRequest.setDomain(domain);
		newRequest.setTag(getTag());
		newRequest.setShouldCache(this.isCache);
		if (headersMap != null && headersMap.size() > 0) {
			newRequest.setHeaders(headersMap);
		}
		if (this.isCache) {
			newRequest.setSoftTtl(mSoftTtl, this.isHandRefresh);
		}
		newRequest.setOnlyCache(onlyCache);
		com.android.volley.toolbox.RequestQueueHolder.send(mContext, newRequest);
	}

	/**
	 * 加密通道的请求
	 * */
	private void requestEncryptServer(Map<String, String> params, final ApiRequest.RequestCallback2 call) {
		if (isDelayShowLoading) {
			delay(delaytime);
		} else {
			showLoading(true);
		}
		realRequest(params);
		Map<String, String> postParams = new HashMap<String, String>();

		if (isPost) {
			packagePostParams(params, postParams);
		}
		this.setGlobalParams(params);

		String tmpUrl = getRequestUrl();
		String url = "";
		if (!TextUtils.isEmpty(tmpUrl)) {
			url = tmpUrl;
		}
		// 网络访问Mock地址
		if (NetworkUtils.isMockEnabled(mContext) && !StringUtils.isEmpty(getMockUrl())) {
			String mockBaseUrl = "http://203.0.113.16:7300/mock/mock_project_id" + "/m";
			url = mockBaseUrl + getMockUrl();
		}
		if (TextUtils.isEmpty(url)) {
			url = getCompleteUrl(params);
		}
		reqUrl = url;
		pushReponse("");
		int requestMethod = 0; // GET
		if (isPost) {
			requestMethod = 1; // POST
		}
		// Same flow as requestServer, with the message gateway flag fixed to false.
		com.android.volley.toolbox.PostStringRequest request = new com.android.volley.toolbox.PostStringRequest(requestMethod, url, postParams, new ServerSuccessListener(this, call, false, call), new ServerErrorListener(this, call, call));
		request.setTimeCode(timeCode);
		request.setTimeStamp(timeStamp);

		if (mRetryPolicy != null) {
			request.setRetryPolicy(mRetryPolicy);
		}
		request.setDeviceInfo(StringUtils.userAgent);
		request.setDomain(domain);
		request.setTag(getTag());
		request.setShouldCache(this.isCache);
		if (headersMap != null && headersMap.size() > 0) {
			request.setHeaders(headersMap);
		}
		if (this.isCache) {
			request.setSoftTtl(mSoftTtl, this.isHandRefresh);
		}
		request.setOnlyCache(onlyCache);
		com.android.volley.toolbox.RequestQueueHolder.send(mContext, request);

	}

	/**
	 * Upload path: it calls the files hook and builds form fields only when no httpEntity was set.
	 * It sets no cache or headers and runs through UploadTask.execute instead of the request
	 * queue. It does not check mContext, and a null getRequestUrl is handled by TextUtils.isEmpty.
	 */
	public void sendUploadRequest(Map<String, String> params, Map<String, FileBody> files, final ApiRequest.RequestCallback2 call) {
		if (isDelayShowLoading) {
			delay(delaytime);
		} else {
			showLoading(true);
		}
		realRequest(params, files);
		Map<String, String> postParams = new HashMap<String, String>();
		// With an entity, params are not split and all of them stay in the URL query.
		if (httpEntity == null) {
			packagePostParams(params, postParams);
		}
		this.setGlobalParams(params);
		String url = getRequestUrl();
		if (NetworkUtils.isMockEnabled(mContext) && !StringUtils.isEmpty(getMockUrl())) {
			String mockBaseUrl = "http://203.0.113.16:7300/mock/mock_project_id"+"/m";
			url = mockBaseUrl+getMockUrl();
		}
		if (TextUtils.isEmpty(url)) {
			url = getCompleteUrl(params);
		}

		reqUrl = url;
		pushReponse("");
		com.android.volley.toolbox.MultipartRequest r = new com.android.volley.toolbox.MultipartRequest(url, new JsonResponseHandler(this,call, call),
				new ServerErrorListener(this, call, call));
		r.setDeviceInfo(StringUtils.userAgent);
		r.setDomain(domain);
		if (httpEntity == null) {
			r.setFiles(files);
			r.setParams(postParams);
		} else {
			r.setEntity(httpEntity);
		}

		if (mRetryPolicy != null) {
			r.setRetryPolicy(mRetryPolicy);
		}
		r.setTag(getTag());
		com.android.volley.UploadTask<String> request = new com.android.volley.UploadTask<>(r);
		request.execute();
	}

	/**
	 * Converts a Volley error into the server's errorCode/errorMsg shape. The code starts as the
	 * HTTP status, or -1 when there is no response; ServerError then defaults to 500 and
	 * AuthFailureError to 400. Example: a ServerError with status 413 gives 413 and the
	 * file-too-large text. Types not listed keep -1 and an empty message.
	 */
	final JSONObject handleVolleyError(VolleyError error) {
		JSONObject errJOBJ = new JSONObject();
		try {
			int error_status = -1;
			if (error != null && error.networkResponse != null) {
				error_status = error.networkResponse.statusCode;
			}
			String error_Message = "";
			if (ServerError.class.isInstance(error)) {
				if(error_status == -1)
					error_status = 500;
				error_Message = "服务端出错了，请稍候再试。";
				if(error_status == 413) // 文件过大
					error_Message = "文件过大，请重新上传";
				AppLogger.logError(mContext, "ServerStatusCodeError", "接口状态码" + error_status + "，url=" + reqUrl);
			} else if (NoConnectionError.class.isInstance(error)) {
				error_Message = "网络连接错误,请检查网络后再试。";
			} else if (TimeoutError.class.isInstance(error)) {
				error_Message = "网络访问超时了，请稍候再试。";
				AppLogger.logError(mContext, "SocketTimeoutError", "socket timeout,url=" + reqUrl);
			} else if (NetworkError.class.isInstance(error)) {
				error_Message = "网络异常了,请稍后再试。";
			} else if (ParseError.class.isInstance(error)) {
				error_Message = "数据出错了，请稍后再试。";
				String responseStr = "";
				if (error != null && error.networkResponse != null) {
					try {
						// Decodes the raw body with the charset from the headers, defaulting to
						// UTF-8, only for the log; a decoding failure leaves it empty.
						responseStr = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers, "utf-8"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				AppLogger.logError(mContext, "JsonParseException", "json解析异常，url=" + reqUrl + "\r\n result:" + responseStr);
			} else if(AuthFailureError.class.isInstance(error)) {

				error_Message = "访问出错了，请稍后再试。";
				if(error_status == -1) {
					error_status = 400;
				}
				AppLogger.logError(mContext, "ServerStatusCodeError", "接口状态码" + error_status + "，url=" + reqUrl);
			}
			// Checked after the type branches so that status 480 overrides both the code and the
			// message for any error type.
			if(error != null && error.networkResponse != null){
				int code = error.networkResponse.statusCode;
				if(code == 480){
					error_status = code;
					error_Message = "排队的人太多，请稍后再试。";
				}
			}
			errJOBJ.put("errorCode", error_status);
			errJOBJ.put("errorMsg", error_Message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return errJOBJ;
	}

	/**
	 * Fixed code -100 for bodies that are not valid JSON, in the same shape as handleVolleyError.
	 */
	final JSONObject handleJSONException() {
		JSONObject errJOBJ = new JSONObject();
		try {
			int error_status = -100;
			String error_Message = "json 数据格式错误！";
			errJOBJ.put("errorCode", error_status);
			errJOBJ.put("errorMsg", error_Message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return errJOBJ;
	}

	/**
	 * The hook fills params first, then ApiHostResolver normalizes the action keys in the same
	 * map.
	 */
	private void realRequest(Map<String, String> params) {
		request(params);
		ApiHostResolver.normalizeAction(params);
	}

	private void realRequest(Map<String, String> params, Map<String, FileBody> files) {
		request(params, files);
		ApiHostResolver.normalizeAction(params);
	}

	/**
	 * One-shot Timer: its thread runs DelayTask after millisecond ms and cancels the timer in
	 * finally, so the thread ends even if the task throws; with delaytime 0 it runs at once on
	 * that thread.
	 */
	private void delay(int millisecond) {
		final DelayTask dt = new DelayTask(this);
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					dt.run();
				} finally {
					timer.cancel();
				}
			}
		}, millisecond);
	}

	/**
	 * Gateway requests use the default domain; others are looked up by droid_action and
	 * droid_domain.
	 */
	public String getDomain(Map<String, String> requestParams) {
		if (isMasterGateway(requestParams))
			return StringUtils.getDefaultDomain(mContext, isHttps);
		else {
			return StringUtils.getDomainFor(mContext, requestParams.get("droid_action"), requestParams.get("droid_domain"), isHttps);
		}
	}

	/**
	 * Without c, the action must map to TRUE in registeredActions to get a path built from
	 * "community", "mobile" and the action. With c, the two user-info sub-actions always give "",
	 * and a category in routeNameList gets a path from the category and a. An empty string means
	 * not a gateway request.
	 */
	public String getGatewayUrl(Map<String, String> requestParams) {
		if (requestParams != null && mContext != null) {
			String category = requestParams.get("c");
			if (StringUtils.isEmpty(category)) {
				// 按action匹配网关
				String mainAction = requestParams.get("action");
				if (ActionRegistry.registeredActions.get(mainAction) != null && ActionRegistry.registeredActions.get(mainAction).booleanValue()) {
					return UrlBuilder.buildUrl("community", "mobile", mainAction);
				}
			} else {
				String subAction = requestParams.get("a");
				if ("get-user-info".equals(subAction) || "set-user-info".equals(subAction)) {
					return "";
				}
				if (ActionRegistry.routeNameList.contains(category)) {
					return UrlBuilder.buildUrl("community7", category, subAction);
				}
			}
			return "";
		}
		return "";
	}

	private String gatewayUrl;

	private boolean hasCheckGateway = false;

	/**
	 * Cached per instance: the first params map decides the gateway for all later calls, and
	 * hasCheckGateway stops a second lookup even when the first one came back empty. The cart
	 * parameter is still added on every call.
	 */
	private String obtainGatewayUrl(Map<String, String> requestParams) {
		if (StringUtils.isEmpty(gatewayUrl) && !hasCheckGateway) {
			gatewayUrl = getGatewayUrl(requestParams);
			hasCheckGateway = true;
		}

		appendGatewayParams(requestParams);

		return gatewayUrl;
	}

	private void appendGatewayParams(Map<String, String> params) {
		// Only cart gateway paths get the load factor; repeated calls overwrite the same key.
		if (gatewayUrl == null || !gatewayUrl.startsWith("/shoppingcart/mobile")) {
			return;
		}
		// 添加购物车加载因子
		params.put("cart_load_factor", DataHelper.getCartCount(mContext));
	}

	/**
	 * Example: with no gateway and action "paycenter" the path is "/paycenter.php?"; with any
	 * other action it is "/index.php?"; for a gateway request it is the cached gateway path.
	 */
	public String getUrlIndex(Map<String, String> requestParams) {
		if (isMasterGateway(requestParams)) {
			return obtainGatewayUrl(requestParams);
		} else {
			String action = requestParams.get("action");
			if (!TextUtils.isEmpty(action)) {
				if (action.equals("paycenter")) {
					return URL_PAY;
				}
			}
			return URL_INDEX;
		}
	}

	/**
	 * Volley's DefaultRetryPolicy with one retry and multiplier 1: for 5000 ms the first try waits
	 * 5000 ms and the retry 5000 + 5000×1 = 10000 ms.
	 */
	public void setTimeOut(int timeout) {
		this.timeout = timeout;
		mRetryPolicy = new DefaultRetryPolicy(timeout, 1, 1f);
	}

	/**
	 * Stored only; requests use mRetryPolicy.
	 */
	private int timeout = 0;

	/**
	 * Priority: explicit request tag, then the page tag, then "", which is the tag given to
	 * Volley.
	 */
	public String getTag() {
		if (requestTag != null && !"".equals(requestTag)) {
			return requestTag;
		} else {
			if (pageTag != null && !"".equals(pageTag)) {
				return pageTag;
			} else {
				return "";
			}
		}
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	/**
	 * 判断是否总网关接口
	 *
	 * @param requestParams
	 * @return
	 */
	public boolean isMasterGateway(Map<String, String> requestParams) {
		// Also triggers the cached gateway lookup and the cart parameter as a side effect.
		return !StringUtils.isEmpty(obtainGatewayUrl(requestParams));
	}

	public String getCompleteUrl(Map<String, String> params) {
		String url = "";
		String postParams = "";
		try {
			postParams = getUrlIndex(params) + NetworkUtils.buildQueryString(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A domain set through setDomain wins; otherwise the resolved domain is stored, so later
		// requests on this instance reuse it.
		if (TextUtils.isEmpty(this.domain)) {
			this.domain = getDomain(params);
		}
		url = (isHttps ? URL_HTTPS : URL_HTTP) + this.domain + postParams;
		// 只记录不带参数的地址，参数里有access-token等敏感信息
		int queryIndex = url.indexOf('?');
		AppLogger.info(queryIndex >= 0 ? url.substring(0, queryIndex) : url);
		return url;
	}

	public void setUseHttps(boolean isHttps) {
		this.isHttps = isHttps;
	}

	/**
	 * 将post请求的参数组包
	 *
	 * @param sourceParams
	 * @param postParams
	 *            将post的参数放入到这个对象中
	 */
	private void packagePostParams(Map<String, String> sourceParams, Map<String, String> postParams) {
		// Routing keys stay out of the body, and empty values are dropped from both maps.
		for (String key : sourceParams.keySet()) {
			if (key.equals("action") || key.equals("a") || key.equals("c") || key.equals("droid_action") || key.equals("droid_domain")) {
				continue;
			}
			String value = sourceParams.get(key);
			if (!TextUtils.isEmpty(value))
				postParams.put(key, value);
		}
		// 将几个重要的参数加入
		String mainAction = sourceParams.get("action");
		String subAction = sourceParams.get("a");
		String category = sourceParams.get("c");
		String droid_action = sourceParams.get("droid_action");
		String droid_domain = sourceParams.get("droid_domain");
		// Cleared in place because the caller keeps using this map for the URL. Example:
		// {action=x, name=n, e=""} gives body {name=n} and source {action=x, droid_action=null,
		// droid_domain=null}; the two droid keys are put back even when null.
		sourceParams.clear();
		if (!TextUtils.isEmpty(mainAction)) {
			sourceParams.put("action", mainAction);
		}
		if (!TextUtils.isEmpty(subAction)) {
			sourceParams.put("a", subAction);
		}
		if (!TextUtils.isEmpty(category)) {
			sourceParams.put("c", category);
		}
		sourceParams.put("droid_action", droid_action);
		sourceParams.put("droid_domain", droid_domain);
	}

	/**
	 * Query string of the global fields alone. It also sets timeCode, timeStamp and action and
	 * runs the cached gateway check against an empty map, which later requests on this instance
	 * then reuse.
	 */
	public String fetchBaseUrl() {
		Map<String, String> params = new HashMap<String, String>();
		setGlobalParams(params);
		try {
			return NetworkUtils.buildQueryString(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Format is "\r\ntime:<network ms>ms;stacktrace:<error text>"; a null error adds nothing.
	 */
	private String errorToStr(VolleyError error) {
		if (error == null) {
			return "";
		}
		String errorMsg;
		errorMsg = error.toString();
		return "\r\n" + "time:" + error.getNetworkTimeMs() + "ms;" + "stacktrace:" + errorMsg;
	}

	@Deprecated
	public void hanler(String json) {
		if (json != null && !"".equals(json)) {
			return;
		}
	}


	/**
	 * JSONObject形式的请求回调
	 * */
	public void hanler(JSONObject json) {
		// Only non-null, non-NULL objects are checked for the re-login code.
		if (json != null && !JSONObject.NULL.equals(json)) {
			checkLoginStatus(json);
			return;
		}
	}
	/**
	 * A non-empty access-token header is saved with DataHelper.saveShoppingToken; setGlobalParams
	 * reads DataHelper.getShoppingToken for the access-token field.
	 */
	public void handlerHeader(Map<String,String> headers){
		String accessToken = headers.get("access-token");
		if(!TextUtils.isEmpty(accessToken)){
			DataHelper.saveShoppingToken(mContext, accessToken);
		}
	}

	@Deprecated
	public void hanler(JSONArray jsonArray) {

	}

	/**
	 * 重新处理公共参数
	 *
	 * @param params
	 */
	public void reHandleCommonParameter(Map<String, String> params) {

	}

	/**
	 * 获取模拟数据url
	 *
	 * @return
	 */
	public String getMockUrl() {
		// An empty value keeps mock mode from applying to this request even when mock mode is
		// enabled.
		return "";
	}

	/**
	 * A non-empty value is used as the full URL, so getCompleteUrl and its domain lookup are
	 * skipped.
	 */
	public String getRequestUrl() {
		return "";
	}

	/**
	 * errorCode为96时需要重新登录
	 *
	 * @param response
	 */
	private void checkLoginStatus(JSONObject response) {
		// 当需要重新登录
		if (response.optInt(ERROR_CODE, -1) == 96) {
			// Code 96 clears the stored login and opens the login route with request code 4132,
			// preferring the original screen as the launching context.
			StringUtils.clearLoginStatus(mContext);
			AppLogger.debug("info", "96 需要重新登录");
			Context targetContext = mContextRef.get() != null
					? mContextRef.get()
					: mContext;
			UrlDispatcher.getInstance().resolveAction(targetContext, "login://").setRequestCode(4132).navigate();
		}
	}

	final void checkBeforeReportError() {
		// The reportError hook runs for a missing response or any errorCode other than 0,
		// including a missing one.
		if (isNullJSONObject(response) || response.optInt(ERROR_CODE, -1) != 0) {
			reportError();
		}
	}

	public void reportError() {

	}

	public boolean isPostRequest() {
		return isPost;
	}

	/**
	 * Passes each parsed response to handleObjectResponse, which is empty here for subclasses; the
	 * callback is held weakly, so it can be collected if nothing else refers to it.
	 */
	static class ObjectResponseListener implements Response.Listener<com.android.volley.toolbox.ParsedResponse<String>> {
		public final WeakReference<ApiRequest.RequestCallback2> callbackRef;

		public ObjectResponseListener(ApiRequest.RequestCallback2 callBack) {
			this.callbackRef = new WeakReference<>(callBack);
		}

		public void handleObjectResponse(com.android.volley.toolbox.ParsedResponse<String> data) {
		}

		@Override
		public void onResponse(com.android.volley.toolbox.ParsedResponse<String> objectResponse) {
			handleObjectResponse(objectResponse);
		}

	}

	/**
	 * Passes each string response to handleStringResponse, which is empty here; the callback is
	 * held weakly.
	 */
	static class StringResponseListener implements Response.Listener<String> {

		public final WeakReference<ApiRequest.RequestCallback2> callbackRef;

		public StringResponseListener(ApiRequest.RequestCallback2 callBack) {
			this.callbackRef = new WeakReference<>(callBack);
		}

		@Override
		public void onResponse(String response) {
			handleStringResponse(response);
		}

		/**
		 * 处理返回成功
		 *
		 * @param response
		 */
		public void handleStringResponse(String response) {
		}
	}

	/**
	 * Passes each JSON response to handleJsonResponse, which is empty here; the callback is held
	 * weakly.
	 */
	static class JsonResponseListener implements Response.Listener<JSONObject> {

		public final WeakReference<ApiRequest.RequestCallback2> callbackRef;

		public JsonResponseListener(ApiRequest.RequestCallback2 callBack) {
			this.callbackRef = new WeakReference<>(callBack);
		}

		@Override
		public void onResponse(JSONObject response) {
			handleJsonResponse(response);
		}

		/**
		 * 处理返回成功
		 *
		 * @param response
		 */
		public void handleJsonResponse(JSONObject response) {
		}
	}

	/**
	 * Error listener whose onErrorResponse is empty here; it keeps the callback only through a
	 * weak reference.
	 */
	static class RequestErrorListener implements Response.ErrorListener {
		public final WeakReference<ApiRequest.RequestCallback2> callbackRef;

		public RequestErrorListener(ApiRequest.RequestCallback2 callBack) {
			this.callbackRef = new WeakReference<ApiRequest.RequestCallback2>(callBack);
		}

		/**
		 * 处理返回错误
		 *
		 * @param error
		 */
		@Override
		public void onErrorResponse(VolleyError error) {
		}
	}

	/**
	 * Posts nothing when loading is disabled, when there is no network, or when delayed loading is
	 * on and the data has already finished.
	 */
	final void showLoading(boolean isShow) {
		if (!isShowLoading) {
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(mContext)) {
			return;
		}
		if (isDelayShowLoading && isDataFinish) {
			return;
		}
		// The event carries pageTag so that the screen with that tag can react.
		EventBus.getDefault().post(new ShowLoadingEvent(pageTag, isShow));
	}

	/**
	 * Sends the request; callback.onFinished runs when it ends, successful or not (see isSuccess).
	 */
	public void execute(final ApiRequest.Callback callback, boolean isMessageGateWay) {
		// The wrapper's callBack invokes onFinished; a null callback is allowed and then nothing
		// runs.
		asyncRequest(new ApiRequest.RequestCallback2() {
			@Override
			public void callBack() {
				if (callback != null) {
					callback.onFinished();
				}
			}
		}, isMessageGateWay);
	}

	/**
	 * Whether the response came back with errorCode 0.
	 */
	public boolean isSuccess() {
		// Same rule as checkResponse: only an explicit errorCode 0 counts.
		return checkResponse();
	}

	/**
	 * Whether error toasts are shown.
	 */
	public void setEnabled(boolean enabled) {
		setShowToast(enabled);
	}

	/**
	 * Each call starts from a new empty map, so parameters come only from the request hook and the
	 * global fields.
	 */
	@Deprecated
	public void asyncRequest(ApiRequest.RequestCallback2 callBack, boolean isMessageGateWay) {
		if (mContext == null)
			return;
		Map<String, String> params = new HashMap<String, String>();
		requestServer(params, callBack, isMessageGateWay);
	}

	@Deprecated
	public void asyncRequest(ApiRequest.RequestCallback2 callBack) {
		if (mContext == null)
			return;
		Map<String, String> params = new HashMap<String, String>();
		requestServer(params, callBack, false);
	}
	/**
	 * With the encrypt switch on it takes the form-field path; otherwise the JSON body path.
	 */
	public void asyncEncryptRequest(ApiRequest.RequestCallback2 callBack) {
		if (mContext == null)
			return;
		Map<String, String> params = new HashMap<String, String>();
		if(isEncrypt()) {
			requestEncryptServer(params, callBack);
		}else {
			requestJsonServer(params, callBack);
		}
	}

	public void asyncJsonRequest(ApiRequest.RequestCallback2 callBack){
		if (mContext == null)
			return;
		Map<String,String> params = new HashMap<String, String>();
		requestJsonServer(params,callBack);
	}


	/**
	 * Unlike the other entry points, this one does not check for a null mContext.
	 */
	public void asyncUploadRequest(ApiRequest.RequestCallback2 callBack) {

		sendUploadRequest(new HashMap<String, String>(), new HashMap<String, FileBody>(), callBack);

	}

	/**
	 * Adds the token, client type, version, timestamp, udid, union id and province, plus the
	 * time_code signature; gateway requests also get ct, cv and tc. It records timeCode/timeStamp
	 * for the request objects.
	 */
	private void setGlobalParams(Map<String, String> params) {
		//access-token
		params.put("access-token", DataHelper.getShoppingToken(mContext));
		long clientCurrentTimeInMillis = System.currentTimeMillis();
		// The timestamp is in seconds: a client clock of 5,000,123 ms with offset 20 gives 5000 -
		// 20 = 4980.
		long timeOffset = StringUtils.getTimeOffset(mContext);
		// 时间戳，服务器时间减时间差，直接取的值
		long currentTimeInMillis = clientCurrentTimeInMillis / 1000 - timeOffset ;
		String udid = StringUtils.getUdid(mContext);
		// 客户端类型，pad，Android手机版等
		String userClient = NetworkUtils.getClientType(mContext);
		// 版本号
		String clientVersion = StringUtils.getClientVersion(mContext);
		params.put("user_client", userClient);
		params.put("client_version", clientVersion);
		params.put("timestamp", String.valueOf(currentTimeInMillis));
		// 用于唯一标识一台手机
		params.put("udid", udid);
		// 设置联盟参数
		params.put("union_id", StringUtils.getUnionId(mContext));

		params.put("global_province_id", ProvinceStore.getCurrentProvinceIdFrom(mContext));

		// 动态密钥
		String time_code = params.get("time_code");
		// A time_code already in params is kept; otherwise it is md5 of
		// "droid_action,timestamp,secret,udid", and a missing droid_action becomes the text "null"
		// through concatenation.
		if(TextUtils.isEmpty(time_code))
			time_code = Md5Utils.md5(params.get("droid_action") + "," + currentTimeInMillis + "," + TIME_CODE_SECURITY_NO + "," + StringUtils.getUdid(mContext));
		params.put("time_code", time_code);

		params.put("permanent_id", StringUtils.getUserPermanentId(mContext));

		// 总网关接口加入终端类型、版本号和加密后的tc参数
		if (isMasterGateway(params)) {
			params.put("ct", NetworkUtils.getClientType(mContext));
			params.put("cv", StringUtils.getClientVersion(mContext));

			String gatewayAuthParams = getGatewayAuthParams(params);
			if (!TextUtils.isEmpty(gatewayAuthParams)) {
				// Example: a gateway path "/a/b/c?" gives auth params "bc", so tc is md5 of "bc" +
				// udid + timestamp + secret.
				String tc = Md5Utils.md5(gatewayAuthParams + udid + currentTimeInMillis + TIME_CODE_SECURITY_NO);
				params.put("tc", tc);
			}
		}
		// Stored as name=value text; the request objects receive them through setTimeCode and
		// setTimeStamp.
		timeCode = ("time_code" + "=" + time_code);
		timeStamp = ("timestamp" + "=" + currentTimeInMillis);
		action = params.get("droid_action");

		// Runs last so that a subclass can overwrite or remove any global field.
		this.reHandleCommonParameter(params);

	}

	/**
	 * Drops the first "/" and every "?", then splits on "/": "/a/b/c?" gives [a, b, c] and returns
	 * "bc". With fewer than three segments it returns null, and no tc is added.
	 */
	private String getGatewayAuthParams(Map<String, String> params) {
		String gatewayUrl = obtainGatewayUrl(params);
		if (!TextUtils.isEmpty(gatewayUrl)) {
			String[] gatewayParams = gatewayUrl.replaceFirst("/", "")
					.replace("?", "").split("/");

			if (gatewayParams.length > 2) {
				return gatewayParams[1] +
						gatewayParams[2];
			}
		}

		return null;
	}

	/**
	 * 显示异常提示Toast
	 *
	 */
	public void showToast(JSONObject response) {
		// Silenced by setShowToast(false), setEnabled(false) or onFinish.
		if (!showToast) {
			return;
		}
		if (response != null) {
			int status = -1;
			String msg = "";
			// A missing errorCode counts as 0 and shows nothing; code 99 is also silent. A null
			// response toasts only when the network is unavailable.
			status = response.optInt(ERROR_CODE, 0);
			msg = response.optString(ERROR_MESSAGE, "网络不给力,请稍后重试.");
			if (status != 0 && status != 99) {
				ToastManager.getToast(mContext).show(msg, 2 * 1000, toastGravity);
			}
		} else {
			if (!NetworkUtils.isNetworkAvailable(mContext)) {
				ToastManager.getToast(mContext).show("无网络，请检查您的网络设置", 2 * 1000, toastGravity);
			}
		}

	}

	/**
	 * Turns off toasts for any error handled after this point.
	 */
	public void onFinish() {
		setShowToast(false);
		hasFinish = true;
	}

	/**
	 * Builds a notification that opens the main tab activity by class name with
	 * FLAG_ACTIVITY_CLEAR_TOP, and posts it.
	 */
	@Deprecated
	private void showNotifition(Context context, String messageNotifyStr) {
		long when = System.currentTimeMillis();
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification messageNotification = new Notification(R.drawable.icon, messageNotifyStr, when);

		messageNotification.tickerText = messageNotifyStr;
		messageNotification.flags = Notification.FLAG_AUTO_CANCEL;

		// The current milliseconds modulo 10000 give an id from 0 to 9999, which is also the
		// PendingIntent request code.
		int notification_Id = (int) (when % 10000);

		Intent messageNotificationIntent = new Intent();
		messageNotificationIntent.setClassName(mContext, mContext.getPackageName() + ".activity.ActivityMainTab");

		messageNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		final PendingIntent messageNotificationPendingIntent = PendingIntent.getActivity(context, notification_Id, messageNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		messageNotification.defaults |= Notification.DEFAULT_SOUND;
		messageNotification.defaults |= Notification.DEFAULT_LIGHTS;
		messageNotification.ledARGB = 0xff00ff00;
		messageNotification.ledOnMS = 300;
		messageNotification.ledOffMS = 1000;
		messageNotification.flags |= Notification.FLAG_SHOW_LIGHTS;

		// The notification posted is this builder one, set to auto-cancel, ongoing, with text,
		// icon and intent; the object built above is replaced by it.
		messageNotification = SystemCompat.getInstance().createNotificationBuilder(context).setAutoCancel(true).setContentText(messageNotifyStr).setContentIntent(messageNotificationPendingIntent).setSmallIcon(R.drawable.icon).setWhen(System.currentTimeMillis())
				.setOngoing(true).getNotification();

		notificationManager.notify(notification_Id, messageNotification);
	}

	/**
	 * md5 of "action," when action is present, each extra followed by ",", then
	 * "timestamp,secret,udid"; for action "x" and extra "p" the input is
	 * "x,p,<ts>,<secret>,<udid>".
	 */
	@Deprecated
	public final String getTimeCode(Map<String, String> params, String... extraParamsArray) {
		StringBuilder deesString = new StringBuilder();

		if (!TextUtils.isEmpty(params.get("action"))) {
			deesString.append(params.get("action")).append(",");
		}
		long timeOffset = StringUtils.getTimeOffset(mContext);
		// 时间戳，服务器时间减时间差，直接取的值
		long currentTimeInMillis = System.currentTimeMillis() / 1000 - timeOffset;
		if (extraParamsArray != null && extraParamsArray.length > 0) {
			for (String extraParam : extraParamsArray) {
				deesString.append(extraParam).append(",");
			}
		}
		deesString.append(currentTimeInMillis).append(",").append(TIME_CODE_SECURITY_NO).append(",").append(StringUtils.getUdid(mContext));

		return Md5Utils.md5(deesString.toString());
	}

	/**
	 * True for null or for JSONObject.NULL.
	 */
	@Deprecated
	public boolean isNullJSONObject(JSONObject obj) {
		if (obj == null || JSONObject.NULL.equals(obj)) {
			return true;
		}
		return false;
	}

	/**
	 * An empty array also counts as null here.
	 */
	@Deprecated
	public boolean isNullJSONArray(JSONArray array) {
		if (array == null || array.length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Final wrappers, so subclasses keep the same null rules.
	 */
	public final boolean isNullJson(JSONObject obj) {
		return isNullJSONObject(obj);
	}

	public final boolean isNullJson(JSONArray array) {
		return isNullJSONArray(array);
	}
}
