package com.dangdang.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.MyQuestionActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.model.ProblemBriefInfoList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Jobs that this part's request classes and adapters carry: the screens that list what they load. */
@RunWith(RobolectricTestRunner.class)
public class RequestModelAdapterJobsTest {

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

    @Test
    public void questioningRecordLinkListsTheFeedbackTheUserSent() throws Exception {
        apistub.ApiServer.start();
        Application app = signIn();
        // a feedback message sent the way the question screen sends it opens a thread
        String text = "Parcel is late " + System.nanoTime();
        FeedbackSubmitRequest sent = new FeedbackSubmitRequest(app, "7", text, "1", "");
        StandIn.run(sent, sent::asyncUploadRequest);
        assertEquals(0, sent.getErrorCode());

        MyQuestionActivity questions = open("questioning_record://", MyQuestionActivity.class);
        ListView list = questions.findViewById(R.id.list_question);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        // the newest thread heads the list, with the user's first message in it
        ListAdapter rows = list.getAdapter();
        ProblemBriefInfoList.ProblemBriefInfo first =
                (ProblemBriefInfoList.ProblemBriefInfo) rows.getItem(list.getHeaderViewsCount());
        assertEquals(text, first.use_feedback);
    }
}
