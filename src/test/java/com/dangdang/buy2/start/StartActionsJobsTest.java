package com.dangdang.buy2.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestQueueHolder;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.buy2.redenvelope.RedEnvelopeRainActivity;
import com.dangdang.helper.AppStartHelper;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** What the program's start sends (the "AppInitJob" and its init config) and what the stand-in's answers switch on. */
@RunWith(RobolectricTestRunner.class)
public class StartActionsJobsTest {

    /**
     * Runs the start's init job as StartupActivity schedules it and as the platform's job service then runs it (the
     * JobScheduler of the JVM runs nothing), until the init config has been answered and every request it led to
     * (the domains, the rain's activity list) has been answered too.
     */
    private static void initJob(Application app) throws Exception {
        java.lang.reflect.Field field = RequestQueueHolder.class.getDeclaredField("queue");
        field.setAccessible(true);
        RequestQueue queue = (RequestQueue) field.get(RequestQueueHolder.init(app));
        Set<Request<?>> open = ConcurrentHashMap.newKeySet();
        AtomicBoolean init = new AtomicBoolean();
        RequestQueue.RequestEventListener listener = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                open.add(request);
                init.compareAndSet(false, request.getUrl().contains("action=init"));
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                open.remove(request);
            }
        };
        queue.addRequestEventListener(listener);
        try {
            AppStartHelper.init(app);
            JobRequest job = JobManager.instance().getAllJobRequestsForTag("AppInitJob").stream()
                    .max(java.util.Comparator.comparingInt(JobRequest::getJobId)).get();
            JobProxy.Common service = new JobProxy.Common(app, new JobCat("StartActionsJobsTest"), job.getJobId());
            assertEquals(Job.Result.SUCCESS, service.executeJobRequest(service.getPendingRequest(true, true), null));
            StandIn.waitFor(() -> init.get() && open.isEmpty());
        } finally {
            queue.removeRequestEventListener(listener);
        }
    }

    /**
     * The init config switches the red envelope rain on (the data file's switch): the manager loads the rain's
     * activity list, and a page that hosts the rain's hook opens the rain during its window.
     */
    @Test
    public void initJobSwitchesTheRedEnvelopeRainOn() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeManager manager = RedEnvelopeManager.getInstance();
        try {
            initJob(app);
            assertTrue(manager.isCanShow("0"));
            assertEquals("Tea time rain", manager.getTitle());
            FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            manager.register(page);
            ShadowLooper.idleMainLooper();
            Intent rain = shadowOf(page).getNextStartedActivity();
            assertNotNull("the page opened no rain", rain);
            assertEquals(RedEnvelopeRainActivity.class.getName(), rain.getComponent().getClassName());
        } finally {
            manager.setEnabled(false);
        }
    }
}
