package com.dangdang.buy2.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.PublishActivity;
import com.dangdang.buy2.search.voice.SearchVoiceActivity;
import com.dangdang.buy2.service.PublishService;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.buy2.submituserinfo.UserInfoSubmitActivity;
import com.dangdang.buy2.topic.TopicCommentActivity;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rest of the buy2-rest and reader part's screens, services and receivers, reached the way the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class BuyRestJobs10Test {

    /** A long topic comment's row opens its own page (the intent the row's tap sends), which shows the whole comment. */
    @Test
    public void topicCommentPageShowsTheWholeComment() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TopicCommentActivity.class).putExtra("comment_id", "tc2");
        TopicCommentActivity screen = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(TopicCommentActivity.class, intent).setup().get());
        assertEquals("The gift box came well packed, strong black tea.",
                ((TextView) screen.findViewById(R.id.comment)).getText().toString());
        screen.findViewById(R.id.etv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * The training link opens the shop's sign-up form: a row for each field of the shop's template and the terms to
     * agree to; a mobile of fewer than 11 digits is refused, and once the terms are agreed to the form is sent and closes.
     */
    @Test
    public void trainingLinkFillsAndSendsTheShopsForm() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the link asks for a signed-in user
        signIn(app);
        Intent intent = follow(app, "traininfo://shopid=101&pagesource=shop&pageid=1");
        assertEquals(UserInfoSubmitActivity.class.getName(), intent.getComponent().getClassName());
        UserInfoSubmitActivity screen = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(UserInfoSubmitActivity.class, intent).setup().get());
        android.view.ViewGroup rows = screen.findViewById(R.id.infoInputRootView);
        assertEquals(4, rows.getChildCount());
        assertEquals("Mobile", ((TextView) rows.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.mainFlag).getVisibility());
        ((TextView) rows.getChildAt(0).findViewById(R.id.input)).setText("Alice");
        ((TextView) rows.getChildAt(1).findViewById(R.id.input)).setText("1380013");
        rows.getChildAt(3).findViewById(R.id.submit_user_info_linkurl_checkbox).performClick();
        screen.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        ((TextView) rows.getChildAt(1).findViewById(R.id.input)).setText("13800138000");
        StandIn.whileSending(app, () -> screen.findViewById(R.id.submit).performClick());
        assertTrue(screen.isFinishing());
    }

    /**
     * The search page's voice button opens the voice screen; with the microphone allowed, a recording goes to the
     * speech engine, and when the engine can't recognize it the screen says so and offers to record again.
     */
    @Test
    public void voiceSearchRecordsAndOffersToRetryWhenNotRecognized() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        SearchVoiceActivity screen = Robolectric.buildActivity(SearchVoiceActivity.class, new Intent(app, SearchVoiceActivity.class)).setup().get();
        View start = screen.findViewById(R.id.voice_start);
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u672a\u80fd\u8bc6\u522b\uff0c\u8bf7\u91cd\u65b0\u8bb0\u5f55",
                ((TextView) screen.findViewById(R.id.voice_status)).getText().toString());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recordingView).getVisibility());
        screen.findViewById(R.id.mark_layout).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * The "I want" page's photo post: the publish screen hands the photos, text and topic to the publish service (by
     * its action, within the app), which sends them to the topic and tells the user in its notification.
     */
    @Test
    public void publishServiceSendsThePostToItsTopic() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        java.io.File photo = new java.io.File(app.getFilesDir(), "spring.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // as the "I want" page's camera hands its photo on (ActivityIWant)
        Intent picked = new Intent(app, PublishActivity.class).putExtra("topic_id", "65")
                .putExtra("selected_path_extra", new java.util.ArrayList<>(java.util.List.of(photo.getPath())));
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, picked).setup().get();
        ((TextView) publish.findViewById(R.id.content_edit)).setText("A spring tea set, please");
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the sign-in started
        }
        publish.findViewById(R.id.send_tv).performClick();
        assertTrue(publish.isFinishing());
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("the post started no service", start);
        assertEquals(PublishService.class.getName(), app.getPackageManager().resolveService(start, 0).serviceInfo.name);
        android.app.NotificationManager notices = app.getSystemService(android.app.NotificationManager.class);
        notices.cancelAll();
        PublishService service = StandIn.whileSending(app,
                () -> Robolectric.buildService(PublishService.class, start).create().startCommand(0, 1).get());
        StandIn.waitFor(() -> shadowOf(service).isStoppedBySelf());
        android.app.Notification notice = shadowOf(notices).getNotification(1);
        assertEquals(app.getString(R.string.publish_success), String.valueOf(notice.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(sent -> "iwant_reload_action".equals(sent.getAction())));
        notices.cancelAll();
    }

    private static void signIn(Application app) throws Exception {
        if (!com.dangdang.core.util.DataHelper.isUserLoggedIn(app)) {
            com.dangdang.loginplug.activity.NewLoginActivity login = Robolectric.buildActivity(
                    com.dangdang.loginplug.activity.NewLoginActivity.class, follow(app, "login://")).setup().get();
            login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((TextView) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
            ((TextView) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
            login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
            StandIn.signedIn(app);
        }
    }

    private static Intent follow(Application app, String link) {
        UrlDispatcher.getInstance().resolveAction(app, link).dispatch();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(link + " started nothing", next);
        ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
        assertNotNull(link + " names no declared screen", target);
        next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return next;
    }
}
