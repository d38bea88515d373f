/*
 * Application base class that wires up process-wide services when the app starts. onCreate
 * initialises AnyDoor and then does the heavy setup only in the main process, whose name equals
 * the package name. In any process it then registers an ActivityLifecycleLogger. That logger
 * maintains the counter, recent keys and current-activity reference that other code reads. In
 * debug builds the main process also installs leak and block monitors and a shake-to-debug
 * accelerometer listener, which uses the vibrator stored here. The unread-count map, banner
 * reference and IM receiver live here so DDClientApplication$1 can share them through the
 * application instance.
 */
package com.dangdang.buy2;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import androidx.collection.LongSparseArray;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dangdang.buy2.job.JobFactory;
import com.dangdang.buy2.receiver.NetCheckReceiver;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDProgressManager;
import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.core.anydoor.animation.ToastAnimator;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.CrashReporter;
import com.dangdang.core.utils.KvStore;
import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.DDApplication;
import com.dangdang.utils.PerformanceSwitch;
import com.dangdang.utils.SystemCompat;
import com.dangdang.utils.ThirdPartySdkInitializer;
import com.evernote.android.job.JobManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;

@NBSInstrumented
public class DDClientApplication extends DDApplication {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Keyed by message_push_id; each value is the number of unread-message broadcasts seen for
     * that id since it was last cleared.
     */
    LongSparseArray<Integer> unreadCounts = new LongSparseArray<>();
    WeakReference<ToastAnimator> activeNotificationRef;
    /**
     * Created at construction with this application, but registered with the sensor manager only
     * in the debug branch of onCreate.
     */
    private SensorEventListener shakeListener = new ShakeSensorListener(DDClientApplication.this);
    private SensorManager sensorManager;
    /**
     * Set only in the debug branch, just before the shake listener is registered, so the listener
     * never runs while this is unset.
     */
    Vibrator vibrator;

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1650, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Superclass setup runs first; the check below reads the inherited processName.
        super.onCreate();
        AnyDoor.init(this);
        // Secondary processes, such as the one DangApplication uses for React Native, skip this
        // whole block but still get the lifecycle logger below.
        if (processName.equals(getApplicationContext().getPackageName())) {
            DDProgressManager.getInstance();
            KvStore.getInstance().init(this);
            try {
                // Third-party SDKs start only once the privacy policy has been accepted; any
                // Throwable is caught so a failing SDK cannot abort startup.
                if (DataHelper.isPrivacyPolicyAccepted(this)) {
                    ThirdPartySdkInitializer.init(this);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (AppConfig.isDebug(getApplicationContext())) {
                CrashReporter.getInstance().init(getApplicationContext());
            }
            // The receiver is registered through LocalBroadcastManager, so it only sees broadcasts
            // sent inside this process.
            registerIMReceiver();
            // Resets this flag to false on every main-process start.
            KvStore.getInstance().putBoolean("KEY_SHOP_VIDEO_CAN_USE_4G", false);
            SystemCompat.getInstance().init(this);
            SystemCompat.getInstance().registerConnectivityReceiver(new NetCheckReceiver());
            if (AppConfig.isDebug(getApplicationContext())) {
                // Returning here in the leak analyzer's process skips everything after it,
                // including AdvHelper, the job creator and the lifecycle logger registration.
                if (LeakCanary.isInAnalyzerProcess(getApplicationContext())) {
                    return;
                }
                this.refWatcher = null;
                if (this.refWatcher == null) {
                    this.refWatcher = RefWatcher.DISABLED;
                }
                LeakCanary.install(this);
                if (!PatchProxy.proxy(new Object[]{this}, null, PerformanceSwitch.patchRedirect, true, 33706, new Class[]{Application.class}, Void.TYPE).isSupported) {
                    try {
                        // Loaded by reflection so builds without this class only print the
                        // exception and carry on.
                        Class.forName("com.dangdang.test.bindtimechecker.TimeChecker")
                                .getMethod("init", Application.class).invoke(null, this);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
                if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1654, new Class[0], Void.TYPE).isSupported) {
                    Context applicationContext = getApplicationContext();
                    getApplicationContext();
                    this.sensorManager = (SensorManager) applicationContext.getSystemService(Context.SENSOR_SERVICE);
                    Context applicationContext2 = getApplicationContext();
                    getApplicationContext();
                    this.vibrator = (Vibrator) applicationContext2.getSystemService(Context.VIBRATOR_SERVICE);
                    // Registers the shake listener on the default sensor of type 1; from here on,
                    // ShakeSensorListener may use the vibrator set just above.
                    this.sensorManager.registerListener(this.shakeListener, this.sensorManager.getDefaultSensor(1), 3);
                }
                // Installs block monitoring with LaunchConfig as its context and starts it at
                // once.
                com.github.moduth.blockcanary.BlockCanary.install(this, new LaunchConfig());
                com.github.moduth.blockcanary.BlockCanary.get().start();
            }
            AdvHelper.getInstance().init(getApplicationContext());
            label = "";
            index = 0;
            JobManager.instance().addJobCreator(new JobFactory());
        }
        // One formatter is built per onCreate and shared by every logger callback.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ActivityLifecycleLogger lifecycleLogger = new ActivityLifecycleLogger(this, simpleDateFormat);
        // The registration has its own patch guard, separate from the onCreate guard at the top.
        if (!PatchProxy.proxy(new Object[]{lifecycleLogger}, this, changeRedirect, false, 1656, new Class[]{Application.ActivityLifecycleCallbacks.class}, Void.TYPE).isSupported) {
            registerActivityLifecycleCallbacks(lifecycleLogger);
        }
    }

    @Override
    public final void exitApplication() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1651, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Superclass exit logic runs before the preferences are cleared; apply writes the cleared
        // state asynchronously.
        super.exitApplication();
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1655, new Class[0], Void.TYPE).isSupported) {
            Context applicationContext = getApplicationContext();
            getApplicationContext();
            applicationContext.getSharedPreferences("", Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    @Override
    public void onTerminate() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1657, new Class[0], Void.TYPE).isSupported) {
            super.onTerminate();
            // Releases the play service binding held by the video progress manager.
            DDProgressManager.obtainInstance().unbindPlayService(this);
        }
    }

    private void registerIMReceiver() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1652, new Class[0], Void.TYPE).isSupported) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dangdang.buy2.im.CLEAR_UNREAD_COUNT");
            intentFilter.addAction("com.dangdang.buy2.im.UNREAD_MESSAGE");
            intentFilter.addAction("com.dangdang.buy2.im.CLEAR_CONNECT_INFO");
            // Listens for the three actions handled in DDClientApplication$1.
            LocalBroadcastManager.getInstance(this).registerReceiver(this.unreadReceiver, intentFilter);
        }
    }

    /**
     * Field initialisers run during construction, before onCreate, so this receiver is not null
     * when registerIMReceiver uses it.
     */
    private BroadcastReceiver unreadReceiver = new DDClientApplication$1(this);
}
