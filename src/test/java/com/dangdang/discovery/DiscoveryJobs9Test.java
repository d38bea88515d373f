/*
 * Robolectric tests that open three discovery screens: the plain web page, the video preview and
 * the reading feedback page, then check what they load, play and send. The web page is built from
 * an explicit intent. The other two are reached through `follow`, which sends a link through
 * `UrlDispatcher` and pins the started intent to the declared activity so that `buildActivity` can
 * create it. Both of those tests start `apistub.ApiServer` and call `signIn` before following
 * their link. `signIn` types alice's account on the login screen only when `DataHelper` reports
 * nobody signed in, so a user left by an earlier test is reused.
 */
package com.dangdang.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.widget.videoview.ijkplayer.IjkVideoView;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.biz.WebViewActivity;
import com.dangdang.discovery.biz.create.activity.VideoPreviewActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.RichFeedBackActivity;
import com.dangdang.loginplug.activity.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** More of the discovery part's screens: the plain web page, the video preview and the reading feedback page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobs9Test {

    /** The web page (nothing in the tree opens it, so an explicit intent) loads its url, with script only off file pages. */
    @Test
    public void webPageLoadsItsUrlWithScriptOnlyForWebPages() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", "https://localhost/help.html")).setup().get();
        WebView view = web.findViewById(R.id.webview);
        // The shadow reports the last URL handed to `loadUrl`, so equality shows the "url" extra
        // reached the view unchanged.
        assertEquals("https://localhost/help.html", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());

        // A second instance, so that the file scheme's script setting is checked on a fresh
        // `WebView` and not on the one already loaded.
        WebViewActivity file = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", "file:///android_asset/help.html")).setup().get();
        WebView local = file.findViewById(R.id.webview);
        assertEquals("file:///android_asset/help.html", shadowOf(local).getLastLoadedUrl());
        assertFalse(local.getSettings().getJavaScriptEnabled());
    }

    /** The preview link (it asks for a signed-in user) plays the link's video path and its close button shuts the screen. */
    @Test
    public void previewLinkPlaysTheVideoAndCloses() throws Exception {
        apistub.ApiServer.start();
        signIn();
        // Every media source reports a 10000 ms duration, giving the shadow player something it
        // can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Intent intent = follow("videopreview://videopath=/sdcard/clip.mp4");
        // The class name comes from `follow`'s resolution, so this checks the router maps the
        // `videopreview` scheme, and the path after "videopath=" becomes the `videoPath` extra.
        assertEquals(VideoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/sdcard/clip.mp4", intent.getStringExtra("videoPath"));
        ActivityController<VideoPreviewActivity> controller = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup();
        VideoPreviewActivity preview = controller.get();
        // Runs the callbacks the setup posted, so the player's state is settled before the
        // lifecycle checks.
        ShadowLooper.idleMainLooper();
        IjkVideoView player = preview.findViewById(R.id.ijk_player);
        // the page stops its video when hidden and plays it again when back
        controller.pause().stop();
        assertFalse(player.isPlaying());
        // `restart` comes before `start`, the order the platform uses when a stopped activity
        // comes back.
        controller.restart().start().resume();
        assertTrue(player.isPlaying());
        preview.findViewById(R.id.tv_close).performClick();
        assertTrue(preview.isFinishing());
        // Destroys the finished activity so its player does not outlive the test.
        controller.destroy();
    }

    /** The reading feedback link shows the page's text from the stand-in and sends the user's suggestion. */
    @Test
    public void feedbackLinkShowsItsPageAndSendsTheSuggestion() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = follow("ddreadfeedback://");
        assertEquals(RichFeedBackActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built inside `StandIn.whileSending`, which hands back what the lambda
        // returns.
        RichFeedBackActivity page = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(RichFeedBackActivity.class, intent).setup().get());
        assertEquals("Tell us what to read", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Your ideas shape the reading lists", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
        ((EditText) page.findViewById(R.id.et_feedback_input)).setText("More poetry, please");
        // The commit tap also runs inside `StandIn.whileSending`.
        StandIn.whileSending(app, () -> page.findViewById(R.id.tv_commit).performClick());
        // the page closes only on the stand-in's accepting answer
        StandIn.waitFor(page::isFinishing);
    }

    private static void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!DataHelper.isUserLoggedIn(app)) {
            NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, follow("login://")).setup().get();
            // This is tapped and the main looper idled before the fields are typed.
            login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
            ShadowLooper.idleMainLooper();
            ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
            ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
            login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
            // Reached only after the login tap; `StandIn.signedIn` is called with the application.
            StandIn.signedIn(app);
        }
    }

    /** Follows a link through the router; the screen it started, resolved to the declared screen that answers it. */
    private static Intent follow(String link) {
        Application app = RuntimeEnvironment.getApplication();
        UrlDispatcher.getInstance().resolveAction(app, link).dispatch();
        // Lets the start that `dispatch` posted run before the shadow is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        // This consumes the recorded start, so each `follow` sees only the intent its own link
        // produced.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(link + " started nothing", next);
        ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
        assertNotNull(link + " names no declared screen", target);
        // Making the intent explicit lets the tests compare its class name and build it directly.
        next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return next;
    }
}
