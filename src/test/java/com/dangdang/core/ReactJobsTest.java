package com.dangdang.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Process;
import android.view.ViewGroup;

import com.dangdang.buy2.DangApplication;
import com.dangdang.buy2.R;
import com.dangdang.buy2.StartupActivity;
import com.dangdang.buy2.activities.DDRNCoreErrorActivity;
import com.dangdang.buy2.service.DDReactNaitiveService;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.ddrn.CurrentActivityHolder;
import com.dangdang.ddrn.DDNativeModule;
import com.dangdang.ddrn.DDReactActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The React Native pieces, which the manifest puts in the ":ddrn" process: the service the start
 * starts, the RN screen (ddrn://) and its core error page (rncoreerror://).
 */
@RunWith(RobolectricTestRunner.class)
public class ReactJobsTest {

    /**
     * Robolectric runs one process: the test plays Android starting the app in ":ddrn", where the
     * application's onCreate reads that process name and the app hands out its React host.
     */
    private static DangApplication inRnProcess() {
        DangApplication app = (DangApplication) RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo rn = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":ddrn", Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(rn));
        app.onCreate();
        return app;
    }

    /** The intent the router sends for link from a screen, with the activity it resolves to. */
    private static Intent route(String link, Class<? extends Activity> screen) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        while (shadowOf(from).getNextStartedActivity() != null) {
            // what the start opened before
        }
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = from.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        return started.setClassName(from, resolved.activityInfo.name);
    }

    /** The service intent that the start sent. */
    private static Intent startedRnService() throws InterruptedException {
        apistub.ApiServer.start();
        DangApplication app = (DangApplication) RuntimeEnvironment.getApplication();
        DataHelper.markPrivacyPolicyAccepted(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, StartupActivity.class);
        StartupActivity start = StandIn.whileSending(app, () -> Robolectric.buildActivity(StartupActivity.class, launcher).setup().get());
        return shadowOf(start).getAllStartedServices().stream()
                .filter(i -> i.getComponent() != null && i.getComponent().getClassName().equals(DDReactNaitiveService.class.getName()))
                .findFirst().orElseThrow();
    }

    /**
     * The service also starts the crash report SDK (BuglyInitTask, once in the JVM): once its init
     * has run, it is closed and the crash handler before it put back, so that it takes no crash of
     * a later test.
     */
    private static void stopCrashReport(Thread.UncaughtExceptionHandler before) throws InterruptedException {
        StandIn.waitFor(() -> Bugly.applicationContext != null);
        synchronized (Bugly.class) {
            CrashReport.closeBugly();
        }
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    /** The toast a screen shows: over its own window, over the activity the toast layer tracks, or the system's. */
    private static boolean toasted(Activity screen, String text) {
        ShadowLooper.idleMainLooper();
        Activity tracked = AnyDoor.getInstance().getCurrentActivity();
        return StandIn.texts(screen.getWindow().getDecorView()).contains(text)
                || tracked != null && StandIn.texts(tracked.getWindow().getDecorView()).contains(text)
                || text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Lets the business bundle's load task end and its callback run. */
    private static void bundleLoaded() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        StandIn.waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
    }

    /** The start starts the RN service, which creates the React core with the app's native module before any RN screen opens. */
    @Test
    public void startStartsTheRnServiceWhichCreatesTheReactCore() throws Exception {
        Intent service = startedRnService();
        DangApplication app = inRnProcess();
        Thread.UncaughtExceptionHandler crashes = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Robolectric.buildService(DDReactNaitiveService.class, service).create().startCommand(0, 1);

            ReactInstanceManager core = app.getReactNativeHost().getReactInstanceManager();
            assertTrue(core.hasStartedCreatingInitialContext());
            StandIn.waitFor(() -> core.getCurrentReactContext() != null);
            assertSame(core.getCurrentReactContext(), DDNativeModule.mContext);
        } finally {
            stopCrashReport(crashes);
        }
    }

    /** ddrn:// opens the RN screen: it creates the core, then mounts its root view and loads the business bundle. */
    @Test
    public void ddrnLinkOpensTheRnScreenOnTheReactCore() throws Exception {
        DangApplication app = inRnProcess();
        DDReactActivity screen = Robolectric.buildActivity(DDReactActivity.class, route("ddrn://", DDReactActivity.class)).setup().get();
        ReactInstanceManager core = app.getReactNativeHost().getReactInstanceManager();
        StandIn.waitFor(() -> core.getCurrentReactContext() != null);
        bundleLoaded();

        ViewGroup content = screen.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ReactRootView);
        assertSame(screen, CurrentActivityHolder.getInstance().getActivity());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * An RN screen opened while the service's core is still being created goes to the core error
     * page and closes; the page's retry, with no page to go back to, says the load failed.
     */
    @Test
    public void rnScreenBeforeTheCoreIsReadyGoesToTheErrorPage() throws Exception {
        Intent service = startedRnService();
        DangApplication app = inRnProcess();
        Intent rnScreen = route("ddrn://", DDReactActivity.class);
        Thread.UncaughtExceptionHandler crashes = Thread.getDefaultUncaughtExceptionHandler();
        try {
            DDReactNaitiveService rn = Robolectric.buildService(DDReactNaitiveService.class, service).create().get();
            rn.onStartCommand(service, 0, 1);
            DDReactActivity screen = Robolectric.buildActivity(DDReactActivity.class, rnScreen).create().get();

            assertTrue(screen.isFinishing());
            Intent error = shadowOf(screen).getNextStartedActivity();
            ResolveInfo resolved = app.getPackageManager().resolveActivity(error, 0);
            assertEquals(DDRNCoreErrorActivity.class.getName(), resolved.activityInfo.name);
            DDRNCoreErrorActivity page = Robolectric.buildActivity(DDRNCoreErrorActivity.class,
                    error.setClassName(app, resolved.activityInfo.name)).setup().get();
            page.findViewById(R.id.loading_error_btn).performClick();
            assertTrue(toasted(page, "加载失败，请稍后再试"));
            assertFalse(page.isFinishing());

            ReactInstanceManager core = app.getReactNativeHost().getReactInstanceManager();
            StandIn.waitFor(() -> core.getCurrentReactContext() != null);
        } finally {
            stopCrashReport(crashes);
        }
    }
}
