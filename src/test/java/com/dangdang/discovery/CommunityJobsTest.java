package com.dangdang.discovery;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.biz.richdiscovery.activity.RichDetailActivity;
import com.dangdang.loginplug.activity.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The community's own writing against the API stand-in: a comment on an article. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private static void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!DataHelper.isUserLoggedIn(app)) {
            NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, follow("login://")).setup().get();
            login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
            ShadowLooper.idleMainLooper();
            ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
            ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
            login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
            StandIn.signedIn(app);
        }
    }

    /** The screen a link starts, resolved to the declared screen that answers it. */
    private static Intent follow(String link) {
        Application app = RuntimeEnvironment.getApplication();
        UrlDispatcher.getInstance().resolveAction(app, link).dispatch();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(link + " started nothing", next);
        ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
        next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return next;
    }

    /** An article's comment button opens the comment dialog; the comment sent shows under the article. */
    @Test
    public void articleCommentSentShowsUnderTheArticle() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        ActivityController<RichDetailActivity> controller = Robolectric.buildActivity(RichDetailActivity.class, follow("finddetail://id=501")).setup();
        try {
            RichDetailActivity screen = controller.get();
            View root = screen.getWindow().getDecorView();
            StandIn.waitFor(() -> StandIn.texts(root).contains("Tea week"));
            StandIn.whileSending(app, () -> {
                screen.findViewById(R.id.etv_edit_comment).performClick();
                return null;
            });
            ShadowLooper.idleMainLooper();
            DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof DialogFragment).reduce((a, b) -> b).orElseThrow();
            String text = "Brewed it twice " + System.nanoTime() % 100000;
            ((EditText) dialog.getDialog().findViewById(R.id.et_dialog_comment)).setText(text);
            StandIn.whileSending(app, () -> {
                dialog.getDialog().findViewById(R.id.tv_submit_comment).performClick();
                return null;
            });
            StandIn.waitFor(() -> StandIn.texts(root).stream().anyMatch(t -> t.contains(text)));
            assertTrue(StandIn.texts(root).contains("Alice"));
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
