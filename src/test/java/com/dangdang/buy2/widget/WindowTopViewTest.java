/*
 * Sends a push with a title, description and link through DefaultPushHandler.showNotification,
 * then finds the banner among the views the shadow window manager holds. It checks the banner's
 * title and message texts, sends a down and an up touch at the same point 40 ms apart, and checks
 * that a VIEW intent for the link was started and that the banner is no longer held by the window
 * manager.
 */
package com.dangdang.buy2.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.push.handler.DefaultPushHandler;
import com.dangdang.model.PushMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** A push with no icon shows the top banner at once; a tap on it opens the push's web link and takes the banner away. */
@RunWith(RobolectricTestRunner.class)
public class WindowTopViewTest {

    @Test
    public void pushBannerShowsTheMessageAndATapOpensItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        PushMessage push = new PushMessage();
        push.title = "Spring sale";
        push.description = "Books at half price";
        push.linkUrl = "https://m.example.com/sale";
        new DefaultPushHandler().showNotification(app, push);
        // Idling runs any work the handler posted, so the banner is added before the window
        // manager is read.
        ShadowLooper.idleMainLooper();

        List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        WindowTopView banner = null;
        // If more than one banner is held, the scan keeps the last one found.
        for (View v : shown) {
            if (v instanceof WindowTopView) {
                banner = (WindowTopView) v;
            }
        }
        assertNotNull(banner);
        assertEquals("Spring sale", ((TextView) banner.findViewById(R.id.tv_window_top_title)).getText().toString());
        assertEquals("Books at half price", ((TextView) banner.findViewById(R.id.tv_window_top_message)).getText().toString());

        // Both events share the down time t; the up comes 40 ms later at the same point (10, 10)
        // inside the banner, making a short tap.
        long t = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(push.linkUrl, opened.getDataString());
        // The window manager's views are read again after the tap, so the check sees the list as
        // it stands once the banner was taken away.
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().contains(banner));
    }
}
