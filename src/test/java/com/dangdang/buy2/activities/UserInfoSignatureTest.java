package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.loginplug.activity.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The profile's signature and nickname sheets, opened the way the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoSignatureTest {

    /** Opens a screen the way the app does, through the router's link for it. */
    private static <T extends Activity> T open(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        started.setClassName(app, resolved.activityInfo.name);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Signs alice in on the login screen, as the app does. */
    private static Application signIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(app);
        return app;
    }

    /**
     * The profile's signature sheet saves once, then tells the screen of the change on closing, and the
     * screen shows the saved signature (the save's answer used to send the save again, and the sheet
     * reported no change).
     */
    @Test
    public void signatureSheetSavesOnceAndTheProfileShowsTheNewSignature() throws Exception {
        apistub.ApiServer.start();
        Application app = signIn();
        UserInfoActivity info = StandIn.whileSending(app, () -> open("userinfo://", UserInfoActivity.class));
        StandIn.waitFor(() -> info.userInfoAdapter.getItemCount() == 5);

        RecyclerView rows = info.findViewById(R.id.rv_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.rl_click_layout).performClick();
        DialogFragment sheet = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("signature");
        assertNotNull(sheet);

        String desc = "Sig " + (System.nanoTime() % 100000000L);
        ((EditText) sheet.getDialog().findViewById(R.id.et_signature)).setText(desc);
        // every request the tap starts (the save, then the profile's reload) is answered before the test ends
        StandIn.whileSending(app, () -> sheet.getDialog().findViewById(R.id.tv_submit).performClick());
        assertFalse(sheet.isAdded());
        StandIn.waitFor(() -> desc.equals(info.userInfoAdapter.getItem(4).getItem()));
    }

    /** The profile's nickname sheet keeps what is typed to 20 GBK bytes, a Chinese comma counting two. */
    @Test
    public void nicknameSheetKeepsTwentyBytes() throws Exception {
        apistub.ApiServer.start();
        Application app = signIn();
        UserInfoActivity info = StandIn.whileSending(app, () -> open("userinfo://", UserInfoActivity.class));
        StandIn.waitFor(() -> info.userInfoAdapter.getItemCount() == 5);

        RecyclerView rows = info.findViewById(R.id.rv_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_click_layout).performClick();
        DialogFragment sheet = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("nickname");
        EditText name = sheet.getDialog().findViewById(R.id.edit_nickname);
        name.setText("\u5c0f\u660e\uff0c\u5c0f\u7ea2\uff0c\u5c0f\u521a\uff0c\u5c0f\u4e3d\uff0c");
        assertEquals("\u5c0f\u660e\uff0c\u5c0f\u7ea2\uff0c\u5c0f\u521a\uff0c\u5c0f", name.getText().toString());
        sheet.getDialog().findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isAdded());
    }
}
