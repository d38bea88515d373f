package com.dangdang.buy2.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.MyBellActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.model.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import de.greenrobot.event.EventBus;

/** More of the comment-im-pintuan part's jobs: the tapped chat push and the bells screen. */
@RunWith(RobolectricTestRunner.class)
public class CommentImPintuanJobs9Test {

    /**
     * A chat message's push (the app's unread receiver posts it): tapping it reaches IMReceiver, which clears
     * the message's unread count and hands its link on the bus.
     */
    @Test
    public void tappedChatPushClearsItsCountAndPostsItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int id = (int) (System.nanoTime() % 100000) + 1;
        push(app, id);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getNotification(id);
        assertNotNull(shown);
        assertEquals("Your parcel left", shadowOf(shown).getContentText().toString());
        push(app, id);
        // a second message before the tap counts two
        assertEquals("Shop A(2", shadowOf(shadowOf(notifications).getNotification(id)).getContentTitle().toString());

        EventBus.getDefault().removeStickyEvent(PushMessage.class);
        // another test's main tab may still be subscribed and take the sticky message: catch it as it is posted
        PushCatcher catcher = new PushCatcher();
        EventBus.getDefault().register(catcher, 100);
        try {
            shadowOf(notifications).getNotification(id).contentIntent.send();
            ShadowLooper.idleMainLooper();
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
        assertNotNull("no push message posted", catcher.got);
        assertEquals("ddim://shopid=101", catcher.got.gotoPage);
        EventBus.getDefault().removeStickyEvent(PushMessage.class);

        // the tap cleared the count: the next message starts again at one
        push(app, id);
        assertEquals("Shop A", shadowOf(shadowOf(notifications).getNotification(id)).getContentTitle().toString());
        shadowOf(app).clearNextStartedActivities(); // the app brought forward is no other test's start
    }

    private static void push(Application app, int id) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.dangdang.buy2.im.UNREAD_MESSAGE")
                .putExtra("message_push_id", (long) id).putExtra("message_push_title", "Shop A")
                .putExtra("message_push_content", "Your parcel left").putExtra("message_push_jumplink", "ddim://shopid=101"));
        ShadowLooper.idleMainLooper();
    }

    /** The bells screen (nothing in the tree opens it: explicit intent) switches its pager by its tab headers. */
    @Test
    public void bellsScreenSwitchesBetweenSilverAndGoldByItsTabs() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        MyBellActivity bells = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(MyBellActivity.class, new Intent(app, MyBellActivity.class)).setup().get());
        ViewPager pager = bells.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, bells.findViewById(R.id.view_silver_indicator).getVisibility());
        StandIn.whileSending(app, () -> bells.findViewById(R.id.ly_gold_tab).performClick());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, bells.findViewById(R.id.view_gold_indicator).getVisibility());
        assertEquals(View.GONE, bells.findViewById(R.id.view_silver_indicator).getVisibility());
        bells.findViewById(R.id.ly_silver_tab).performClick();
        assertEquals(0, pager.getCurrentItem());
        bells.findViewById(R.id.etv_back).performClick();
        assertTrue(bells.isFinishing());
    }

    /** The second-kill link opens the sessions, each a tab: the running one lists its offers, a later one its own once shown. */
    @Test
    public void secondKillLinkShowsTheSessionsAndTheRunningOnesOffers() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.dangdang.core.controller.UrlDispatcher.getInstance().resolveAction(from, "seckill://").dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        started.setClassName(app, app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        assertEquals(com.dangdang.buy2.secondkill.activity.SecondKillActivity.class.getName(), started.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<com.dangdang.buy2.secondkill.activity.SecondKillActivity> screen = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(com.dangdang.buy2.secondkill.activity.SecondKillActivity.class, started).setup());
        com.dangdang.buy2.secondkill.activity.SecondKillActivity seckill = screen.get();
        View root = seckill.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(java.util.Arrays.asList("Green tea 250 g", "Black tea gift box")));
        // tapping the later session's tab shows its page, which then loads its offers
        java.util.List<View> tabs = new java.util.ArrayList<>();
        collectTabs(seckill.findViewById(R.id.tab_view), tabs);
        assertEquals(2, tabs.size());
        StandIn.whileSending(app, () -> tabs.get(1).performClick());
        assertEquals(1, ((ViewPager) seckill.findViewById(R.id.sk_viewpager)).getCurrentItem());
        StandIn.waitFor(() -> StandIn.texts(root).contains("Espresso beans 1 kg"));
        // closed, so that its countdown and its pages' subscriptions end with the test
        screen.pause().stop().destroy();
    }

    /** The session tabs: the views that hold a tab's title. */
    private static void collectTabs(View view, java.util.List<View> tabs) {
        if (view.findViewById(R.id.tabs_title_textview) == view) {
            tabs.add((View) view.getParent());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTabs(((android.view.ViewGroup) view).getChildAt(i), tabs);
            }
        }
    }

    /** Takes the push message IMReceiver posts. */
    public static final class PushCatcher {
        PushMessage got;

        public void onEvent(PushMessage message) {
            got = message;
        }
    }
}
