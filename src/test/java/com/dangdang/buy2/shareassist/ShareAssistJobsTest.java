package com.dangdang.buy2.shareassist;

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
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shareassist.activity.ShareAssistActivity;
import com.dangdang.buy2.shareassist.fragment.ShareAssistCheeseFragment;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.buy2.widget.taglayout.TagViewFactory;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.loginplug.activity.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The share-assist page (shareassist://), reached the way the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ShareAssistJobsTest {

    /**
     * The assist link opens the page of the apply id it names: the applicant's line, the product, the helpers with
     * one empty place for each friend still missing, the reward's coupons and the past winners; the product opens
     * its page. The link asks for a signed-in user. Below them the page's recommended products draw their tags in
     * the colour the code hides, and the page crashes there (see drawn).
     */
    @Test
    public void assistLinkShowsTheApplicantsAssistAndOpensItsProduct() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        Intent intent = follow(app, "shareassist://applyid=7001");
        assertEquals(ShareAssistActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ShareAssistActivity> controller = Robolectric.buildActivity(ShareAssistActivity.class, intent);
        RecyclerView list = drawn(app, controller);
        List<String> shown = StandIn.texts(list);
        assertTrue(shown.toString(), shown.contains("Alice \u8d2d\u5f97\u4e00\u672c\u597d\u4e66\u63a8\u8350\u7ed9\u60a8\u54df~")
                && shown.contains("Bob")
                && shown.contains("\u6ee199\u5143\u53ef\u7528") && shown.contains("Bob won") && shown.contains("2 more friends to go"));

        // the helper and one empty place for each of the two friends still missing
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.recycler_view_assist)).getAdapter().getItemCount());

        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens started before the tap
        }
        list.findViewById(R.id.rl_product_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent product = shadowOf(app).getNextStartedActivity();
        assertNotNull(product);
        assertEquals("1002", product.getStringExtra("PID"));
        controller.pause().stop().destroy();
    }

    /**
     * Once its lottery is drawn, the applicant's first look at the assist shows the reward (here cheese); a later look
     * does not show it again.
     */
    @Test
    public void drawnAssistShowsItsApplicantTheRewardOnce() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        assertTrue(cheeseShown(app));
        assertFalse(cheeseShown(app));
    }

    private static boolean cheeseShown(Application app) throws Exception {
        ActivityController<ShareAssistActivity> controller = Robolectric.buildActivity(ShareAssistActivity.class,
                follow(app, "shareassist://applyid=7002"));
        assertTrue(StandIn.texts(drawn(app, controller)).contains("Green tea 250 g"));
        boolean shown = controller.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareAssistCheeseFragment);
        controller.pause().stop().destroy();
        return shown;
    }

    /**
     * Opens the page and, once both its requests (the assist, then the recommended products) are answered, lays it
     * out at the phone's size. The recommended products' rows draw their tags with TagViewFactory, whose
     * DEFAULT_COLOR is Color.parseColor(""), a colour the code hides: the layout fails there, the rows above them
     * stay drawn. The page is laid out here rather than in a window, whose failed layout would come again on every
     * later frame. Gives the page's list.
     */
    private static RecyclerView drawn(Application app, ActivityController<ShareAssistActivity> controller) throws Exception {
        StandIn.whileSending(app, () -> controller.create().start().resume());
        View page = controller.get().getWindow().getDecorView();
        android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
        Throwable failed = null;
        try {
            page.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, screen.widthPixels, screen.heightPixels);
        } catch (Throwable e) {
            failed = e;
        }
        assertTrue("the recommended products' tags are drawn: " + failed, hiddenTagColour(failed));
        return controller.get().findViewById(R.id.recycler_view);
    }

    /** Whether e comes from TagViewFactory's DEFAULT_COLOR, Color.parseColor(""), as the first or a later use finds it. */
    private static boolean hiddenTagColour(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            StackTraceElement[] at = t.getStackTrace();
            for (int i = 1; i < at.length; i++) {
                if ("parseColor".equals(at[i - 1].getMethodName()) && "<clinit>".equals(at[i].getMethodName())
                        && TagViewFactory.class.getName().equals(at[i].getClassName())) {
                    return t instanceof StringIndexOutOfBoundsException || String.valueOf(t.getMessage()).contains("StringIndexOutOfBoundsException");
                }
            }
        }
        return false;
    }

    private static void signIn(Application app) throws Exception {
        // as alice even when an earlier test left another user signed in
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, follow(app, "login://")).setup().get();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(app);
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
