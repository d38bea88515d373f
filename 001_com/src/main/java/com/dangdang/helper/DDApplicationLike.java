/*
 * Acts as the application delegate under Tinker's DefaultApplicationLike. onCreate stores a static
 * instance and runs app-wide setup only in the main process, whose name equals the package name.
 * The class also holds process-wide state that screens read and write directly, including a
 * deprecated map of ActivityTask objects and a list of at most three product activities.
 * onClearTask finishes both when the application terminates. onCreate and onLowMemory share the
 * image loader setup, and onLowMemory initializes the loader on demand before clearing its cache.
 */
package com.dangdang.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.StrictMode;
import android.os.Vibrator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dangdang.buy2.task.ActivityTask;
import com.dangdang.core.config.CoreConfig;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.ImageLoaderPlugin;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 自定义application
 *
 */
public class DDApplicationLike extends DefaultApplicationLike {
    protected String processName;
    /**
     * Assigned in onCreate. getRefWatcher dereferences it, so that accessor must not be called
     * before onCreate has run.
     */
    private static DDApplicationLike mApp;
    private RefWatcher refWatcher;
    public static String refresh_img_url = "";
    public int visibleActiviesCount = 0;
    //保留一次 用户金箍棒余额
    public String ingot_amount = "";
    public int tommorrow_ingot = 0;
    public int pos = -1;
    public String orderId = "";
    //是否有声
    public boolean voiceEnable = true;
    @Deprecated
    public ConcurrentHashMap<String, ActivityTask> activityMap = new ConcurrentHashMap<String, ActivityTask>();
    /**
     * Holds at most three product activities in push order, oldest first.
     */
    public LinkedList<Activity> productList = new LinkedList<Activity>();
    private SensorManager mSensorManager;
    Vibrator mVibrator;

    public long mixTime;

    private SensorEventListener mSensorEventListener = new ShakeListener(this);

