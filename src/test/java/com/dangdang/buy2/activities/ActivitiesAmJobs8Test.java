package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.buy2.widget.PublishView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * More screens of buy2/activities (A-M) that no link or other screen opens, started by their explicit intent with
 * the extras their code reads, with the API stand-in up.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs8Test {

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        apistub.ApiServer.start();
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> Robolectric.buildActivity(screen, intent).setup().get());
    }

    /**
     * The "I want" page loads its H5 page with the app's common parameters; the page's publish link opens the publish
     * menu, whose text button starts the text publishing screen for the link's topic.
     */
    @Test
    public void iWantPageLoadsItsPageAndPublishesToItsTopic() throws Exception {
        ActivityIWant page = open(ActivityIWant.class, new Intent());
        WebView web = page.findViewById(R.id.iwant_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://" + page.app.getH5MobileHost() + "/iwant.php?"));
        assertTrue(url, url.contains("user_client=") && url.contains("udid="));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sns_publish?topic_id=65");
        RelativeLayout root = page.findViewById(R.id.whole_layout);
        PublishView menu = (PublishView) root.getChildAt(root.getChildCount() - 1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.findViewById(R.id.text_img).performClick();
        Intent publish = shadowOf(page).getNextStartedActivity();
        assertEquals(PublishTextActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("65", publish.getStringExtra("topic_id"));
    }

    /**
     * The shop stocking page loads its H5 page with the app's common parameters; its login link opens the login screen,
     * and the page comes back at the part the link named once the user has signed in.
     */
    @Test
    public void firenzePageLoadsItsPageAndReturnsFromLogin() throws Exception {
        FirenzeMainActivity page = open(FirenzeMainActivity.class, new Intent());
        WebView web = page.findViewById(R.id.firenze_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://" + page.app.getH5MobileHost() + "/firenze.php?"));
        assertTrue(url, url.contains("user_client=") && url.contains("udid="));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "login://#addlist");
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(16, login.requestCode);
        assertEquals("com.dangdang.loginplug.activity.NewLoginActivity",
                page.getPackageManager().resolveActivity(login.intent, 0).activityInfo.name);
        shadowOf(page).receiveResult(login.intent, android.app.Activity.RESULT_OK, new Intent());
        String back = shadowOf(web).getLastLoadedUrl();
        assertTrue(back, back.startsWith("http://" + page.app.getH5MobileHost() + "/firenze.php?") && back.endsWith("#addlist"));
    }
    /**
     * The pay password's success page, as the set-password screen starts it: it keeps that the password is set, and its
     * button tells the password screens (broadcast "set_pay_pwd") and closes.
     */
    @Test
    public void payPasswordSuccessPageKeepsTheSetPasswordAndClosesWithItsButton() throws Exception {
        ChangePayPwdSuccessActivity page = open(ChangePayPwdSuccessActivity.class, new Intent().putExtra("isSetPWd", true));
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(page).getBoolean("SET_PAYPWD_SUCCESS", false));
        page.findViewById(R.id.sure).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> "set_pay_pwd".equals(sent.getAction())));
        assertTrue(page.isFinishing());
    }

    /** The phone binding's success page (same layout) shows the bound number, its middle digits hidden, and keeps it. */
    @Test
    public void phoneBindingSuccessPageShowsTheHiddenNumberAndKeepsIt() throws Exception {
        BindingPhoneSuccessActivity page = open(BindingPhoneSuccessActivity.class, new Intent().putExtra("BING_PHONE", "13800000001"));
        assertTrue(((android.widget.TextView) page.findViewById(R.id.binding_phone)).getText().toString().endsWith("138 0001"));
        assertEquals("13800000001", android.preference.PreferenceManager.getDefaultSharedPreferences(page)
                .getString("BINDING_PHONE_SUCCESS", ""));
    }
}
