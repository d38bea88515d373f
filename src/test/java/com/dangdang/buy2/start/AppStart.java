package com.dangdang.buy2.start;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the app as a phone does and shows where it ends up. Robolectric builds the Application
 * the manifest names; this launches the launcher activity, follows each activity it starts until
 * the main tab screen (or the activity given), with the API stand-in up, runs the jobs the app has scheduled that are
 * due (as the phone's job scheduler does), optionally opens a link through the app's router,
 * then prints the visible views and saves a PNG of the screen. As a user of the phone would, it
 * grants the permissions the manifest asks for, and taps the button of a dialog that stops the
 * start (views named by start.tap: the privacy dialog's "agree").
 *
 * <pre>
 * mvn -q test -Dtest=AppStart [-Dstart.link=URL]
 *     [-Dstart.activity=CLASS -Dstart.extras=key=value,key=value] [-Dstart.png=PATH]
 *     [-Dstart.tap=ID,ID]
 * </pre>
 * Classes are looked up by name, so this compiles whatever part of the app is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {PlatformTabs.RealTabActivity.class, PlatformTabs.RealTabHost.class, PlatformTabs.RealTabSpec.class, PlatformTabs.TabActivities.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final String LAUNCHER = "com.dangdang.buy2.StartupActivity";
    private static final String MAIN_TAB = "com.dangdang.buy2.activity.ActivityMainTab";
    private static final String ROUTER = "com.dangdang.core.controller.UrlDispatcher";
    /** Activities followed at most, so a screen that keeps starting others cannot loop. */
    private static final int MAX_HOPS = 10;
    /** Dialog buttons (view id names) that the user taps when a dialog holds up the start. */
    private static final String TAPS = System.getProperty("start.tap", "tv_sure");
    /** Time of the app's clock each screen gets for its timers (and its requests to be answered: see settle). */
    private static final long SETTLE_MS = Long.getLong("start.settleMs", 6000L);
    /** The last guard of a screen whose requests are never all answered, in real time. */
    private static final long SETTLE_LIMIT_MS = 120000L;

    @Test
    public void start() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        String activityName = System.getProperty("start.activity", "");
        String link = System.getProperty("start.link", "");
        String first = activityName.isEmpty() ? LAUNCHER : activityName;
        assertTrue(first + " is not in the build", exists(first));
        grantPermissions(app);

        Intent intent = new Intent();
        intent.setClassName(app, first);
        if (activityName.isEmpty()) {
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            putExtras(intent, System.getProperty("start.extras", ""));
        }
        Activity current = launch(intent);
        String stopAt = activityName.isEmpty() ? MAIN_TAB : activityName;
        current = follow(app, current, stopAt);
        if (runDueJobs(app)) {
            current = follow(app, current, stopAt);
        }

        if (!link.isEmpty()) {
            System.out.println("link: " + link);
            Object router = Class.forName(ROUTER).getMethod("getInstance").invoke(null);
            Object action = router.getClass().getMethod("resolveAction", android.content.Context.class, String.class)
                    .invoke(router, current, link);
            action.getClass().getMethod("dispatch").invoke(action);
            current = follow(app, current, null);
        }

        System.out.println("screen: " + current.getClass().getName());
        View decor = current.getWindow().getDecorView();
        printViews(decor, 0);
        File png = new File(System.getProperty("start.png", "target/start/" + current.getClass().getSimpleName() + ".png"));
        savePng(decor, png);
        System.out.println("png: " + png.getAbsolutePath());
    }

    /**
     * Plays the phone's job scheduler, which Robolectric's records jobs for and never runs: each job the app has
     * scheduled (android-job) that is due now and not periodic runs once, as the platform's job service runs it.
     * Jobs with a delay still ahead (the patch job's 60 s and 4 h) are left alone. True when a job ran.
     */
    private static boolean runDueJobs(Application app) throws Exception {
        boolean ran = false;
        long now = JobConfig.getClock().currentTimeMillis();
        for (JobRequest request : JobManager.instance().getAllJobRequests()) {
            if (request.isPeriodic() || request.getScheduledAt() + JobProxy.Common.getStartMs(request) > now) {
                continue;
            }
            JobProxy.Common service = new JobProxy.Common(app, new JobCat("AppStart"), request.getJobId());
            JobRequest pending = service.getPendingRequest(true, false);
            if (pending != null) {
                service.markStarting(pending);
                Job.Result result = service.executeJobRequest(pending, null);
                System.out.println("job: " + pending.getTag() + " (id " + pending.getJobId() + ") " + result);
                ran = true;
            }
        }
        return ran;
    }

    private static boolean exists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * The app's own start as its user makes it, for a test that goes on from where the start leaves the app: the
     * launcher's start screen, its privacy dialog agreed, run until its requests (the init's among them) are answered
     * and it moves on.
     */
    public static void launched(Application app) throws Exception {
        apistub.ApiServer.start();
        grantPermissions(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, LAUNCHER);
        follow(app, launch(launcher), LAUNCHER);
    }

    /** The permissions the manifest asks for, granted as the user would when asked. */
    static void grantPermissions(Application app) throws PackageManager.NameNotFoundException {
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) {
            shadowOf(app).grantPermissions(permissions);
        }
    }

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("start: " + type.getName() + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        track(RuntimeEnvironment.getApplication());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        return controller.get();
    }

    /** The requests that the app's queue took since the start's first screen and has not answered yet. */
    private static final Set<Request<?>> UNANSWERED = ConcurrentHashMap.newKeySet();
    private static Application tracked;
    private static RequestQueue.RequestEventListener tracker;

    /** Follows the requests of app's queue (once for each app: each test has its own). */
    private static void track(Application app) {
        if (tracked == app) {
            return;
        }
        RequestQueue queue = StandIn.requestQueue(app);
        if (tracker != null) {
            queue.removeRequestEventListener(tracker);
        }
        UNANSWERED.clear();
        tracker = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                UNANSWERED.add(request);
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                UNANSWERED.remove(request);
            }
        };
        queue.addRequestEventListener(tracker);
        tracked = app;
    }

    /**
     * Lets the current screen run, and opens each activity it starts, until stopAt is shown or
     * nothing more is started.
     */
    static Activity follow(Application app, Activity current, String stopAt) throws Exception {
        for (int hop = 0; hop < MAX_HOPS; hop++) {
            Intent next = settle(app);
            if (next == null && tapDialog()) {
                continue;
            }
            if (next != null && next.getComponent() == null) {
                // An implicit intent (the router's) goes to the activity its filters name.
                android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
                if (target != null) {
                    next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
                }
            }
            if (next == null || next.getComponent() == null
                    || (stopAt != null && current.getClass().getName().equals(stopAt))) {
                return current;
            }
            current = launch(next);
        }
        return current;
    }

    /**
     * Runs the main looper until the screen starts another activity or has settled: SETTLE_MS of the looper's clock
     * have passed and every request the start has sent has been answered. Returns the next started activity, if any.
     */
    private static Intent settle(Application app) throws InterruptedException {
        long limit = System.currentTimeMillis() + SETTLE_LIMIT_MS;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long ran = 0; System.currentTimeMillis() < limit; ran += 500) {
            main.idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null || (ran >= SETTLE_MS && UNANSWERED.isEmpty())) {
                return next;
            }
            Thread.sleep(100);
        }
        main.idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Prints a showing dialog and taps its button named in TAPS; false when there is none. */
    private static boolean tapDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        View root = dialog.getWindow().getDecorView();
        System.out.println("dialog: " + dialog.getClass().getName());
        printViews(root, 1);
        for (String name : TAPS.split(",")) {
            int id = root.getResources().getIdentifier(name.trim(), "id", root.getContext().getPackageName());
            View button = id == 0 ? null : root.findViewById(id);
            if (button != null && button.isShown()) {
                System.out.println("tap: " + name.trim());
                button.performClick();
                return true;
            }
        }
        return false;
    }

    private static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
    }

    private static void printViews(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), depth + 1);
            }
        }
    }

    private static void savePng(View view, File file) throws Exception {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