    public DDApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        // getCurProcessName yields an empty string when the process list is null or lacks this
        // pid. That never equals the package name, so such a process skips every step of
        // initialization below.
        processName = getCurProcessName(getApplication());
        if (processName.equals(getApplication().getPackageName())) {
            //初始化参数
            AppConfig.init(getApplication());
            if (AppConfig.isDebug(getApplication())) {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build());
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build());
                com.e.a.b_2.a();
                initShakeDebug();
                // Returning here also skips the job manager, network queue, image loader, screen
                // info and native library setup below.
                if (LeakCanary.isInAnalyzerProcess(getApplication())) {
                    // This process is dedicated to LeakCanary for heap analysis.
                    // You should not init your app in this process.
                    return;
                }
                refWatcher = setupLeakCanary(getApplication());
                // A null result falls back to DISABLED, so in the main process refWatcher is
                // non-null past this point. Other processes never assign it, and getRefWatcher
                // returns null there.
                if (refWatcher == null) {
                    refWatcher = RefWatcher.DISABLED;
                }
            } else {
                refWatcher = RefWatcher.DISABLED;
            }

            com.evernote.android.job.JobManager.create(getApplication());
            //网络请求初始化
            if (null == com.android.volley.toolbox.RequestQueueHolder.getInstance()) {
                com.android.volley.toolbox.RequestQueueHolder.init(getApplication());
            }
            //图片加载单例初始化
            if (!com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
                initImageLoader();
            }
            //初始化屏幕参数
            CommonUtils.initScreenInfo(getApplication());
            // The library load is tried twice. Only the second failure is logged, and neither
            // failure stops onCreate.
            try {
                System.loadLibrary("ddsecurity");
            } catch (Throwable e) {
                try {
                    System.loadLibrary("ddsecurity");
                } catch (Throwable throwable) {
                    AppLogger.logError("Security", throwable.toString());
                }
            }


        }
    }


    /**
     * 判断当前进程是否为主进程
     */
    protected boolean shouldInit() {
        // Unlike getCurProcessName, this gives a yes or no directly: true only when an entry
        // matches both this pid and the package name, and false when the process list is null.
        ActivityManager am = ((ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            return false;
        }
        String mainProcessName = getApplication().getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager
                .getRunningAppProcesses();
        if (processInfos == null) {
            return "";
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {

            if (appProcess.pid == pid) {

                return appProcess.processName;

            }

        }

        return "";

    }


    private void initShakeDebug() {
        mSensorManager = (SensorManager) getApplication().getSystemService(Context.SENSOR_SERVICE);
        mVibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Registers the ShakeListener from the field initializer for accelerometer events at the
        // normal sensor delay. This runs only on the debug path of onCreate.
        mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public static DDApplicationLike getInstance() {
        return mApp;
    }

    public static RefWatcher getRefWatcher() {
        return mApp.refWatcher;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        clearData();
    }

    public void clearData() {
        onClearTask();
    }

    /**
     * 废弃
     */
    @Deprecated
    public void pushActivityTask(String key, ActivityTask activityTask) {
        synchronized (activityMap) {
            if (activityMap.containsKey(key)) {
                ActivityTask at = activityMap.get(key);
                at.finishTask();
            }
            activityMap.put(key, activityTask);
        }
    }

    /**
     * 废弃
     */
    @Deprecated
    public void popActivityTask(String key) {
        synchronized (activityMap) {
            if (activityMap.containsKey(key)) {
                activityMap.remove(key);
            }
        }
    }

    /**
     * When three activities are already held, the oldest is removed and finished before the new
     * one is appended. For example, after A, B and C, pushing D finishes A and leaves B, C, D.
     * Pushing the same activity twice stores it twice.
     */
    public void pushProductTask(Activity activity) {
        synchronized (productList) {
            if (productList.size() == 3) {
                Activity a = productList.remove(0);
                if (a != null) {
                    a.finish();
                }
            }
            productList.add(activity);
        }
    }

    /**
     * remove(Object) drops only the first matching entry, so an activity that was pushed twice
     * needs two pops.
     */
    public void popProductTask(Activity activity) {
        synchronized (productList) {
            if (productList.contains(activity)) {
                productList.remove(activity);
            }
        }
    }

    /**
     * Finishes every mapped task and every stored product activity, then empties both containers.
     * Any Throwable from finish is swallowed, so the list is cleared either way.
     */
    public void onClearTask() {
        if (!activityMap.isEmpty()) {
            Set keys = activityMap.keySet();
            for (Object obj : keys) {
                if (null != activityMap.get(obj)) {
                    ActivityTask activityTask = activityMap.get(obj);
                    activityTask.finishTask();
                }
            }
            activityMap.clear();
        }

        if (!productList.isEmpty()) {
            try {
                for (Activity activity : productList) {
                    activity.finish();
                }
            } catch (Throwable e) {
                //为了防止finish后出现异常
            }
            productList.clear();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The app's own loader cache is cleared first. The Universal Image Loader cache is cleared
        // next, after initializing that loader if needed, and any Throwable is ignored.
        ImageLoader.getInstance().clearMemoryCache(getApplication().getApplicationContext());
        try {
            if (com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
            } else {
                initImageLoader();
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
            }
        } catch (Throwable t) {
            //预防捕获到空指针
        }
    }


    public void initImageLoader() {
        File cacheDir;
        cacheDir = CommonUtils.getImageCacheDir(getApplication());
        // Loading, empty-URI and failed images all show CoreConfig.Images.defaultImage. RGB_565
        // uses 2 bytes per pixel instead of the 4 of ARGB_8888, and images are cached in memory
        // and on disk.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(CoreConfig.Images.defaultImage).showImageForEmptyUri(CoreConfig.Images.defaultImage).showImageOnFail(CoreConfig.Images.defaultImage).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoaderConfiguration.Builder ascBuilder = new ImageLoaderConfiguration.Builder(getApplication());
        ascBuilder.defaultDisplayImageOptions(options).denyCacheImageMultipleSizesInMemory();
        ascBuilder.denyCacheImageMultipleSizesInMemory().writeDebugLogs();
        // The disk cache in the directory from getImageCacheDir has no size limit.
        ascBuilder.diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir));
        // The connect timeout is 6000 ms, and the read timeout keeps the library default.
        ascBuilder.imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(getApplication(), 6000, com.nostra13.universalimageloader.core.download.BaseImageDownloader.DEFAULT_HTTP_READ_TIMEOUT));
        ascBuilder.a(new ImageLoaderPlugin());
        // LIFO processes the most recently requested image first.
        ascBuilder.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO);
        ascBuilder.writeDebugLogs();

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(ascBuilder.build());
        // Debug logs are enabled on the builder regardless of build type, so outside debug builds
        // logging is switched off again after init.
        if (!AppConfig.isDebug(getApplication())) {
            com.nostra13.universalimageloader.utils.L.writeDebugLogs(false);
            com.nostra13.universalimageloader.utils.L.disableLogging();
        }
    }

    private RefWatcher setupLeakCanary(Application application) {
        return null;
    }

}
