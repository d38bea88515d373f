/*
 * Exercises the app's screens, receivers and services under Robolectric by the routes the app
 * itself uses: links dispatched through UrlDispatcher, broadcasts handed to the receivers the
 * manifest declares, and services built directly. Most link tests go through follow, which
 * dispatches the link, drains the main looper and returns the started intent pinned to the
 * declared activity it resolves to, so the screen can be built from it. Tests that need a user
 * call signIn first, which drives the login screen only when DataHelper reports nobody signed in.
 * Tests that read server data start ApiServer before building the screen.
 */
package com.dangdang.buy2.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.dangdang.buy2.giantmall.GiantMallActivity;
import com.dangdang.buy2.R;
import com.dangdang.buy2.im.ui.receive.LaunchSettings;
import com.dangdang.buy2.messagecenter.NewMessageCenterDetailActivity;
import com.dangdang.buy2.palyvideo.PlayVideoActivity;
import com.dangdang.buy2.push.HwNotifyDetailActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import de.greenrobot.event.EventBus;

/** More of the buy2-rest and reader part's screens and receivers, reached the way the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class BuyRestJobs9Test {

    /** The debug broadcast's cms command makes the declared net receiver open the link it carries. */
    @Test
    public void debugCmsBroadcastOpensItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The extra is a command and a link joined by '@'; the checks below expect the giantmall
        // link to land on GiantMallActivity.
        Intent debug = new Intent("com.dangdang.buy2.action.debug_info").putExtra("debug_info", "debug_cms@giantmall://id=drinks");
        // The receivers come from the manifest declarations for the action, so the test reaches
        // whatever receiver the system would rather than naming a class.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(debug, 0);
        // An empty list would let the loop below run zero times; failing here stops the test from
        // passing without any receiver having run.
        assertFalse(receivers.isEmpty());
        // Drops starts queued before this broadcast, so the next started activity read below can
        // only come from it.
        shadowOf(app).clearNextStartedActivities();
        // Each receiver is made through its no-argument constructor, as the system makes manifest
        // receivers, and handed the app and the intent directly.
        for (ResolveInfo info : receivers) {
            ((BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, debug);
        }
        // Runs whatever the receiver posted to the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the cms link started nothing", next);
        // The started intent may be implicit, so it is resolved against the manifest and compared
        // by the declared activity's name rather than by its component.
        assertEquals(GiantMallActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    /** A push notification's link hands its page to the app as a sticky push message and starts the app. */
    @Test
    public void pushNotifyLinkPostsItsPageAndStartsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // LaunchSettings.startActivityEnabled is static and outlives this test; its old value is
        // kept here and put back in the finally block.
        boolean enabled = LaunchSettings.startActivityEnabled;
        LaunchSettings.startActivityEnabled = true;
        // another test's screen may still be subscribed and take the sticky message: catch it as it is posted
        PushCatcher catcher = new PushCatcher();
        // Priority 100 puts the catcher ahead of default-priority subscribers in EventBus's
        // delivery order.
        EventBus.getDefault().register(catcher, 100);
        try {
            // Drops any sticky PushMessage kept from before the screen runs.
            EventBus.getDefault().removeStickyEvent(PushMessage.class);
            Intent link = new Intent(app, HwNotifyDetailActivity.class)
                    .setData(Uri.parse("dangdang://hwpush?goto_page=giantmall%3A%2F%2Fid%3Ddrinks&pid=77&type=3"));
            // Only create() runs; the screen is expected to finish itself during it.
            HwNotifyDetailActivity screen = Robolectric.buildActivity(HwNotifyDetailActivity.class, link).create().get();
            assertTrue(screen.isFinishing());
            // Removed again once posted, so the sticky message is not kept for later tests; the
            // catcher already holds it.
            EventBus.getDefault().removeStickyEvent(PushMessage.class);
            PushMessage message = catcher.got;
            assertNotNull("no push message posted", message);
            assertEquals("giantmall://id=drinks", message.gotoPage);
            assertEquals("type=3#pid=77", message.title);
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals("com.dangdang.buy2.StartupActivity", started.getComponent().getClassName());
        } finally {
            // Unregistering and restoring the flag in finally keeps a failed assertion from
            // leaving this static state for other tests.
            EventBus.getDefault().unregister(catcher);
            LaunchSettings.startActivityEnabled = enabled;
        }
    }

    /** Takes the push message the screen posts. */
    public static final class PushCatcher {
        /**
         * Last PushMessage delivered; stays null until onEvent runs.
         */
        PushMessage got;

        /**
         * EventBus of this package finds handlers by the onEvent method name and its parameter
         * type, so renaming this method or making it non-public stops delivery.
         */
        public void onEvent(PushMessage message) {
            got = message;
        }
    }

    /**
     * The message list link opens the messages of the box its key names (the public notice, not the promotions); the
     * list draws the notice's row (a template the list has a row for).
     */
    @Test
    public void messageListLinkShowsTheBoxesMessages() throws Exception {
        // Starts the API server that answers the screens' requests in the tests that call it.
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // signIn does nothing when a user is already signed in.
        signIn(app);
        Intent intent = follow(app, "messagelist://key=1&title=Notices");
        assertEquals(NewMessageCenterDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewMessageCenterDetailActivity screen = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(NewMessageCenterDetailActivity.class, intent).setup().get());
        // The adapter's data list is read as models, so titles are checked without laying out
        // rows.
        com.dangdang.business.vh.common.DDCommonAdapter<?> rows = (com.dangdang.business.vh.common.DDCommonAdapter<?>)
                ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter();
        List<String> shown = new java.util.ArrayList<>();
        // Every item is cast to MessageEntry; an item of another type would fail the test with a
        // ClassCastException.
        for (Object row : rows.getData()) {
            shown.add(((com.dangdang.buy2.messagecenter.model.MessageEntry) row).message.title);
        }
        // The list's text is the failure message, so a failing run shows which titles came back;
        // the notice must be present and the promotion's title absent.
        assertTrue(shown.toString(), shown.contains("Service notice") && !shown.contains("Tea sale starts"));
        // Waits until the drawn rows, not just the data, show both the notice's title and its
        // body.
        StandIn.waitFor(() -> StandIn.texts(screen.findViewById(R.id.recycler_view))
                .containsAll(java.util.Arrays.asList("Service notice", "The shop is open over the holidays.")));
    }

    /** The video play link plays the video its url names: once prepared the cover goes and its length shows. */
    @Test
    public void videoPlayLinkPlaysTheVideoAndShowsItsLength() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the phone's player: every source plays as a 65-second clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
        // The url parameter is percent-encoded in the link.
        Intent intent = follow(app, "videoplay://url=http%3A%2F%2Flocalhost%2Fclips%2Ftea.mp4&type=2");
        assertEquals(PlayVideoActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and making its window visible,
        // so the player can prepare and the views can be read.
        PlayVideoActivity screen = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        android.widget.TextView length = screen.findViewById(com.dangdang.business.R.id.tv_video_time_end);
        // The provider's 65000 ms is 65 seconds, shown as minutes and seconds: 01:05.
        StandIn.waitFor(() -> "01:05".equals(length.getText().toString()));
        // The cover's visibility is read only after the length shows.
        assertEquals(android.view.View.GONE, screen.findViewById(com.dangdang.business.R.id.iv_cover).getVisibility());
        screen.findViewById(com.dangdang.business.R.id.etv_close).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A Mi push message becomes a notification whose tap opens the main tab with the message's decoded page. */
    @Test
    public void miPushMessageNotifiesWithItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.xiaomi.mipush.sdk.MiPushMessage message = new com.xiaomi.mipush.sdk.MiPushMessage();
        message.setContent("giantmall%3A%2F%2Fid%3Ddrinks");
        message.setTitle("Tea week");
        message.setDescription("New teas are in");
        // setPackage limits the receiver query below to this app's own declarations.
        Intent arrived = new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").setPackage(app.getPackageName()).putExtra("key_message", message);
        android.app.NotificationManager notifications = app.getSystemService(android.app.NotificationManager.class);
        // Clears notifications left earlier so the count below counts only this broadcast's.
        notifications.cancelAll();
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(arrived, 0)) {
            ((BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, arrived);
        }
        List<android.app.Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        // The ticker text is expected to be the message's description, not its title.
        assertEquals("New teas are in", String.valueOf(shown.get(0).tickerText));
        // getSavedIntent reads the intent inside the PendingIntent without sending it.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(com.dangdang.buy2.activity.ActivityMainTab.class.getName(), tap.getComponent().getClassName());
        PushMessage push = (PushMessage) tap.getSerializableExtra("PUSH_MSG");
        assertEquals("giantmall://id=drinks", push.gotoPage);
        assertEquals("Tea week", push.title);
        // Cancelled again so no notification from this test is left for the next.
        notifications.cancelAll();
    }

    /** The keep-alive service runs in the foreground and starts its inner service, which takes the notice and stops. */
    @Test
    public void keepAliveServiceStaysInForeground() {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.keepalive.service.KeepAliveService service =
                Robolectric.buildService(com.dangdang.buy2.keepalive.service.KeepAliveService.class).create().get();
        assertEquals(411521, shadowOf(service).getLastForegroundNotificationId());
        // The inner service's start is taken from the application's queue of started services.
        Intent inner = shadowOf(app).getNextStartedService();
        assertEquals(com.dangdang.buy2.keepalive.service.KeepAliveService.InnerService.class.getName(), inner.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1; the inner service is expected to stop
        // itself while handling it.
        com.dangdang.buy2.keepalive.service.KeepAliveService.InnerService innerService =
                Robolectric.buildService(com.dangdang.buy2.keepalive.service.KeepAliveService.InnerService.class, inner).create().startCommand(0, 1).get();
        assertTrue(shadowOf(innerService).isStoppedBySelf());
    }

    /** The restart job marks a system stop, and its next start clears both the user-start and the system-stop marks. */
    @Test
    public void restartJobRecordsSystemStopsAndClearsThemOnStart() {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.keepalive.service.RestartJobService job =
                Robolectric.buildService(com.dangdang.buy2.keepalive.service.RestartJobService.class).create().get();
        // The marks are read from the KeepAliveManager preferences file.
        android.content.SharedPreferences marks = app.getSharedPreferences("KeepAliveManager", android.content.Context.MODE_PRIVATE);
        // onStopJob is called with null params; the check right after expects sys_stop written as
        // true.
        assertTrue(job.onStopJob(null));
        assertTrue(marks.getBoolean("sys_stop", false));
        assertTrue(job.onStartJob(null));
        // The defaults are true here, so these pass only when the key is written as false, not
        // when it is left absent.
        assertFalse(marks.getBoolean("sys_stop", true));
        assertFalse(marks.getBoolean("user_start", true));
    }

    /**
     * The mini product list link lists the product and the others of its kind (tea and coffee, no books); a product
     * with no others opens its own page instead.
     */
    @Test
    public void miniProductsLinkListsTheProductsKind() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = follow(app, "miniproducts://pid=1003");
        assertEquals(com.dangdang.buy2.recommend.activity.MiniProductListActivity.class.getName(), intent.getComponent().getClassName());
        com.dangdang.buy2.recommend.activity.MiniProductListActivity screen = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(com.dangdang.buy2.recommend.activity.MiniProductListActivity.class, intent).setup().get());
        com.dangdang.buy2.recommend.adapter.MiniProductListAdapter rows = (com.dangdang.buy2.recommend.adapter.MiniProductListAdapter)
                ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        java.util.List<String> names = new java.util.ArrayList<>();
        // Items that are not RecommendProductItem are skipped, so names keeps only products, in
        // list order.
        for (int i = 0; i < rows.getItemCount(); i++) {
            Object row = rows.getItem(i);
            if (row instanceof com.dangdang.buy2.recommend.model.RecommendProductItem) {
                names.add(((com.dangdang.buy2.recommend.model.RecommendProductItem) row).name);
            }
        }
        // The linked product itself is expected first.
        assertEquals("Espresso beans 1 kg", names.get(0));
        assertTrue(names.toString(), names.contains("Green tea 250 g") && !names.contains("The Quiet Harbour"));
        assertFalse(screen.isFinishing());

        // Clears starts queued by the first screen before the second link is followed.
        shadowOf(app).clearNextStartedActivities();
        // pid=3001 is the case with no others of its kind, so the screen is expected to finish
        // instead of listing.
        com.dangdang.buy2.recommend.activity.MiniProductListActivity alone = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(com.dangdang.buy2.recommend.activity.MiniProductListActivity.class,
                        follow(app, "miniproducts://pid=3001")).setup().get());
        assertTrue(alone.isFinishing());
    }

    /** The topic screen (nothing in the tree opens it, so by its class) shows the product and the topics that name it. */
    @Test
    public void topicScreenShowsTheProductAndItsTopics() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // No link is followed: the intent names TopicActivity directly and passes pid as a string
        // extra.
        Intent intent = new Intent(app, com.dangdang.buy2.topic.TopicActivity.class).putExtra("pid", "1001");
        com.dangdang.buy2.topic.TopicActivity screen = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(com.dangdang.buy2.topic.TopicActivity.class, intent).setup().get());
        // The decor view covers the whole window, so texts from every part of the screen are
        // searched.
        android.view.View root = screen.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).contains("Green tea 250 g"));
        assertTrue(StandIn.texts(root).toString(), StandIn.texts(root).contains("Green Leaf Tea House"));
        androidx.recyclerview.widget.RecyclerView topics = screen.findViewById(R.id.topic_list);
        // The adapter can be null until the screen sets it, so it is checked before its count;
        // exactly one topic is expected.
        StandIn.waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() == 1);
    }

    /** The customer-service link, for a signed-in user, hands the shop on to the chat screen and closes. */
    @Test
    public void customerServiceLinkOpensTheShopsChat() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        Intent intent = follow(app, "ddtalker://shop_id=101&source_page=product");
        assertEquals(com.dangdang.buy2.kefu.KefuNewActivity.class.getName(), intent.getComponent().getClassName());
        // Only create() runs; the screen is expected to hand off and finish during it.
        com.dangdang.buy2.kefu.KefuNewActivity screen = Robolectric.buildActivity(com.dangdang.buy2.kefu.KefuNewActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no chat opened", chat);
        // The chat intent is resolved against the manifest, as it may not name its component.
        assertEquals(com.dangdang.buy2.im.ui.activity.CustomerServiceActivity.class.getName(),
                app.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        // The link's shop_id is expected under the shopId extra, as a string.
        assertEquals("101", chat.getStringExtra("shopId"));
    }

    private static void signIn(Application app) throws Exception {
        if (!com.dangdang.core.util.DataHelper.isUserLoggedIn(app)) {
            com.dangdang.loginplug.activity.NewLoginActivity login = Robolectric.buildActivity(
                    com.dangdang.loginplug.activity.NewLoginActivity.class, follow(app, "login://")).setup().get();
            login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
            // Runs what the tv_check click posted before the fields are filled.
            shadowOf(Looper.getMainLooper()).idle();
            ((android.widget.EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
            ((android.widget.EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
            login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
            // StandIn.signedIn runs after the login click, before the caller goes on.
            StandIn.signedIn(app);
        }
    }

    /**
     * Dispatches a link as the app does and returns the started intent with its component set to
     * the declared activity it resolves to, ready for Robolectric.buildActivity.
     */
    private static Intent follow(Application app, String link) {
        UrlDispatcher.getInstance().resolveAction(app, link).dispatch();
        // Runs a start the dispatch posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the oldest queued start; a leftover from earlier would come back instead, which is
        // why some tests clear the queue first.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(link + " started nothing", next);
        ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
        // Fails when the started intent matches no activity in the manifest.
        assertNotNull(link + " names no declared screen", target);
        // Pinning the component makes the returned intent explicit, so its class name can be
        // compared and the screen built from it.
        next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return next;
    }
}
