package com.dangdang.buy2.start;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.request.ApiRequest;
import com.dangdang.core.util.DataHelper;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Runs the app's requests against the API stand-in, which it starts first, as the start does. */
public final class StandIn {
    private static final long WAIT_MS = 15000;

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

    /** Lets the main looper run in real time (the request threads post back to it) until done holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("no answer within " + WAIT_MS + " ms", done.getAsBoolean());
    }

    /**
     * Waits until a sign-in has ended: the user is signed in and the app has broadcast the cart count it fetches
     * after it, so that no answer of the sign-in is delivered into the next test.
     */
    public static void signedIn(Application app) throws InterruptedException {
        waitFor(() -> DataHelper.isUserLoggedIn(app) && Shadows.shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(sent -> "com.dangdang.buy2.action.MAINTAB_UPDATE".equals(sent.getAction())));
    }
}
