/*
 * Application object shared by the process: onCreate records itself as the static instance and
 * reads the screen size. Then, in the main process only, it clears a stored deeplink, reads
 * config, turns on debug-only StrictMode, creates the recent-data caches, the job manager, the
 * request queue and the image loader, and loads a native time code for API requests. Screens reach
 * it through getInstance and use it as a registry: keyed callbacks in pendingRequests, product
 * activities in productActivities, capped recent pairs and keys, and order and display state in
 * public fields. releaseAll fires every pending callback and finishes every product activity,
 * while the memory callbacks clear image caches and trim the activity list.
 */
package com.dangdang.helper;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.dangdang.buy2.callback.DoneCallback;
import com.dangdang.buy2.listener.TriggerCallback;
import com.dangdang.buy2.security.Security;
import com.dangdang.core.res.BannerRes;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.DeeplinkStore;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.ImageLoaderComponent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.evernote.android.job.JobManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DDApplication extends Application {
    /**
     * Set in onCreate before the main-process check, so it is set in every process; getInstance
     * returns null and getRefWatcher throws a NullPointerException until onCreate has run.
     */
    private static DDApplication instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Name of the running process, compared with the package name to tell the main process apart.
     */
    protected String processName;

    /**
     * Starts as RefWatcher.DISABLED; getRefWatcher hands out whatever watcher is held here.
     */
    protected RefWatcher refWatcher = RefWatcher.DISABLED;

    /**
     * Weak, so the application does not keep a closed activity alive; getCurrentActivity reads it.
     */
    public WeakReference<Activity> currentActivityRef;

    public int counter = 0;
    /** Ingots of a sign-in made outside the task list; MyTaskActivity shows its first task signed with them. */
    public int retryCount = 0;
    public String label = "";
    public int index = 0;
    public int lastIndex = -1;
    public String name = "";
    public boolean visible = true;

    public long timestamp;
    @Deprecated
    public ConcurrentHashMap<String, TriggerCallback> pendingRequests = new ConcurrentHashMap<String, TriggerCallback>();
    /**
     * Product activities in the order they were added, oldest first, which onTrimMemory relies on
     * when it finishes activities from the front.
     */
    public LinkedList<Activity> productActivities = new LinkedList<Activity>();
    /**
     * Insertion-ordered, so the iterator in putRecentPair yields the oldest pair first; null until
     * onCreate creates it, and it stays null in non-main processes.
     */
    public LinkedHashMap<String, String> recentPairs;
    /**
     * Oldest key at index 0; null until onCreate creates it in the main process.
     */
    public ArrayList<String> recentKeys;
    /**
     * Cap for recentPairs: 10, raised to 40 in debug builds before the map is created.
     */
    public int cacheLimit = 10;
    /**
     * Cap for recentKeys, enforced in addRecentKey.
     */
    public int listLimit = 40;
    /** Feedback row that shows the order number of a question raised on an order; -1 for none. */
    public int feedbackPosition = -1;
    public String orderNumber = "";
    /** The order screens' shared order state: set free when an order screen closes. */
    public Object orderManager;
    /** Set when the user has just signed in: the unpaid-order screen reloads once on its next resume. */
    public boolean loggedIn;
    /** Set once an unpaid order has been taken off; orderListener, when set, is told its id. */
    public boolean orderRemoved;
    public OrderListener orderListener;

    public interface OrderListener {
        void onOrderRemoved(String orderId);
    }
    /** The display size in pixels, read once at start. */
    public int screenWidth;
    public int screenHeight;
    /** Pull-to-refresh image url from the last config sync. */
    public static String emptyText;

    public static boolean enabled = false;
    /**
     * Set once the login strategy has been read this process (StartupAuthStrategyListener).
     */
    public static boolean authStrategyLoaded;
    public static String tag = "";

    /**
     * Returns null until onCreate has run.
     */
    public static DDApplication getInstance() {
        return instance;
    }

    public static RefWatcher getRefWatcher() {
        return instance.refWatcher;
    }


    @Override
    public void onCreate() {
        // A loaded patch may replace this method; every method here that starts with this check
        // skips its own body when the patch handles the call.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28861, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        // Set before the process check, so getInstance and the screen size work in every process.
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // 判断是否是主进程,如果不是就返回避免在子进程里重复执行onCreate方法
        processName = CommonUtils.getProcessName(getApplicationContext());// 当前进程名
        // Non-main processes stop here, so none of the caches, loaders or native code below is set
        // up in them, and recentPairs and recentKeys stay null.
        if (!processName.equals(getApplicationContext().getPackageName())) {
            return;
        }
        // A back url still stored when the process starts is cleared.
        clearDeeplinkUrl();
        AppConfig.init(getApplicationContext());

        // Debug builds log every StrictMode thread and VM violation instead of crashing; detection
        // of non-SDK API use exists only from Android P on, hence the version check.
        if (AppConfig.isDebug(getApplicationContext())) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            builder.detectAll().penaltyLog();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                builder.detectNonSdkApiUsage();
            }
            StrictMode.setVmPolicy(builder.build());
            // In LeakCanary's analyzer process the rest of start-up is skipped.
            if (LeakCanary.isInAnalyzerProcess(getApplicationContext())) {
                return;
            }
            // Set here, before the map is created, so that putRecentPair caps at 40 in debug
            // builds.
            cacheLimit = 40;
        }
        // The constructor arguments are only initial capacities; the caps themselves are enforced
        // by putRecentPair and addRecentKey.
        recentPairs = new LinkedHashMap<String, String>(cacheLimit);
        recentKeys = new ArrayList<String>(listLimit);
        JobManager.create(getApplicationContext());
        // The shared queue is initialised only if there is none yet, so it is not set up twice.
        if (com.android.volley.toolbox.RequestQueueHolder.getInstance() == null) {
            com.android.volley.toolbox.RequestQueueHolder.init(getApplicationContext());
        }
        if (!com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
            initImageLoader();
        }
        try {
            // The native library is loaded before Security's native methods are called; the
            // "androidLive" client reads live_time_code, and any other client reads
            // default_time_code.
            System.loadLibrary("ddsecurity");
            if (AppConfig.getUserClient(this).equals("androidLive")) {
                ApiRequest.TIME_CODE_SECURITY_NO = Security.live_time_code();
            } else {
                ApiRequest.TIME_CODE_SECURITY_NO = Security.default_time_code();
            }
        } catch (Throwable t) {
            // Any failure, whether in loading or in the native call, retries the load and the
            // time code once, and only a second failure is logged. TIME_CODE_SECURITY_NO then
            // keeps its previous value.
            try {
                System.loadLibrary("ddsecurity");
                if (AppConfig.getUserClient(this).equals("androidLive")) {
                    ApiRequest.TIME_CODE_SECURITY_NO = Security.live_time_code();
                } else {
                    ApiRequest.TIME_CODE_SECURITY_NO = Security.default_time_code();
                }
            } catch (Throwable e) {
                DebugLog.error("Security", e.toString());
            }
        }
    }

    private void clearDeeplinkUrl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Exceptions from the store are printed and ignored so that start-up goes on.
        try {
            if (!TextUtils.isEmpty(DeeplinkStore.getInstance(this).getBackUrl())) {
                DeeplinkStore.clearDeeplink(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        if (PatchProxy.proxy(new Object[]{base}, this, changeQuickRedirect, false, 28863, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // MultiDex.install runs in this earliest hook so that classes in secondary dex files can
        // be loaded from onCreate on.
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onTerminate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28865, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 程序终止的时候执行
        super.onTerminate();
        // Pending callbacks and product activities are released before the recent caches are
        // emptied.
        exitApplication();
        clearRecentData();
    }

    /**
     * Public entry to releaseAll; onTerminate also reaches it.
     */
    public void exitApplication() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28866, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        releaseAll();
    }

    /** The signed-in customer's id ("0" when nobody is signed in): the key of the user-info request and of the push alias. */
    public String getEnvironment() {
        return com.dangdang.core.util.DataHelper.getCustId(this);
    }

    @Nullable
    public final Activity getCurrentActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28867, new Class[0], Activity.class);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        // Returns null when no activity was recorded, when the activity has been collected, or
        // when it is finishing, so callers only get a live one.
        Activity current = currentActivityRef == null ? null : currentActivityRef.get();
        if (current == null || current.isFinishing()) {
            return null;
        }
        return current;
    }

    @Deprecated
    public final void registerTrigger(String key, TriggerCallback trigger) {
        // A callback already registered under the key is fired before it is replaced; e.g.
        // registering A and then B under one key runs A once and keeps B.
        synchronized (pendingRequests) {
            if (pendingRequests.containsKey(key)) {
                TriggerCallback pendingTrigger = pendingRequests.get(key);
                pendingTrigger.onTrigger();
            }
            pendingRequests.put(key, trigger);
        }
    }

    /** Same as registerTrigger, for a screen that hands a DoneCallback. */
    public final void putRequest(String key, final DoneCallback callback) {
        // Wraps the DoneCallback so it is stored and fired like any trigger; a null callback fails
        // only at the time it is fired.
        registerTrigger(key, new TriggerCallback() {
            @Override
            public void onTrigger() {
                callback.onDone();
            }
        });
    }

    /** Whether the user is signed in, under the name the screens call: the store the sign-in writes. */
    public final boolean isPushEnabled() {
        return com.dangdang.core.util.DataHelper.isUserLoggedIn(this);
    }

    /** The host of the mobile (H5) pages: the touch host. */
    public final String getH5MobileHost() {
        return CommonUtils.getTouchHost(this);
    }

    @Deprecated
    public final void removeTrigger(String key) {
        synchronized (pendingRequests) {
            // Drops the callback without firing it, unlike finishActivity.
            if (pendingRequests.containsKey(key)) {
                pendingRequests.remove(key);
            }
        }
    }

    public final void putRecentPair(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 28870, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null before onCreate and in non-main processes; the pair is then dropped.
        if (recentPairs == null) return;

        // At the cap, the first entry in iteration order, which is the oldest insertion, is
        // removed before the put; e.g. with cacheLimit 10 and 10 pairs, adding an 11th drops the
        // first and leaves 10.
        if (recentPairs.size() >= cacheLimit) {
            try {
                Iterator<Map.Entry<String, String>> it = recentPairs.entrySet().iterator();
                if (it.hasNext()) {
                    it.next();
                    it.remove();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // Throwables from the map are printed, not rethrown.
        try {
            recentPairs.put(key, value);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void addRecentKey(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 28871, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (recentKeys == null) return;

        // At listLimit entries the oldest key at index 0 is dropped; keys are not de-duplicated,
        // so one key can appear several times.
        if (recentKeys.size() >= listLimit) {
            recentKeys.remove(0);
        }
        recentKeys.add(key);
    }

    private void releaseAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28872, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!pendingRequests.isEmpty()) {
            // The map is iterated without its lock; as a ConcurrentHashMap, its key view does not
            // throw if a callback changes the map meanwhile, and the null check skips keys that
            // were removed in between.
            Set<String> keys = ((AbstractMap<String, TriggerCallback>) pendingRequests).keySet();
            for (String key : keys) {
                if (pendingRequests.get(key) != null) {
                    pendingRequests.get(key).onTrigger();
                }
            }
            pendingRequests.clear();
        }
        if (!productActivities.isEmpty()) {
            // 当程序退出时将所有的Activity全部关闭
            try {
                for (Activity a : productActivities) {
                    a.finish();
                }
            } catch (Throwable t) {
            }
            productActivities.clear();
        }
    }

    /**
     * Fires the callback registered under key, if any, and forgets it. The callbacks close the
     * screens they were registered for.
     */
    public final void finishActivity(String key) {
        TriggerCallback trigger;
        // The callback is taken out under the lock but run after the lock is released, so it fires
        // at most once even if two threads close the same key.
        synchronized (pendingRequests) {
            trigger = pendingRequests.remove(key);
        }
        if (trigger != null) {
            trigger.onTrigger();
        }
    }

    /** Product screens are kept on this list, so exitApplication closes them too. */
    public final void addProductActivity(Activity activity) {
        productActivities.add(activity);
    }

    public final void removeProductActivity(Activity activity) {
        // Removes by equality, the first matching entry only.
        productActivities.remove(activity);
    }

    /**
     * Drops the activities of the given class from the activity stack; the caller finishes them.
     */
    public final void removeActivity(String className) {
        // The iterator's remove drops entries while iterating; classes are compared by full name,
        // and every matching instance is removed.
        Iterator<Activity> it = productActivities.iterator();
        while (it.hasNext()) {
            if (it.next().getClass().getName().equals(className)) {
                it.remove();
            }
        }
    }

    public final void clearRecentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null checks cover calls before onCreate and in non-main processes.
        if (recentPairs != null) recentPairs.clear();
        if (recentKeys != null) recentKeys.clear();
    }

    @Override
    public void onLowMemory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLowMemory();
        // Both image loaders drop their memory caches; the Universal Image Loader is initialised
        // first when needed, because that library throws when it is used before init.
        ImageLoader.getInstance().clearMemory(getApplicationContext().getApplicationContext());
        try {
            if (com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
            } else {
                initImageLoader();
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
            }
        } catch (Throwable t) {
        }
        clearRecentData();
    }

    @Override
    public void onTrimMemory(int level) {
        if (PatchProxy.proxy(new Object[]{level}, this, changeQuickRedirect, false, 28875, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onTrimMemory(level);
        ImageLoader.getInstance().trimMemory(getApplicationContext().getApplicationContext(), level);
        // Levels above 10 except TRIM_MEMORY_UI_HIDDEN (20): TRIM_MEMORY_RUNNING_CRITICAL (15) and
        // the background levels 40, 60 and 80 qualify, while 5 and 10 do not.
        if (level > 10 && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            if (productActivities != null && productActivities.size() > 0) {
                // Finishes from the front, the oldest entries, until one activity is left; e.g.
                // with four entries the first three are finished and the newest stays.
                while (productActivities.size() > 1) {
                    Activity activity = productActivities.removeFirst();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        }
    }

    public final void initImageLoader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cache directory for the disk cache, which is unlimited in size.
        File cacheDir = CommonUtils.getImageCacheDir(getApplicationContext());
        // 图片显示配置
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(BannerRes.ResourceIds.placeholder)
                .showImageForEmptyUri(BannerRes.ResourceIds.placeholder)
                .showImageOnFail(BannerRes.ResourceIds.placeholder)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).cacheInMemory(true).cacheOnDisk(true).build();

        // 图片加载器全局配置
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        // Keeps only one size of each image in the memory cache.
        builder.defaultDisplayImageOptions(options).denyCacheImageMultipleSizesInMemory();
        builder.denyCacheImageMultipleSizesInMemory().writeDebugLogs();
        builder.diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir));
        // The connect timeout is 6000 ms; the read timeout is the library default.
        builder.imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(getApplicationContext(), 6000, com.nostra13.universalimageloader.core.download.BaseImageDownloader.DEFAULT_HTTP_READ_TIMEOUT));
        builder.imageDecoder(new ImageLoaderComponent());
        // LIFO: the most recent image requests are loaded first.
        builder.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO);
        builder.writeDebugLogs();
        // Init has to come before any other use of this singleton; onCreate and onLowMemory call
        // this method only when the loader is not yet initialised.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(builder.build());
        // Debug logging is switched on in the builder and turned off again after init in release
        // builds.
        if (!AppConfig.isDebug(getApplicationContext())) {
            com.nostra13.universalimageloader.utils.L.writeDebugLogs(false);
            com.nostra13.universalimageloader.utils.L.disableLogging();
        }
    }
}
