/*
 * Fetches the SDK's configuration from a remote endpoint, keeps the parsed result in memory and
 * the raw text in ConfigStore, and decides per request type whether the held copy can be used. One
 * subclass instance is built lazily by the factory given to setFactory, so setFactory must run
 * before the first getInstance call. loadServerConfig is the main path: it may queue a background
 * refresh via createFetchTask, calls fetchConfig when the config is missing or stale, checks
 * support, and writes either the config or an error code into the AuthRequest. Subclasses add body
 * fields through putExtraParams.
 */
package cn.jiguang.verifysdk.config;

import android.content.Context;
import android.util.Pair;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.store.ConfigStore;
import cn.jiguang.verifysdk.net.AndroidUtils;
import cn.jiguang.verifysdk.net.HttpSecure;
import cn.jiguang.verifysdk.net.Logger2;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责和服务器配置接口通信，获取SDK的配置项
 */
@NBSInstrumented
public abstract class ConfigManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile ConfigManager instance;
    private static final Object lock = new Object();
    /**
     * Must be set before getInstance first runs, or getInstance throws a NullPointerException when
     * it calls create on a null factory.
     */
    private static ConfigFactory factory;
    /**
     * Last parsed configuration, from a successful fetch or from the disk cache; stays null until
     * one succeeds and is never cleared by a failed fetch.
     */
    private ServerConfig config;

    public static ConfigManager getInstance() {
        if (instance == null) {
            /* double-check-locking */
            synchronized (lock) {
                if (instance == null) {
                    // Only the first caller inside the lock builds the instance; later calls get
                    // the same object even if setFactory is called again.
                    instance = factory.create();
                }
            }
        }
        return instance;
    }

    public static void setFactory(ConfigFactory factory) {
        ConfigManager.factory = factory;
    }

    /**
     * 本地是否存在缓存，或者缓存是否过期
     */
    private boolean isConfigValid() {
        // Math.abs also treats a stored time more than 24 hours in the future as expired; e.g.
        // saved 23 hours ago is valid, 25 hours ago is not.
        long delta = System.currentTimeMillis() - ConfigStore.getConfigTime(-1L);
        return Math.abs(delta) < 24 * 60 * 60 * 1000L; // 只保留24小时内的
    }

    /**
     * 外部调用的接口.
     * 获取服务器端的最新配置
     *
     * @return 成功时first为null，second为配置；
     * 失败时first为(错误码, 错误信息)，second为null
     */
    public Pair<Pair<Integer, String>, ServerConfig> fetchConfig(Context context, FetchCallback callback) {


        Logger2.info("VerifyConfig", "[fetch] fetch remote config start .");

        long start = System.currentTimeMillis();

        int status;
        String fetchContent;
        String address = ConfigUrls.getConfigUrl();
        HttpSecure httpSecure = new HttpSecure(address);
        try {
            String appKey = JCoreInterface.getAppKey();

            JSONObject bodyJsonObj = new JSONObject();
            bodyJsonObj.put("appKey", appKey);
            bodyJsonObj.put("appSign", AndroidUtils.getAppSignatureMd5(context));
            // Subclass hook runs before the body is serialised; a JSONException it throws is
            // caught below and becomes status 2011.
            putExtraParams(bodyJsonObj);
            Logger2.debug("VerifyConfig", "fetch configs from " + address);
            // The pair is (status, body or error text), with 0 handled below as success; the
            // callback may be null and is passed straight to the HTTP layer.
            Pair<Integer, String> ret = httpSecure.httpPost(NBSJSONObjectInstrumentation.toString(bodyJsonObj), appKey, true, callback);
            status = ret.first;
            fetchContent = ret.second;
            if (status == 0) {
                // Parsing before saving means a body that fails to parse jumps to the catch, is
                // never stored, and leaves config at its previous value.
                config = ServerConfig.parse(fetchContent);
                ConfigStore.saveConfig(fetchContent);
            }
        } catch (Throwable e) {
            // Any exception, including a parse failure on a successful response, is reported as
            // 2011 with the exception text as the message.
            status = 2011;
            fetchContent = e.toString();
        }

        if (status == 0) {
            Logger2.debug("VerifyConfig", "fetch succeed, configs=" + fetchContent);
            Logger2.info("VerifyConfig", "[fetch] fetch remote config finished. lasts = " + (System.currentTimeMillis() - start));
            return new Pair<>(null, config);
        } else {
            Logger2.warn("VerifyConfig", "fetch failed, msg=" + fetchContent);
            Logger2.info("VerifyConfig", "[fetch] fetch remote config failed. lasts = " + (System.currentTimeMillis() - start));
            // Statuses 2998, 3001, 3003 and 3004 all reach callers as 2013, other non-zero
            // statuses pass through; e.g. 3003 yields ((2013, message), null).
            if (status == 2998 ||
                    status == 3001 ||
                    status == 3003 ||
                    status == 3004) {
                status = 2013;
            }

            return new Pair<>(new Pair<>(status, fetchContent), null);
        }
    }

    /**
     * Builds but does not start a task; the caller must run it. It fetches only when the stored
     * time is over 24 hours old, and yields true if the cache is fresh or the fetch returned a
     * config, false otherwise.
     */
    public FutureTask<Boolean> createFetchTask(final Context context) {
        return new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                boolean ret = true;
                try {
                    if (!isConfigValid()) {
                        Logger2.info("VerifyConfig", "config expired . refresh config");
                        // No callback is passed, so no tracker events fire for this background
                        // refresh.
                        ret = getInstance().fetchConfig(context, null).second != null;
                    }
                } catch (Throwable t) {
                    Logger2.warn("VerifyConfig", "fetch config failed. e = " + t.getMessage());
                    ret = false;
                }
                return ret;
            }
        });
    }

    /**
     * Called on every fetchConfig to add subclass-specific fields to the request body.
     */
    protected abstract void putExtraParams(JSONObject jsonObject) throws JSONException;

    /**
     * Forwarded to the HTTP layer during fetchConfig; loadServerConfig uses it to report fetch
     * start and end to the request's tracker.
     */
    public interface FetchCallback {
        void onFetchStart();

        void onFetchEnd();
    }


    /**
     * Supplies the concrete subclass that getInstance creates once.
     */
    public interface ConfigFactory {
        ConfigManager create();
    }

    /**
     * 根据请求类型判断是否需要重新拉取服务器配置，并把配置写入请求
     */
    public synchronized boolean loadServerConfig(boolean dontWaitForFetch, String requestType, final AuthRequest request) {
        /* Load & Config control */
        try {
            // When the caller will not wait, a config from memory or disk is loaded and, if one
            // exists, a refresh is queued; that refresh fetches only when the cache is over 24
            // hours old.
            if (dontWaitForFetch) {
                if (getInstance().loadCachedConfig()) {
                    VerifySDK.getInstance().runInExecutor(createFetchTask(request.context));
                }
            }

            // Fetch now when nothing is loaded or the held config reports that this request type
            // needs fresh data.
            if (config == null || config.needsUpdate(requestType)) {
                // 检查Server配置，如果配置有变化或者没有拉取上配置
                Pair<Pair<Integer, String>, ServerConfig> ret = fetchConfig(request.context, new FetchCallback() {
                    @Override
                    public void onFetchStart() {
                        request.tracker.onConfigFetchStart();
                    }

                    @Override
                    public void onFetchEnd() {
                        request.tracker.onConfigFetchEnd();
                    }
                });

                // On failure the request takes the code, possibly remapped to 2013, and message
                // from fetchConfig.
                if (ret.first != null) { // 配置拉取错误
                    request.message = ret.first.second;
                    request.setCode(ret.first.first);
                    return false;
                }

                // Same object fetchConfig already stored in the field on success.
                config = ret.second;
                request.configFromServer = true;
            } else {
                // 从缓存中读取的
                request.config = config;
                request.configFromServer = false;
            }

            // Runs for a cached or a fresh config alike; only the two named types get a specific
            // code, and any other unsupported type returns false with no code set.
            if (config != null && !config.isSupported(requestType)) {
                // 这里可能是从缓存中读取的，也可能是新拉取的
                if ("verify_info".equals(requestType)) {
                    request.message = "appkey is not support verify";
                    request.setCode(4031);
                } else if ("logintoken_info".equals(requestType)) {
                    request.message = "appkey is not support login";
                    request.setCode(4033);
                }
                return false;
            }

            // Only true when a freshly fetched config still reports needsUpdate, since the else
            // branch above requires it false; one retry is made without tracker events.
            if (config != null && config.needsUpdate(requestType)) {
                Pair<Pair<Integer, String>, ServerConfig> ret = fetchConfig(request.context, null);
                if (ret.first != null) {
                    request.message = ret.first.second;
                    request.setCode(ret.first.first);
                    return false;
                }
                config = ret.second;
                request.configFromServer = true;
            }


            // Success needs a config no longer marked stale for this type; a still-stale or null
            // config gives code 2006.
            if (config != null && !config.needsUpdate(requestType)) {
                request.config = config;
                VerifySDK.getInstance().configInit.set(true);
            } else {
                request.setCode(2006);
                return false;
            }
        } catch (Throwable t) {
            // Any exception returns false without setting a code on the request.
            Logger2.error("VerifyConfig", "getServerConfig error:" + t);
            return false;
        }

        return true;
    }

    public ServerConfig getConfig() {
        return config;
    }

    /**
     * Returns true at once when a config is in memory, otherwise parses the disk copy if present;
     * a string that fails to parse leaves config null and returns false instead of throwing.
     */
    public boolean loadCachedConfig() {
        if (config != null) {
            return true;
        }

        String jsonString = ConfigStore.getCachedConfig(null);
        if (jsonString != null) {
            try {
                config = ServerConfig.parse(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return config != null;
    }
}
