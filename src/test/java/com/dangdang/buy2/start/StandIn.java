package com.dangdang.buy2.start;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestQueueHolder;
import com.dangdang.request.ApiRequest;
import com.dangdang.core.util.DataHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Runs the app's requests against the API stand-in, which it starts first, as the start does. */
public final class StandIn {
    /** How long a wait lets the app be silent (no request answered) before it fails. */
    private static final long WAIT_MS = 30000;
    /** The last guard of a wait whose app keeps answering (a screen that polls, say). */
    private static final long LIMIT_MS = 120000;

    private StandIn() {
    }

    /** Sends the request the way its screen does (send gets the callback) and waits for its answer. */
    public static <T extends ApiRequest> T run(T request, Consumer<ApiRequest.RequestCallback2> send) throws InterruptedException {
        apistub.ApiServer.start();
        AtomicBoolean answered = new AtomicBoolean();
        ApiRequest.RequestCallback2 callback = () -> answered.set(true);
        send.accept(callback);
        waitFor(answered::get);
        // the request holds its callback weakly, as a screen's field would hold it
        java.lang.ref.Reference.reachabilityFence(callback);
        return request;
    }

    /** The texts that the views under root show, in tree order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Lets the main looper run in real time (the request threads post back to it) until done holds. The guard is on
     * the app's silence, not on the whole wait: it fails once WAIT_MS have passed with no request of the app's queue
     * answered (or after LIMIT_MS in all), so that a chain of answers that a slow or busy machine draws out runs its
     * course while a hang still fails.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, () -> "");
    }

    private static void waitFor(BooleanSupplier done, java.util.function.Supplier<String> unanswered) throws InterruptedException {
        RequestQueue queue = RequestQueueHolder.getInstance() == null ? null : requestQueue(RuntimeEnvironment.getApplication());
        long start = System.currentTimeMillis();
        AtomicLong lastAnswer = new AtomicLong(start);
        RequestQueue.RequestEventListener progress = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                lastAnswer.set(System.currentTimeMillis());
            }
        };
        if (queue != null) {
            queue.addRequestEventListener(progress);
        }
        try {
            // done is looked at right after the looper ran, never before a last run that could send a new request
            ShadowLooper.idleMainLooper();
            while (!done.getAsBoolean() && System.currentTimeMillis() - lastAnswer.get() < WAIT_MS
                    && System.currentTimeMillis() - start < LIMIT_MS) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            if (queue != null) {
                queue.removeRequestEventListener(progress);
            }
        }
        assertTrue("no answer for " + (System.currentTimeMillis() - lastAnswer.get()) + " ms, " + (System.currentTimeMillis() - start)
                + " ms in all" + unanswered.get(), done.getAsBoolean());
    }

    /**
     * Waits until a sign-in has ended: the user is signed in, the app has broadcast the cart count it fetches
     * after it, and every request that the sign-in's answer sent (message check, push, cart sync, then cart count)
     * has been answered, so that no answer of the sign-in is delivered into the next test. A cart count broadcast
     * alone is not enough: one sent before (an earlier sign-in or cart add of the test, or a late answer of the
     * previous test) already matches. Call it right after the tap that sends the sign-in.
     */
    public static void signedIn(Application app) throws InterruptedException {
        RequestQueue queue = requestQueue(app);
        Set<Request<?>> open = ConcurrentHashMap.newKeySet();
        AtomicBoolean sent = new AtomicBoolean();
        RequestQueue.RequestEventListener followUps = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                open.add(request);
                sent.set(true);
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                open.remove(request);
            }
        };
        queue.addRequestEventListener(followUps);
        try {
            waitFor(() -> DataHelper.isUserLoggedIn(app) && sent.get() && open.isEmpty()
                    && Shadows.shadowOf(app).getBroadcastIntents().stream()
                    .anyMatch(intent -> "com.dangdang.buy2.action.MAINTAB_UPDATE".equals(intent.getAction())), () -> unanswered(open));
        } finally {
            queue.removeRequestEventListener(followUps);
        }
    }

    /** Runs open (a screen's setup that sends requests) and waits until every request it sent has been answered. */
    public static <T> T whileSending(Application app, java.util.function.Supplier<T> open) throws InterruptedException {
        return sending(app, open, false);
    }

    /**
     * Runs tap (a tap that sends a request, e.g. with a wrong code) and waits until it has sent one and every request
     * it sent has been answered, so that what the answer does (or leaves undone) shows after it.
     */
    public static void answered(Application app, Runnable tap) throws InterruptedException {
        sending(app, () -> {
            tap.run();
            return null;
        }, true);
    }

    private static <T> T sending(Application app, java.util.function.Supplier<T> open, boolean one) throws InterruptedException {
        RequestQueue queue = requestQueue(app);
        Set<Request<?>> sent = ConcurrentHashMap.newKeySet();
        AtomicBoolean any = new AtomicBoolean();
        RequestQueue.RequestEventListener listener = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                sent.add(request);
                any.set(true);
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                sent.remove(request);
            }
        };
        queue.addRequestEventListener(listener);
        try {
            T opened = open.get();
            waitFor(() -> sent.isEmpty() && (any.get() || !one), () -> any.get() || !one ? unanswered(sent) : "; nothing was sent");
            return opened;
        } finally {
            queue.removeRequestEventListener(listener);
        }
    }

    private static String unanswered(Set<Request<?>> open) {
        List<String> urls = new ArrayList<>();
        for (Request<?> request : open) {
            urls.add(request.getUrl());
        }
        return urls.isEmpty() ? "" : "; unanswered: " + urls;
    }

    /** The app's one request queue, which RequestQueueHolder keeps to itself. */
    public static RequestQueue requestQueue(Application app) {
        try {
            java.lang.reflect.Field queue = RequestQueueHolder.class.getDeclaredField("queue");
            queue.setAccessible(true);
            return (RequestQueue) queue.get(RequestQueueHolder.init(app));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
